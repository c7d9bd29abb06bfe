/*
 * On back click, passes com.umeng.a.b.a one of two labels, chosen by whether the activity's
 * fromType is 0 or any other value, then finishes SelectTailActivity.
 */
package com.valrebex.supertools.activity;

import android.view.View;

class SelectTailBackListener implements View.OnClickListener {
    final SelectTailActivity activity;

    SelectTailBackListener(SelectTailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fromType == 0) {
            com.umeng.a.b.a(activity.context, "文字签名页返回");
        } else {
            com.umeng.a.b.a(activity.context, "图文签名页返回");
        }
        activity.finish();
    }
}
