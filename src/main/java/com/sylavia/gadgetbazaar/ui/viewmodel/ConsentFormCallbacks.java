/*
 * Bridges two UMP success callbacks to static helpers on ConsentViewModel, passing along the view
 * model given at construction. A successful consent info update calls checkConsentFormAvailable,
 * and a loaded ConsentForm goes to showConsentFormIfRequired. One instance can serve as both
 * listeners because it implements both interfaces.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

// Forwards consent info updates and consent form loading to the view model.
public final class ConsentFormCallbacks implements OnConsentFormLoadSuccessListener, OnConsentInfoUpdateSuccessListener {
    public final ConsentViewModel consentViewModel;

    public ConsentFormCallbacks(ConsentViewModel viewModel) {
        this.consentViewModel = viewModel;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentViewModel.showConsentFormIfRequired(this.consentViewModel, consentForm);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentViewModel.checkConsentFormAvailable(this.consentViewModel);
    }
}
