/*
 * Renders a fixed FAQ as a lazy column with one card per entry of faqCategories, followed by a
 * closing item that offers the feedback screen. The questions and answers are a private constant
 * list in this file, so changing an answer means editing that list. FaqCategoryCard turns each
 * category's icon, title and Faq pairs into text. The screen leaves only through its two
 * callbacks: onBack from the shared SupportTopBar and onFeedback from the button.
 */
package com.sylavia.gadgetbazaar.ui.screens.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.background
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import com.sylavia.gadgetbazaar.ui.theme.textSecondary

/** The questions users ask most, by topic, as the shop's policies answer them. */
private val faqCategories = listOf(
    FaqCategory(
        "orders", "Orders & Delivery", Icons.Filled.LocalShipping,
        listOf(
            Faq("How long does delivery take?", "Major cities get their orders in 3-5 business days, other cities and towns in 5-7, and remote areas in 7-10."),
            Faq("How much is shipping?", "Shipping is free on orders above ₹999; orders below ₹999 pay ₹99."),
            Faq("Can I cancel my order?", "Open My Orders, choose the order and cancel it from its details.")
        )
    ),
    FaqCategory(
        "payments", "Payments", Icons.Filled.Payments,
        listOf(
            Faq("Which payment methods do you accept?", "We currently accept Cash on Delivery only."),
            Faq("Is there a limit on Cash on Delivery?", "Yes, up to ₹20,000 per order, with no extra charge.")
        )
    ),
    FaqCategory(
        "returns", "Returns & Refunds", Icons.Filled.Replay,
        listOf(
            Faq("How do I return a product?", "Returns are accepted within 7 days of delivery for unused products in their original packaging; we arrange the pickup."),
            Faq("When will I get my refund?", "Refunds reach your bank account or UPI within 5-7 working days after the return is accepted.")
        )
    ),
    FaqCategory(
        "account", "Account & Referrals", Icons.Filled.AccountCircle,
        listOf(
            Faq("How do I change my details?", "Open Profile and edit your profile; your addresses are under My Addresses."),
            Faq("How does Refer & Earn work?", "Share your referral code; when a friend signs up with it, you both get ₹50 in your wallet.")
        )
    )
)

/**
 * The FAQ, one card per category with its questions and answers, and a way to write to us when
 * the answer is not there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpCenterScreen(onBack: () -> Unit, onFeedback: () -> Unit) {
    // The Scaffold's inner padding goes on the LazyColumn, so the first card starts below the top
    // bar. The 16.dp contentPadding then adds space around the list inside that area.
    Scaffold(
        topBar = { SupportTopBar("Help Center", onBack) },
        containerColor = background
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each category's id is its LazyColumn key, so ids in faqCategories must stay unique,
            // because LazyColumn rejects duplicate keys at runtime. The four current ids,
            // "orders", "payments", "returns" and "account", are distinct.
            items(faqCategories, key = { it.id }) { category -> FaqCategoryCard(category) }
            // The help prompt is one extra item after the categories, so it scrolls into view at
            // the end instead of staying pinned.
            item {
                // fillMaxWidth gives the column the full item width, which lets CenterHorizontally
                // center the prompt and button on screen.
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Still need help?", color = textSecondary)
                    // The button only calls onFeedback. Opening the feedback form is left to
                    // whoever supplies that callback.
                    Button(onClick = onFeedback, colors = ButtonDefaults.buttonColors(containerColor = primaryColor)) {
                        Text("Send Feedback")
                    }
                }
            }
        }
    }
}

/**
 * Draws one category inside a single card: a header row with the icon and the bold title, then
 * every question followed by its answer, in list order.
 */
@Composable
private fun FaqCategoryCard(category: FaqCategory) {
    Card(colors = CardDefaults.cardColors(containerColor = cardBackground)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The icon has a null content description because the title beside it already
                // names the category for screen readers.
                Icon(category.icon, contentDescription = null, tint = primaryColor)
                Text(category.title, color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // The column's 8.dp spacing puts the same gap between a question and its answer as
            // between two pairs. A category with an empty faqs list shows only its header row.
            category.faqs.forEach { faq ->
                Text(faq.question, color = textPrimary, fontWeight = FontWeight.SemiBold)
                // The answer uses textSecondary at 14sp, so it reads as subordinate to the
                // question set in textPrimary SemiBold above it.
                Text(faq.answer, color = textSecondary, fontSize = 14.sp)
            }
        }
    }
}
