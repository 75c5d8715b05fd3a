package com.sylavia.gadgetbazaar.data.repository;

import com.sylavia.gadgetbazaar.data.model.CartItem;

import i9.f_2;

import l8.e_2;

public interface CartRepository {
    Object addToCart(CartItem cartItem, e_2 continuation);

    /**
     * This overload takes the item's fields one by one. maxQuantity travels alongside the
     * requested quantity.
     */
    Object addToCart(String productId, String productName, double price, String imageUrl, int quantity, int maxQuantity, e_2 continuation);

    Object clearCart(e_2 continuation);

    f_2 getCart();

    Object removeFromCart(String productId, e_2 continuation);

    Object updateQuantity(String productId, int quantity, e_2 continuation);
}
