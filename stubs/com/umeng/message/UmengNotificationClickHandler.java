// Stand-in for the Umeng push SDK's click handler (a closed service that can't be had here):
// what the SDK does after a tap on a push is only logged.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.a.a_2;

public class UmengNotificationClickHandler {
    static final String TAG = "UmengPush";

    public void dealWithCustomAction(Context context, a_2 msg) {
        Log.d(TAG, "custom action " + msg.n);
    }

    public void launchApp(Context context, a_2 msg) {
        Log.d(TAG, "launch app");
    }

    public void openActivity(Context context, a_2 msg) {
        Log.d(TAG, "open activity");
    }

    public void openUrl(Context context, a_2 msg) {
        Log.d(TAG, "open url");
    }
}
