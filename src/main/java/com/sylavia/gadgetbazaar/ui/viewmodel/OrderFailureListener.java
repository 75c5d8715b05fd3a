package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.google.android.gms.tasks.OnFailureListener;

public final class OrderFailureListener implements OnFailureListener {
    public final OrderViewModel viewModel;

    public OrderFailureListener(OrderViewModel orderViewModel, int kind) {
        this.kind = kind;
        this.viewModel = orderViewModel;
    }

    // Selects which order operation this listener reports a failure for.
    public final int kind;

    @Override
    public final void onFailure(Exception exc) {
        // Uses the same kind numbering as OrderSuccessListener. Failures go to the view model
        // rather than a callback, and any kind other than 0 or 1 counts as an update failure.
        switch (this.kind) {
            case 0:
                OrderViewModel.onGetOrderFailure(this.viewModel, exc);
                return;
            case 1:
                OrderViewModel.onQueryFailure(this.viewModel, exc);
                return;
            default:
                OrderViewModel.onUpdateFailure(this.viewModel, exc);
                return;
        }
    }
}
