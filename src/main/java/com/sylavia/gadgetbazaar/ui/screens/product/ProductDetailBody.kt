/*
 * Renders the body of a product details card as a callable object that receives the card's
 * ColumnScope. invoke builds one padded column with 20dp between children, and Sections fills it
 * in a fixed order: header, delivery card, quantity stepper, description, key features,
 * specifications, warranty and returns, purchase buttons and an out-of-stock notice. Static text
 * and flags come from product. Quantity, flash-sale data and add-to-cart progress are read from
 * uiState. Clicks go to action objects built with viewModel, and the two callbacks are passed on
 * to PolicyLinksContent and the checkout action.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.GradientButton
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.gradientEnd
import com.sylavia.gadgetbazaar.ui.theme.gradientMid
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import com.sylavia.gadgetbazaar.ui.theme.inStock
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.secondaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel
import com.sylavia.gadgetbazaar.util.formatPrice
import java.util.Locale

/**
 * Content of the product details card: header, price, stock, quantity stepper,
 * description, features, specifications, warranty and the purchase buttons.
 */
class ProductDetailBody(private val product: Product, private val uiState: State<ProductUiState>, private val viewModel: ProductViewModel, private val onNavigateToPolicy: (PolicyType) -> Unit, private val onCheckoutClick: (String, Int) -> Unit) : @Composable (ColumnScope) -> Unit {

    /**
     * Values from uiState are read through productDetailUiState at each point of
     * use, not once up front. Each read therefore sees the state current at that moment.
     */
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // fillMaxWidth comes before padding, so the 24dp inset is taken out of the full card width
        // instead of being added to it.
        val contentModifier = Modifier.fillMaxWidth().padding(24.dp)
        val largeSpace = 20f
        // spacedBy puts 20dp between every direct child that Sections emits, so sections need no
        // spacers between them. The out-of-stock notice gets the same gap.
        val sectionArrangement = Arrangement.spacedBy(largeSpace.dp)
        // Sections is a ColumnScope extension, so its children join this Column directly and can
        // use align.
        Column(contentModifier, sectionArrangement, Alignment.Start) { Sections() }
    }

    /**
     * Emits each section as a separate child of the enclosing column. Features, specifications and
     * the stock notice are added per product, so the number of spaced children varies between
     * products.
     */
    @Composable
    private fun ColumnScope.Sections() {
        // Here largeSpace only sizes the shipping icon inside the info card.
        val largeSpace = 20f

        // Header: brand, name, price, rating and stock
        val headerModifier = Modifier.fillMaxWidth()
        Column(headerModifier, Arrangement.Top, Alignment.Start) { Header() }

        // Info card
        val mediumSpace = 16f
        val tinySpace = 8f
        val infoCardModifier = Modifier.fillMaxWidth()
        val infoCardShape = RoundedCornerShape(mediumSpace.dp)
        val borderWidth = 1f
        // The 1dp border uses the theme gradient at 20% alpha, which keeps it faint against
        // cardBackground.
        val infoCardBorder = BorderStroke(borderWidth.dp,
                Brush.linearGradient(listOf(gradientStart.copy(alpha = 0.2f), gradientEnd.copy(alpha = 0.2f))))
        Card(infoCardModifier, infoCardShape, CardDefaults.cardColors(containerColor = cardBackground), border = infoCardBorder) {
            Row(Modifier.padding(mediumSpace.dp), Arrangement.spacedBy(tinySpace.dp), Alignment.CenterVertically) {
                Icon(Icons.Filled.LocalShipping, null, Modifier.size(largeSpace.dp), primaryColor)
                Text("Cash on Delivery available", color = textPrimary, fontSize = 14.sp)
            }
        }

        // Quantity selector
        val quantityRowModifier = Modifier.fillMaxWidth().padding(vertical = tinySpace.dp)
        // QuantitySelector emits exactly two children, the label and the stepper row, so
        // SpaceBetween pins the label to the start and the stepper to the end.
        Row(quantityRowModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) { QuantitySelector() }

        // Description
        val descriptionModifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(mediumSpace.dp))
            .background(Brush.linearGradient(listOf(gradientStart.copy(alpha = 0.05f), gradientEnd.copy(alpha = 0.05f))))
            .padding(mediumSpace.dp)
        // The modifier order clip, background, padding clips the tint to the rounded corners and
        // insets the text 16dp inside the tinted area.
        Column(descriptionModifier, Arrangement.Top, Alignment.Start) {
            Text("Description", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Text(product.description, color = textSecondary, fontSize = 16.sp, lineHeight = 24.sp)
        }

        // Key features
        // Key Features is left out entirely, heading included, when the list is empty.
        if (!product.features.isEmpty()) {
            Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) { KeyFeatures() }
        }

        // Specifications, without colour and variant entries
        val hasSpecifications = !product.specifications.isEmpty()
        // This check counts every key, so a map holding only "colors" and "variants" still shows
        // the Specifications heading with no rows beneath it.
        if (hasSpecifications) {
            // This logs the whole specifications map, filtered keys included, each time the
            // card is drawn with a non-empty map.
            Log.d("ProductDetailScreen",
                    "Product has " + product.specifications.size + " specs: " + product.specifications)
            Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) { Specifications() }
        }

        // Warranty and returns
        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) { WarrantyAndReturns() }

        // Add to cart and buy now buttons
        val smallSpace = 12f
        // PurchaseButtons is a RowScope extension so it can give each button a weight within this
        // Row.
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(smallSpace.dp), Alignment.Top) { PurchaseButtons() }
        // The out-of-stock notice sits under the buttons and appears exactly when both are
        // disabled because of stock.
        if (!product.inStock) {
            // Alignment.CenterHorizontally centres only this text, while the other sections
            // start-align as set in invoke.
            Text("This product is currently out of stock", Modifier.align(Alignment.CenterHorizontally), Color.Red, 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * Stacks the brand badge, name, price row, rating bar and stock line inside the header Column,
     * so the gaps here come from explicit spacers and not from the 20dp section spacing.
     */
    @Composable
    private fun Header() {
        val largeSpace = 20f
        val brandLength = product.brand.length
        // An empty brand skips both the badge and its 12dp trailing spacer, which moves the
        // product name to the top of the header.
        if (brandLength > 0) {
            val brandBackground = Modifier.clip(RoundedCornerShape(largeSpace.dp))
                .background(Brush.horizontalGradient(listOf(gradientStart.copy(alpha = 0.1f), gradientEnd.copy(alpha = 0.1f))))
            val badgePadding = 12f
            // padding(12.dp, 6.dp) gives 12dp horizontal and 6dp vertical padding inside the
            // pill-shaped badge.
            val brandModifier = brandBackground.padding(badgePadding.dp, 6.dp)
            // Locale.ROOT makes upper-casing independent of the device locale.
            val brandLabel = product.brand.uppercase(Locale.ROOT)
            Box(brandModifier, Alignment.TopStart) {
                Text(brandLabel, color = primaryColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
            }
            Spacer(Modifier.height(badgePadding.dp))
        }
        Text(product.name, color = textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)
        val mediumSpace = 16f
        Spacer(Modifier.height(mediumSpace.dp))

        // Price row
        val priceRowModifier = Modifier.fillMaxWidth()
        Row(priceRowModifier, Arrangement.Start, Alignment.CenterVertically) { PriceRow() }
        val smallSpace = 12f
        Spacer(Modifier.height(smallSpace.dp))
        RatingBar(product.rating, product.reviewCount)
        Spacer(Modifier.height(smallSpace.dp))

        // Stock indicator
        Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
            StockIndicator()
        }
    }

    /**
     * Picks one of two layouts. Each shows a large current price over the struck-through list
     * price, then a percentage badge.
     */
    @Composable
    private fun PriceRow() {
        val flashSalePrice = productDetailUiState(uiState).flashSalePrice
        val priceDecoration = TextDecoration.LineThrough
        // Both conditions are needed. If isFlashSale is true but flashSalePrice is null, the
        // regular discountedPrice layout is shown.
        if (flashSalePrice != null && productDetailUiState(uiState).isFlashSale) {
            val currentFlashSalePrice = productDetailUiState(uiState).flashSalePrice!!
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                // The flash price and badge use fixed colours instead of theme colours, which sets
                // them apart from the regular branch.
                Text(formatPrice(currentFlashSalePrice), color = Color(0xFFFF416C), fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                Text(formatPrice(product.price), color = textSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textDecoration = priceDecoration)
            }
            Spacer(Modifier.width(12.dp))
            val price = product.price
            val discountFlashSalePrice = productDetailUiState(uiState).flashSalePrice!!
            // Saving divided by list price, times 100, then truncated by toInt. A list price of
            // 1200.0 and flash price of 900.0 give 300/1200*100 = 25, so the badge reads "FLASH
            // SALE! 25% OFF".
            val discountPercent = ((price - discountFlashSalePrice) / product.price * 100).toInt()
            val badgeCorner = 8f
            val discountBadgeModifier = Modifier.clip(RoundedCornerShape(badgeCorner.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFFF416C), Color(0xFFFF4B2B))))
                .padding(badgeCorner.dp, 4.dp)
            Box(discountBadgeModifier, Alignment.TopStart) {
                Text("FLASH SALE! $discountPercent% OFF", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                Text(formatPrice(product.discountedPrice), color = secondaryColor, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                Text(formatPrice(product.price), color = textSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textDecoration = priceDecoration)
            }
            Spacer(Modifier.width(12.dp))
            // Same formula with discountedPrice. For 80.0 and 59.99 the result is 20.01/80*100 =
            // 25.0125, and toInt drops the fraction to show "25% OFF".
            val discountPercent = ((product.price - product.discountedPrice) / product.price * 100).toInt()
            val badgeCorner = 8f
            val discountBadgeModifier = Modifier.clip(RoundedCornerShape(badgeCorner.dp))
                .background(Brush.horizontalGradient(listOf(gradientStart, gradientEnd)))
                .padding(badgeCorner.dp, 4.dp)
            Box(discountBadgeModifier, Alignment.TopStart) {
                Text("$discountPercent% OFF", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    /**
     * Emits a coloured dot and a label into the caller's Row. Both take inStock or red from the
     * same product.inStock test.
     */
    @Composable
    private fun StockIndicator() {
        val tinySpace = 8f
        Box(Modifier.size(tinySpace.dp).background(if (product.inStock) inStock else Color.Red, CircleShape))
        Spacer(Modifier.width(tinySpace.dp))
        Text(if (product.inStock) {
                    // The count appears only when positive. An in-stock product with stockCount 0
                    // shows plain "In Stock".
                    if (product.stockCount > 0) "In Stock (" + product.stockCount + " available)" else "In Stock"
                } else {
                    "Out of Stock"
                }, color = if (product.inStock) inStock else Color.Red,
                fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * Emits the "Quantity" label and the bordered stepper row as the two children of the quantity
     * row built in Sections.
     */
    @Composable
    private fun QuantitySelector() {
        val largeSpace = 20f
        val mediumSpace = 16f
        val tinySpace = 8f
        val borderWidth = 1f
        Text("Quantity", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        val stepperArrangement = Arrangement.spacedBy(tinySpace.dp)
        val stepperShape = RoundedCornerShape(largeSpace.dp)
        // clip, background and border share stepperShape, so the fill and the gradient border
        // follow the same 20dp corners.
        val stepperBorder = Modifier.clip(stepperShape).background(cardBackground)
            .border(borderWidth.dp, Brush.linearGradient(listOf(gradientStart.copy(alpha = 0.3f), gradientEnd.copy(alpha = 0.3f))), stepperShape)
        val minSpace = 4f
        val stepperModifier = stepperBorder.padding(tinySpace.dp, minSpace.dp)
        Row(stepperModifier, stepperArrangement, Alignment.CenterVertically) { Stepper() }
    }

    /**
     * quantity is read from state separately for the decrease colours, the enabled flag, the tint
     * and the label, so each sees the current value.
     */
    @Composable
    private fun Stepper() {
        val largeSpace = 20f
        val mediumSpace = 16f
        val stepperButtonSize = 36f
        // Decrease is only clickable above a quantity of 1
        val decreaseModifier = Modifier.size(stepperButtonSize.dp).clip(CircleShape)
            .background(Brush.linearGradient(if (productDetailUiState(uiState).quantity > 1)
                listOf(gradientStart, gradientMid)
            else
                listOf(Color.Gray.copy(alpha = 0.3f), Color.Gray.copy(alpha = 0.3f))))
            .clickable(productDetailUiState(uiState).quantity > 1, onClick = ProductDetailDecreaseAction(viewModel, uiState))
        val decreaseTint = if (productDetailUiState(uiState).quantity > 1) Color.White else Color.Gray
        Box(decreaseModifier, Alignment.Center) {
            Icon(Icons.Filled.Remove, "Decrease quantity", Modifier.size(largeSpace.dp), decreaseTint)
        }
        val quantityText = productDetailUiState(uiState).quantity.toString()
        Text(quantityText, Modifier.padding(horizontal = mediumSpace.dp), textPrimary, 20.sp, fontWeight = FontWeight.Bold)
        // The increase button has no enabled condition here, so this composable sets no upper
        // limit on quantity.
        val increaseModifier = Modifier.size(stepperButtonSize.dp).clip(CircleShape)
            .background(Brush.linearGradient(listOf(gradientMid, gradientEnd)))
            .clickable(onClick = ProductDetailIncreaseAction(viewModel, uiState))
        Box(increaseModifier, Alignment.Center) {
            Icon(Icons.Filled.Add, "Increase", Modifier.size(largeSpace.dp), Color.White)
        }
    }

    /**
     * Draws one bullet row per feature, in list order. Each row has 6dp padding above and below,
     * which leaves 12dp between adjacent bullets.
     */
    @Composable
    private fun KeyFeatures() {
        Text("Key Features", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        for (feature in product.features) {
            val featureRowModifier = Modifier.padding(vertical = 6.dp)
            Row(featureRowModifier, Arrangement.Start, Alignment.CenterVertically) {
                val bulletColors = listOf(gradientStart, gradientEnd)
                Box(Modifier.size(8.dp).background(Brush.linearGradient(bulletColors), CircleShape))
                Spacer(Modifier.width(16.dp))
                Text(feature, color = textSecondary, fontSize = 16.sp)
            }
        }
    }

    /**
     * Rows follow the map's iteration order. Keys "colors" and "variants" are skipped, but they
     * still count toward the size in the log call.
     */
    @Composable
    private fun Specifications() {
        val tinySpace = 8f
        Text("Specifications", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(tinySpace.dp))
        for ((key, value) in product.specifications) {
            if (key != "colors" && key != "variants") {
                val specRowModifier = Modifier.fillMaxWidth().padding(vertical = tinySpace.dp)
                Row(specRowModifier, Arrangement.Start, Alignment.Top) {
                    // Weights 1.0 and 1.5 split the row so the key takes 40% of the width and the
                    // value 60%. Long values wrap within that share.
                    Text(key, Modifier.weight(1.0f), textSecondary, 16.sp)
                    Text(value, Modifier.weight(1.5f), textPrimary, 16.sp)
                }
                // A divider follows every shown row, including the last one.
                HorizontalDivider(thickness = 1.dp, color = Color.Gray.copy(alpha = 0.2f))
            }
        }
    }

    /**
     * The leading 16dp spacer adds to the 20dp section gap, so the heading sits 36dp below the
     * previous section.
     */
    @Composable
    private fun WarrantyAndReturns() {
        val largeSpace = 20f
        val mediumSpace = 16f
        val tinySpace = 8f
        val minSpace = 4f
        val borderWidth = 1f
        Spacer(Modifier.height(mediumSpace.dp))
        Text("Warranty & Returns", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(tinySpace.dp))
        val warrantyRowModifier = Modifier.fillMaxWidth()
        Row(warrantyRowModifier, Arrangement.Start, Alignment.CenterVertically) {
            Icon(Icons.Filled.Verified, "Warranty", Modifier.size(largeSpace.dp), primaryColor)
            Spacer(Modifier.width(tinySpace.dp))
            Text(product.warrantyInfo, color = textSecondary, fontSize = 14.sp)
        }
        Spacer(Modifier.height(tinySpace.dp))
        val returnRowModifier = Modifier.fillMaxWidth()
        Row(returnRowModifier, Arrangement.Start, Alignment.CenterVertically) {
            Icon(Icons.Filled.Refresh, "Return Policy", Modifier.size(largeSpace.dp), primaryColor)
            Spacer(Modifier.width(tinySpace.dp))
            Text(product.returnPolicy, color = textSecondary, fontSize = 14.sp)
        }
        Spacer(Modifier.height(tinySpace.dp))
        // This heading is shown even when returnConditions is empty, in which case no rows follow
        // it.
        Text("Return Conditions:", color = textSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        for (condition in product.returnConditions) {
            val conditionRowModifier = Modifier.fillMaxWidth()
            Row(conditionRowModifier, Arrangement.Start, Alignment.CenterVertically) {
                Icon(Icons.Filled.CheckCircle, "Condition", Modifier.size(mediumSpace.dp), primaryColor)
                Spacer(Modifier.width(minSpace.dp))
                Text(condition, color = textSecondary, fontSize = 14.sp)
            }
        }
        Spacer(Modifier.height(mediumSpace.dp))

        // Policy cards
        val policyCardModifier = Modifier.fillMaxWidth().padding(bottom = tinySpace.dp)
        val policyCardShape = RoundedCornerShape(tinySpace.dp)
        val policyCardElevation = CardDefaults.cardElevation()
        Card(policyCardModifier, policyCardShape, CardDefaults.cardColors(containerColor = background.copy(alpha = 0.5f)), policyCardElevation,
            BorderStroke(borderWidth.dp, LightGray.copy(alpha = 0.5f))) {
            // PolicyLinksContent is built with the policy callback and invoked at once with the
            // card's ColumnScope, the same callable pattern this class uses.
            PolicyLinksContent(onNavigateToPolicy)(this)
        }
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Both buttons have weight 1.0, so they split the row width equally after the 12dp gap set in
     * Sections.
     */
    @Composable
    private fun RowScope.PurchaseButtons() {
        val mediumSpace = 16f
        // The label switches to "Adding..." while isAddingToCart is true. In that state the button
        // is also disabled through addToCartEnabled.
        val addToCartLabel = if (productDetailUiState(uiState).isAddingToCart) "Adding..."
                else "Add to Cart"
        val addToCartEnabled = !productDetailUiState(uiState).isAddingToCart && product.inStock
        val addToCartModifier = Modifier.weight(1.0f)
        val addToCartPadding = PaddingValues(vertical = mediumSpace.dp)
        // The Add to Cart handler receives only viewModel. The Buy Now handler also receives
        // onCheckoutClick, product and uiState.
        GradientButton(addToCartLabel, ProductDetailAddToCartAction(viewModel), addToCartModifier, addToCartEnabled, addToCartPadding)
        // This is the same condition as for Add to Cart, so both buttons are disabled together
        // while adding and when out of stock. The out-of-stock case matches the notice shown under
        // them.
        val buyNowEnabled = !productDetailUiState(uiState).isAddingToCart && product.inStock
        val buyNowModifier = Modifier.weight(1.0f)
        val buyNowColors = listOf(secondaryColor, primaryColor)
        val buyNowPadding = PaddingValues(vertical = mediumSpace.dp)
        GradientButton("Buy Now", ProductDetailCheckoutAction(viewModel, onCheckoutClick, product, uiState), buyNowModifier, buyNowEnabled,
                buyNowPadding, buyNowColors)
    }

}
