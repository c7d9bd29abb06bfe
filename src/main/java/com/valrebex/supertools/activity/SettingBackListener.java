/*
 * Finishes SettingActivity when its back control is clicked, returning to the screen below it.
 */
package com.valrebex.supertools.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
