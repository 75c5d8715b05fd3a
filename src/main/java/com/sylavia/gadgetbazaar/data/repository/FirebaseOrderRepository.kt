/*
 * Reads and writes orders through Firestore. The one-shot calls suspend on the Firestore task with
 * await, while getOrderUpdates and getOrdersForUser wrap snapshot listeners in callbackFlow. Both
 * user-order paths share userOrdersQuery, so the one-shot and live lists filter and sort the same
 * way. Each live flow holds its listener registration until the collector stops, and status
 * changes write only the status field.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * Firestore implementation of OrderRepository over the "orders" collection. A user's orders come
 * newest first.
 */
class FirebaseOrderRepository : OrderRepository {

    /**
     * add lets Firestore generate the document id. The id is returned to the caller and is not
     * written back into the stored order.
     */
    override suspend fun createOrder(order: Order): String =
        FirebaseManager.ordersRef.add(order).await().id

    /**
     * A document that does not exist gives null from toObject rather than an exception, but
     * network or permission failures are thrown by await.
     */
    override suspend fun getOrderById(orderId: String): Order? =
        FirebaseManager.ordersRef.document(orderId).get().await().toObject(Order::class.java)

    override suspend fun getUserOrders(userId: String): List<Order> =
        userOrdersQuery(userId).get().await().toObjects(Order::class.java)

    /**
     * update changes only the status field and fails if the document does not exist. The enum is
     * stored by name, so CANCELLED becomes the string "CANCELLED".
     */
    override suspend fun updateOrderStatus(orderId: String, orderStatus: OrderStatus) {
        FirebaseManager.ordersRef.document(orderId).update("status", orderStatus.name).await()
    }

    /**
     * The current status is not read first, so any status is overwritten with CANCELLED.
     */
    override suspend fun cancelOrder(orderId: String) = updateOrderStatus(orderId, OrderStatus.CANCELLED)

    /**
     * The flow is cold, so each collector registers its own listener and first gets the document's
     * current state.
     */
    override fun getOrderUpdates(orderId: String): Flow<Order?> = callbackFlow {
        val subscription = FirebaseManager.ordersRef.document(orderId)
            .addSnapshotListener(MultiTargetListener(orderId, 0, this))
        // Removing the registration when the collector cancels stops Firestore from delivering
        // further snapshots.
        awaitClose { subscription.remove() }
    }

    override fun getOrdersForUser(userId: String): Flow<List<Order>> = callbackFlow {
        val subscription = userOrdersQuery(userId).addSnapshotListener(SnapshotListenerAdapter(this, 2))
        awaitClose { subscription.remove() }
    }

    /**
     * Firestore needs a composite index to combine an equality filter on userId with an orderBy on
     * createdAt. Without that index, the query fails.
     */
    private fun userOrdersQuery(userId: String): Query =
        FirebaseManager.ordersRef.whereEqualTo("userId", userId).orderBy("createdAt", Query.Direction.DESCENDING)

    companion object {
        /**
         * Handles each snapshot of one order; MultiTargetListener routes it here. A missing order
         * gives null; an error ends the flow with it.
         */
        @JvmStatic
        fun onOrderSnapshot(scope: ProducerScope<Order?>, orderId: String, snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
            // Closing with the exception hands it to the collector, and no later snapshot is sent.
            if (e != null) {
                scope.close(e)
                return
            }
            // trySend does not suspend. If the channel is already closed, the value is dropped
            // without throwing.
            scope.trySend(snapshot?.toObject(Order::class.java))
        }

        /**
         * Handles each snapshot of a user's orders; SnapshotListenerAdapter routes it here.
         */
        @JvmStatic
        fun onOrdersSnapshot(scope: ProducerScope<List<Order>>, snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
            if (e != null) {
                scope.close(e)
                return
            }
            // A null snapshot with no error sends nothing, so the collector keeps its last list.
            snapshot?.let { scope.trySend(it.toObjects(Order::class.java)) }
        }
    }
}
