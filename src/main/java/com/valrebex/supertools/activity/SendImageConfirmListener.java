/*
 * Sends the chosen image on the image screen's confirm click. With no bitmap it only shows a short
 * toast. Otherwise it calls com.umeng.a.b.a, then shares the bitmap and records send status 1 if
 * the package com.tencent.mm is installed. If that package is missing, it shows a one-button
 * dialog instead, and its button only closes it.
 */
package com.valrebex.supertools.activity;

import android.view.View;
import android.widget.Toast;

import com.valrebex.supertools.dialog.MessageDialog;
import com.valrebex.supertools.util.AppHelper;

class SendImageConfirmListener implements View.OnClickListener {
    final SendImageMomentsActivity activity;


    SendImageConfirmListener(SendImageMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // verify the bitmap
        if (activity.bitmap == null) {
            Toast.makeText(activity.context, "请添加图片！", Toast.LENGTH_SHORT).show();
        } else {
            com.umeng.a.b.a(activity.context, "图文页确定");
            if (AppHelper.isAppInstalled(activity.context, "com.tencent.mm")) {
                activity.shareImage(activity.bitmap);
                // Status 1 marks an image send, while SendTextConfirmListener stores 0 for text.
                activity.settings.setSendStatus(1);
            } else {
                final MessageDialog dialog = new MessageDialog(activity.context);
                dialog.setMessage("安装微信才可以用该功能哦~");
                dialog.setHintVisible(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPositiveButton("知道了", new SendImageDismissListener(this, dialog));
                dialog.show();
            }
        }
    }
}
