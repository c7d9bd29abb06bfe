/*
 * Finishes SendImageMomentsActivity on back click, then calls com.umeng.a.b.a with a fixed label;
 * finish only schedules teardown, so the context still works.
 */
package com.valrebex.supertools.activity;

import android.view.View;

class SendImageBackListener implements View.OnClickListener {
    final SendImageMomentsActivity activity;

    SendImageBackListener(SendImageMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        com.umeng.a.b.a(activity.context, "图文页返回");
    }
}
