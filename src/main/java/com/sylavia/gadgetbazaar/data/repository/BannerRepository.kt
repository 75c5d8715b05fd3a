/*
 * Keeps the home banners in Firestore and streams them to the UI. addDefaultBannersIfEmpty seeds
 * three banners once, and getBanners turns live snapshots of the collection into Banner lists
 * inside a callbackFlow, then maps them into BannerItems. The snapshot listener lives only as long
 * as the flow is being collected.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.sylavia.gadgetbazaar.data.model.Banner
import com.sylavia.gadgetbazaar.ui.components.BannerItem
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * Home banners from the "banners" collection, live.
 */
class BannerRepository(
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
) {
    /**
     * A getter, so each access builds a new collection reference from the current firestore
     * instance.
     */
    private val bannersCollection get() = firestore.collection(COLLECTION_BANNERS)

    /**
     * Adds the default banners when the collection is empty, as on first start.
     */
    suspend fun addDefaultBannersIfEmpty() {
        if (bannersCollection.get().await().isEmpty) {
            val batch = firestore.batch()
            // Using set with fixed document IDs means a repeated run overwrites banner1 to banner3
            // rather than adding copies.
            defaultBanners.forEach { banner -> batch.set(bannersCollection.document(banner.id), banner) }
            // A batch commits all of its writes or none of them, so the defaults never land half
            // written.
            batch.commit().await()
        }
    }

    /**
     * Emits the active banners in their order, again after every change.
     */
    fun getBanners(): Flow<List<BannerItem>> = callbackFlow<List<Banner>> {
        val subscription = bannersCollection.addSnapshotListener(SnapshotListenerAdapter(this, 0))
        // awaitClose keeps the producer open until collection is cancelled, then removes the
        // listener so it stops firing.
        awaitClose { subscription.remove() }
    }.map { banners -> convertToBannerItems(banners) }

    /**
     * For example, active banners with order 3 and 2 and an inactive one with order 1 yield two
     * items, order 2 first. Each item's redirectUrl is taken from the banner's webUrl.
     */
    fun convertToBannerItems(banners: List<Banner>): List<BannerItem> =
        banners.filter { it.active }
            .sortedBy { it.order }
            .map { BannerItem(imageUrl = it.imageUrl, redirectUrl = it.webUrl) }

    companion object {
        private const val COLLECTION_BANNERS = "banners"

        private val defaultBanners = listOf(
            Banner(
                id = "banner1",
                imageUrl = "https://images.unsplash.com/photo-1601972599720-36938d4ecd31?q=80&w=1000&auto=format&fit=crop",
                webUrl = "https://promo.example/",
                order = 1
            ),
            Banner(
                id = "banner2",
                imageUrl = "https://images.unsplash.com/photo-1517336714731-489689fd1ca8?q=80&w=1000&auto=format&fit=crop",
                webUrl = "https://promo.example/",
                order = 2
            ),
            Banner(
                id = "banner3",
                imageUrl = "https://images.unsplash.com/photo-1511707171634-5f897ff02aa9?q=80&w=1000&auto=format&fit=crop",
                webUrl = "https://promo.example/",
                order = 3
            )
        )

        /**
         * Handles each snapshot of the banners collection; SnapshotListenerAdapter routes it here.
         * An error ends the flow with it.
         */
        @JvmStatic
        fun onBannersSnapshot(scope: ProducerScope<List<Banner>>, snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
            if (e != null) {
                scope.close(e)
                return
            }
            // A null snapshot with no error sends nothing. Documents that fail to convert are
            // dropped, and each banner's id is set from its document ID.
            snapshot?.let { scope.trySend(it.documents.mapNotNull { doc -> doc.toObject(Banner::class.java)?.copy(id = doc.id) }) }
        }
    }
}
