package com.valrebex.supertools;

import android.app.Application;

import com.umeng.a.c;
import com.umeng.message.PushAgent;

public class SuperApp extends Application {
    private PushAgent pushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        com.umeng.a.b.a(true);
        com.umeng.a.b.a(this, c.E_UM_NORMAL);
        this.pushAgent = PushAgent.getInstance(this);
        this.pushAgent.setDebugMode(true);
        this.pushAgent.setNotificationClickHandler(new PushClickHandler(this));

    }

}
