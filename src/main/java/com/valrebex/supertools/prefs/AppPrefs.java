/*
 * A lazily created single instance that wraps PrefsHelper for a few values keyed by resource ids:
 * share app index, send status, contact-us input and the update-dialog flag. The Context passed on
 * the first getInstance call serves every later call; contexts passed later are ignored.
 */
package com.valrebex.supertools.prefs;

import android.content.Context;

import com.valrebex.supertools.R;
import com.valrebex.supertools.util.PrefsHelper;

public class AppPrefs {
    private static AppPrefs instance = null;

    /**
     * Held as long as the static instance lives, because the singleton keeps it.
     */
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

    public int getShareAppIndex() {
        return PrefsHelper.getIntPref(R.integer.WX_SHARE_APP_INDEX, context);
    }

    public void setShareAppIndex(int index) {
        PrefsHelper.putIntPref(R.integer.WX_SHARE_APP_INDEX, index, context);
    }

    public void setContactUsInput(String input) {
        PrefsHelper.putStringPref(R.string.CONTACT_US_INPUT, input, context);
    }

    /**
     * Set to true after either button of the update prompt is pressed, when the activity still
     * holds the dialog.
     */
    public void setUpdateDialogShown(boolean shown) {
        PrefsHelper.putBooleanPref(R.bool.IS_SHOW_UPDATE_DIALOG, shown, context);
    }

    public String getContactUsInput(){
        return PrefsHelper.getStringPref(R.string.CONTACT_US_INPUT, context);
    }

    /**
     * Written as 0 by the text send path and as 1 by the image send path.
     */
    public void setSendStatus(int status) {
        PrefsHelper.putIntPref(R.integer.WX_SEND_STATUS, status, context);
    }

    public int getSendStatus() {
        return PrefsHelper.getIntPref(R.integer.WX_SEND_STATUS, context);
    }

    public boolean isUpdateDialogShown() {
        return PrefsHelper.getBooleanPref(R.bool.IS_SHOW_UPDATE_DIALOG, context);
    }
}
