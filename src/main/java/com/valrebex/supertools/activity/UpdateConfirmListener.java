/*
 * Handles the update prompt's accept button. It starts DownFileNotifiService with the download
 * URL, a title and push id 17 as intent extras, then dismisses the stored dialog and records that
 * the update dialog was shown.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;

import com.valrebex.supertools.dialog.DialogCallback;
import com.valrebex.supertools.dialog.MessageDialog;
import com.valrebex.supertools.service.DownFileNotifiService;

class UpdateConfirmListener implements DialogCallback {
    final MainUpdateHandler handler;
    private final String url;

    UpdateConfirmListener(MainUpdateHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onAction(MessageDialog dialog) {
        Intent intent = new Intent(handler.activity.context, DownFileNotifiService.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "装×朋友圈");
        intent.putExtra("pushid", 17);
        // The service starts even when activity.dialog is null; only the dismiss and the
        // preference write depend on it.
        handler.activity.startService(intent);
        if (handler.activity.dialog != null) {
            handler.activity.dialog.dismiss();
            handler.activity.settings.setUpdateDialogShown(true);
        }
    }
}
