// Stand-in for the Umeng analytics SDK (a closed service that can't be had here): it only logs.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class b {
    static final String TAG = "UmengAnalytics";

    /** Turns the SDK's own log on or off. */
    public static void a(boolean debug) {
        Log.d(TAG, "debug " + debug);
    }

    /** Starts analytics for the app. */
    public static void a(Context context, c type) {
        Log.d(TAG, "init " + type);
    }

    /** Counts one event. */
    public static void a(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    /** A screen is left. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** A screen is shown. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }
}
