/*
 * Handles the update prompt's decline button. If the activity still holds the dialog, it dismisses
 * it and records in AppPrefs that the update dialog was shown. With a null dialog, nothing is
 * recorded.
 */
package com.valrebex.supertools.activity;

import com.valrebex.supertools.dialog.DialogCallback;
import com.valrebex.supertools.dialog.MessageDialog;

class UpdateCancelListener implements DialogCallback {
    final MainUpdateHandler handler;

    UpdateCancelListener(MainUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction(MessageDialog dialog) {
        if (handler.activity.dialog != null) {
            handler.activity.dialog.dismiss();
            handler.activity.settings.setUpdateDialogShown(true);
        }
    }
}
