package com.sylavia.gadgetbazaar.data.repository;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import kotlinx.coroutines.channels.ProducerScope;

public final class MultiTargetListener implements EventListener {
    // Selects which repository listener handles the snapshot
    public final int kind;
    public final Object target;
    public final Object receiver;

    /**
     * This constructor fixes kind to 1, the flash-sale branch, and stores the repository as
     * target.
     */
    public MultiTargetListener(FlashSaleRepository target, ProducerScope receiver) {
        this.kind = 1;
        this.target = target;
        this.receiver = receiver;
    }

    /**
     * Kind 0 needs a ProducerScope receiver. Kinds other than 0 and 1 need a FirebaseCartRepository as
     * the receiver. Kind 1 cannot work through this constructor, because branch 1 casts target
     * to FlashSaleRepository.
     */
    public MultiTargetListener(String target, int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException exception) {
        // Kinds 0 and default expect a DocumentSnapshot and kind 1 expects a QuerySnapshot. A
        // mismatched object throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                FirebaseOrderRepository.onOrderSnapshot((ProducerScope) receiver, (String) target, (DocumentSnapshot) obj, exception);
                break;
            case 1:
                ((FlashSaleRepository) target).onFlashSaleSnapshot((ProducerScope) receiver, (QuerySnapshot) obj, exception);
                break;
            default:
                FirebaseCartRepository.onCartSnapshot((FirebaseCartRepository) receiver, (String) target, (DocumentSnapshot) obj, exception);
                break;
        }
    }
}
