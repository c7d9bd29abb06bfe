/*
 * Sends the typed text on confirm. Null or zero-length text only shows a toast. Otherwise it calls
 * com.umeng.a.b.a, then shares the text and stores send status 0 when the package com.tencent.mm
 * is installed. If that package is missing, it shows a one-button dialog instead.
 */
package com.valrebex.supertools.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valrebex.supertools.dialog.MessageDialog;
import com.valrebex.supertools.util.AppHelper;

class SendTextConfirmListener implements View.OnClickListener {
    final SendTextMomentsActivity activity;

    SendTextConfirmListener(SendTextMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.editText.getText().toString();
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it passes this check and is
        // shared.
        if (!TextUtils.isEmpty(text)) {
            com.umeng.a.b.a(activity.context, "文字页确定");
            if (AppHelper.isAppInstalled(activity.context, "com.tencent.mm")) {
                activity.shareText(text);
                // Status 0 marks a text send, in contrast to 1 from the image path.
                activity.settings.setSendStatus(0);
            } else {
                final MessageDialog dialog = new MessageDialog(activity.context);
                dialog.setMessage("你还未安装微信");
                dialog.setHintVisible(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPositiveButton("知道了", new SendTextDismissListener(this, dialog));
                dialog.show();
            }
        } else {
            Toast.makeText(activity.context, "请输入文本内容！", Toast.LENGTH_SHORT).show();
        }
    }
}
