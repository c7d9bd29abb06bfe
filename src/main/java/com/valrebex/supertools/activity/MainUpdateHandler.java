/*
 * Receives message 10 from MainUpdateCheckThread and shows a MessageDialog offering the update,
 * which outside touches cannot cancel. The dialog is stored in the activity so both button
 * callbacks can dismiss it.
 */
package com.valrebex.supertools.activity;

import android.os.Handler;
import android.os.Message;

import com.valrebex.supertools.dialog.MessageDialog;

class MainUpdateHandler extends Handler {
    final MainActivity activity;

    MainUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            String url = (String) msg.obj;
            activity.dialog = new MessageDialog(activity.context);
            activity.dialog.setMessage("装X上新功能啦，赶快来更新？");
            activity.dialog.setHintVisible(true);
            activity.dialog.setCanceledOnTouchOutside(false);
            activity.dialog.setPositiveButton("不要", new UpdateCancelListener(this));
            // The positive slot holds the decline choice and the negative slot the update choice;
            // only the update callback receives the URL.
            activity.dialog.setNegativeButton("更新", new UpdateConfirmListener(this, url));
            activity.dialog.show();
        }
    }
}
