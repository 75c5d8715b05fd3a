/*
 * Forwards Firestore query-snapshot events, together with any error, to one of three repository
 * handlers along with the stored producer scope, choosing the handler by the kind fixed at
 * construction.
 */
package com.sylavia.gadgetbazaar.data.repository;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import kotlinx.coroutines.channels.ProducerScope;

public final class SnapshotListenerAdapter implements EventListener {
    // Selects which repository listener handles the snapshot
    public final int kind;
    public final ProducerScope producer;

    public SnapshotListenerAdapter(ProducerScope producer, int kind) {
        this.kind = kind;
        this.producer = producer;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException exception) {
        // Kind 0 goes to banners, 1 to feedback, and any other value, such as 2 or -1, to orders.
        switch (this.kind) {
            case 0:
                // A null snapshot arriving with an error casts without failing, so the handler
                // receives null plus the exception.
                BannerRepository.onBannersSnapshot(this.producer, (QuerySnapshot) obj, exception);
                break;
            case 1:
                FeedbackRepository.onFeedbackSnapshot(this.producer, (QuerySnapshot) obj, exception);
                break;
            default:
                FirebaseOrderRepository.onOrdersSnapshot(this.producer, (QuerySnapshot) obj, exception);
                break;
        }
    }
}
