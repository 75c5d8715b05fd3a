package com.sylavia.gadgetbazaar.ui.viewmodel;

import x6.i_2;

public final class ConsentFormFailureListener implements x6.b_2 {
    public final ConsentViewModel consentViewModel;

    public ConsentFormFailureListener(ConsentViewModel viewModel) {
        this.consentViewModel = viewModel;
    }

    /**
     * Every error goes straight to the view model. This listener keeps no state of its own.
     */
    public final void a(i_2 error) {
        ConsentViewModel.handleConsentFormResult(this.consentViewModel, error);
    }
}
