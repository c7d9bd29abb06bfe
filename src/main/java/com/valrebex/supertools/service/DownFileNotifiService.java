/*
 * Runs one download per start request on its own thread and shows its state in a notification
 * whose id comes from the request. download() creates the channel and posts a progress
 * notification. It then streams the body into a ".part" file beside the target, renames it, posts
 * a done notification and opens the package installer on the file. On any failure it deletes the
 * partial file and posts a failure notification in the same slot instead. progress() and builder()
 * build every notification the same way, so each update replaces the previous one under that id.
 */
package com.valrebex.supertools.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import com.valrebex.supertools.util.FileUtils;
import com.valrebex.supertools.util.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads the file at the extra url into the app's data folder, with a notification of id
 * pushid titled with the extra title, then hands the file on to be installed.
 */
public class DownFileNotifiService extends Service {
  private static final String CHANNEL_ID = "download";

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    // A null intent carries no url, so this start is ended at once.
    if (intent == null) {
      stopSelf(startId);
      return START_NOT_STICKY;
    }
    final String url = intent.getStringExtra("url");
    final String title = intent.getStringExtra("title");
    final int pushId = intent.getIntExtra("pushid", 0);
    // The work runs off the main thread because the network and file I/O block. stopSelf(startId)
    // only stops the service when no later start has come in, so overlapping downloads keep it
    // alive until the last one finishes.
    new Thread() {
      public void run() {
        download(url, title, pushId);
        stopSelf(startId);
      }
    }.start();
    return START_NOT_STICKY;
  }

  void download(String url, String title, int pushId) {
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // On O and later a notification needs an existing channel, so the channel is created before
    // the first notify.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(
          new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
    }
    manager.notify(pushId, progress(title, "正在下载……", 0).build());
    File file = null;
    File part = null;
    HttpURLConnection conn = null;
    try {
      file = new File(FileUtils.getAppDataDir(), Uri.parse(url).getLastPathSegment());
      // Writing under the ".part" name keeps an incomplete body from sitting under the final name.
      part = new File(file.getPath() + ".part");
      conn = HttpHelper.openConnection(this, url, "GET");
      if (conn.getResponseCode() != 200) {
        throw new IOException("HTTP " + conn.getResponseCode());
      }
      long total = conn.getContentLength();
      long done = 0;
      int shown = 0;
      InputStream in = conn.getInputStream();
      OutputStream out = new FileOutputStream(part);
      try {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
          done += n;
          // done is a long, so done * 100 can't overflow. Example: with total 1,000,000 and done
          // 8,192 the percent is 0, equal to shown, so nothing is redrawn. The notification
          // changes only when the whole percent changes, at most about 100 times. With an unknown
          // length (-1) the bar stays at 0.
          int percent = total > 0 ? (int) (done * 100 / total) : 0;
          if (percent != shown) {
            shown = percent;
            manager.notify(pushId, progress(title, percent + "%", percent).build());
          }
        }
      } finally {
        out.close();
        in.close();
      }
      if (!part.renameTo(file)) {
        throw new IOException("cannot rename " + part);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (part != null) {
        part.delete();
      }
      manager.notify(pushId, builder(title, "下载失败", android.R.drawable.stat_notify_error).build());
      return;
    } finally {
      // Runs on both the success and the failure path.
      if (conn != null) {
        conn.disconnect();
      }
    }
    // Only reached after the rename, so file holds the whole download.
    manager.notify(pushId, builder(title, "下载完成", android.R.drawable.stat_sys_download_done).build());
    Intent install = new Intent(Intent.ACTION_VIEW);
    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(install);
  }

  private Notification.Builder progress(String title, String text, int percent) {
    // Ongoing keeps the user from dismissing it while bytes still arrive; the final notifications
    // are built without this flag.
    return builder(title, text, android.R.drawable.stat_sys_download)
        .setProgress(100, percent, false).setOngoing(true);
  }

  private Notification.Builder builder(String title, String text, int icon) {
    // The constructor that takes a channel id exists only from O on.
    Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
    return builder.setSmallIcon(icon).setContentTitle(title).setContentText(text);
  }
}
