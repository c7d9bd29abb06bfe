/*
 * On back click from the preview screen, calls com.umeng.a.b.a with a fixed label and then
 * finishes PreviewActivity.
 */
package com.valrebex.supertools.activity;

import android.view.View;

class PreviewBackListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewBackListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.a.b.a(activity.context, "预览页返回");
        activity.finish();
    }
}
