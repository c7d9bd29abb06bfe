/*
 * Button callback for the missing-app dialog on the text screen: it dismisses the dialog captured
 * at construction, not the one passed to onAction.
 */
package com.valrebex.supertools.activity;

import com.valrebex.supertools.dialog.DialogCallback;
import com.valrebex.supertools.dialog.MessageDialog;

class SendTextDismissListener implements DialogCallback {
    final SendTextConfirmListener listener;
    private final MessageDialog dialog;

    SendTextDismissListener(SendTextConfirmListener listener, MessageDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onAction(MessageDialog callbackDialog) {
        dialog.dismiss();
    }
}
