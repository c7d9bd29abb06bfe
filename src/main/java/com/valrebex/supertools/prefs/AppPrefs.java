package com.valrebex.supertools.prefs;

import android.content.Context;

import com.valrebex.supertools.util.PrefsHelper;

public class AppPrefs {
    private static AppPrefs instance = null;

    private Context context;

    private AppPrefs(Context context) {
        this.context = context;
    }

    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public int getCounter() {
        return PrefsHelper.getIntPref(2131165184, context);
    }

    public void setCounter(int counter) {
        PrefsHelper.putIntPref(2131165184, counter, context);
    }

    public void setUserId(String userId) {
        PrefsHelper.putStringPref(2131099649, userId, context);
    }

    public void setPrivacyAgreed(boolean isAgreed) {
        PrefsHelper.putBooleanPref(2131230721, isAgreed, context);
    }

    public String getUserId(){
        return PrefsHelper.getStringPref(2131099649, context);
    }

    public void setRetryCount(int count) {
        PrefsHelper.putIntPref(2131165185, count, context);
    }

    public int getRetryCount() {
        return PrefsHelper.getIntPref(2131165185, context);
    }

    public boolean isPrivacyAgreed() {
        return PrefsHelper.getBooleanPref(2131230721, context);
    }
}
