// Stand-in for the Umeng push SDK (a closed service that can't be had here): it logs and keeps
// the click handler that a tap on a push would go to.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;
    private UmengNotificationClickHandler clickHandler;

    /**
     * The context is ignored here and one shared instance is returned; Umeng's own PushAgent works
     * through the context it is given.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
        Log.d(UmengNotificationClickHandler.TAG, "debug " + debug);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void onAppStart() {
        Log.d(UmengNotificationClickHandler.TAG, "app start");
    }

    public void enable() {
        Log.d(UmengNotificationClickHandler.TAG, "enable");
    }
}
