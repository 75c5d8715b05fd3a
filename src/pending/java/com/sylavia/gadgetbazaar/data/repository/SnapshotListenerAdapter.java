package com.sylavia.gadgetbazaar.data.repository;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import h9.r_2;

/**
 * One EventListener class routes snapshots to three repository handlers, and kind chooses which
 * one.
 */
public final class SnapshotListenerAdapter implements EventListener {
    // Selects which repository listener handles the snapshot
    public final int kind;
    public final r_2 continuation;

    public SnapshotListenerAdapter(r_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException exception) {
        // Any kind other than 0 or 1 falls through to the orders handler. obj is cast to
        // QuerySnapshot in every branch.
        switch (this.kind) {
            case 0:
                BannerRepository$getBanners$1.onBannersSnapshot(this.continuation, (QuerySnapshot) obj, exception);
                break;
            case 1:
                FeedbackRepository$getUserFeedback$1.onFeedbackSnapshot(this.continuation, (QuerySnapshot) obj, exception);
                break;
            default:
                FirebaseOrderRepository$getOrdersForUser$1.onOrdersSnapshot(this.continuation, (QuerySnapshot) obj, exception);
                break;
        }
    }
}
