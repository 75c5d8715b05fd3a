package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.google.android.gms.tasks.OnSuccessListener;

import u8.c_2;

public final class OrderSuccessListener implements OnSuccessListener {
    public final c_2 continuation;
    // Selects which order operation this listener completes.
    public final int kind;

    public OrderSuccessListener(c_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        c_2 continuation = this.continuation;
        // Kind 0 completes getOrderById and 1 completes loadFirestoreOrders. Any other value falls
        // to updateOrderStatus, so an unknown kind is treated as an update.
        switch (kind) {
            case 0:
                OrderViewModel$getOrderById$1.onGetOrderSuccess(continuation, result);
                return;
            case 1:
                OrderViewModel$loadFirestoreOrders$1.onQuerySuccess(continuation, result);
                return;
            default:
                OrderViewModel$updateOrderStatus$1.onUpdateSuccess(continuation, result);
                return;
        }
    }
}
