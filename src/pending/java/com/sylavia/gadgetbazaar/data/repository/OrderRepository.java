package com.sylavia.gadgetbazaar.data.repository;

import com.sylavia.gadgetbazaar.data.model.Order;
import com.sylavia.gadgetbazaar.data.model.OrderStatus;

import i9.f_2;

import l8.e_2;

public interface OrderRepository {
    Object cancelOrder(String orderId, e_2 continuation);

    Object createOrder(Order order, e_2 continuation);

    Object getOrderById(String orderId, e_2 continuation);

    /**
     * getOrderUpdates and getOrdersForUser return an f_2 directly without a continuation. Every
     * other method takes one.
     */
    f_2 getOrderUpdates(String orderId);

    f_2 getOrdersForUser(String userId);

    Object getUserOrders(String userId, e_2 continuation);

    Object updateOrderStatus(String orderId, OrderStatus orderStatus, e_2 continuation);
}
