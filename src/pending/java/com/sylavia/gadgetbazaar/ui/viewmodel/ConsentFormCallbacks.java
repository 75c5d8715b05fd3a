package com.sylavia.gadgetbazaar.ui.viewmodel;

import x6.c_2;
import x6.k_2;

// Forwards consent info updates and consent form loading to the view model.
public final class ConsentFormCallbacks implements k_2, x6.e_2 {
    public final ConsentViewModel consentViewModel;

    public ConsentFormCallbacks(ConsentViewModel viewModel) {
        this.consentViewModel = viewModel;
    }

    @Override
    public final void onConsentFormLoadSuccess(c_2 consentForm) {
        ConsentViewModel.showConsentFormIfRequired(this.consentViewModel, consentForm);
    }

    /**
     * After a successful info update, the view model checks whether a form is available. No check
     * happens here.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentViewModel.checkConsentFormAvailable(this.consentViewModel);
    }
}
