package com.sylavia.gadgetbazaar.util;

import android.content.DialogInterface;

/**
 * A listener that handles button clicks for update dialogs.
 */
public final class UpdateChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the update-dialog handler. Any other value selects the no-update handler.
     */
    public final int dialogKind;

    /**
     * Constructs a new listener for the given dialog type.
     * @param dialogKind Identifier for the type of dialog
     */
    public UpdateChoiceListener(int dialogKind) {
        this.dialogKind = dialogKind;
    }

    /**
     * Handles button click events for different dialog types.
     * @param dialogInterface The dialog that received the click
     * @param which The button that was clicked
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 is distinguished. Every other value, including negatives, goes to
        // dismissNoUpdateDialog. The dialog and the button id are passed through unchanged.
        switch (this.dialogKind) {
            case 0:
                CustomUpdateChecker.dismissUpdateDialog(dialogInterface, which);
                break;
            default:
                CustomUpdateChecker.dismissNoUpdateDialog(dialogInterface, which);
                break;
        }
    }
}
