/*
 * Runs the update check off the UI thread. It sends app info to the init endpoint, and when the
 * server reports a newer version it passes the download URL to the activity's handler as message
 * 10, which MainUpdateHandler turns into a prompt.
 */
package com.valrebex.supertools.activity;

import android.os.Message;

import com.valrebex.supertools.net.InitApi;
import com.valrebex.supertools.deviceinfo.AppInfo;
import com.valrebex.supertools.response.VersionResponse;
import com.valrebex.supertools.util.AppHelper;

class MainUpdateCheckThread extends Thread {
    final MainActivity activity;

    MainUpdateCheckThread(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        InitApi api = new InitApi();
        VersionResponse response = api.requestInit(activity.context,
                new AppInfo(activity.context));
        // A null response from requestInit, meaning any request failure, or a nonzero
        // versionStatus ends the check silently.
        if (response != null && response.versionStatus == 0) {
            String version = response.newVersion;
            String versionName = AppHelper.getVersionName(activity.context);
            // Only a positive comparison of the server version against the installed version name
            // posts a message.
            if (AppHelper.compareVersions(version, versionName) > 0) {
                String url = response.downloadUrl;
                final Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = url;
                activity.handler.sendMessage(msg);
            }
        }
    }
}
