/*
 * Hands the outcome of a dismissed UMP consent form to ConsentViewModel.handleConsentFormResult,
 * using the view model stored at construction and passing the FormError through unchanged.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentViewModel consentViewModel;

    public ConsentFormDismissedListener(ConsentViewModel viewModel) {
        this.consentViewModel = viewModel;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentViewModel.handleConsentFormResult(this.consentViewModel, error);
    }
}
