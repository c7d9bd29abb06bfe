/*
 * Handles the main screen's settings control: it first calls com.umeng.a.b.a with the activity
 * context and a fixed label, then starts SettingActivity from MainActivity.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.view.View;

class MainSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.a.b.a(activity.context, "主页设置");
        Intent settingsIntent = new Intent(activity, SettingActivity.class);
        activity.startActivity(settingsIntent);
    }
}
