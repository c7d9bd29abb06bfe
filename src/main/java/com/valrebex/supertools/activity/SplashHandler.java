/*
 * Ends the splash screen on message 1: it starts MainActivity and finishes SplashActivity, so back
 * does not return to the splash. Every other message code is ignored.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Intent mainIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
