/*
 * Robolectric tests for DownFileNotifiServiceTest's service, DownFileNotifiService, run against a
 * local TailServer that serves 100000 random bytes as download/supertools.apk. download starts the
 * service with a url, a title and a push id, waits for its worker thread, and returns the
 * notification posted under that push id. A good download must leave a byte-identical file and
 * start an install Intent. A 404 must leave no file or .part file and start nothing. Every test
 * gets a fresh server on a free port, and the server is stopped afterwards.
 */
package com.valrebex.supertools.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.valrebex.supertools.util.FileUtils;
import com.valrebex.supertools.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import server.TailServer;

@RunWith(RobolectricTestRunner.class)
public class DownFileNotifiServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private TailServer server;
    private final byte[] payload = new byte[100000];

    @Before
    public void setUp() throws Exception {
        // Makes the service see mounted external storage before any download runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fixed seed makes the payload the same on every run, and the whole array is compared
        // byte for byte after the download.
        new Random(7).nextBytes(payload);
        File apk = folder.newFile("supertools.apk");
        Files.write(apk.toPath(), payload);
        // Port 0 lets the system choose a free port. url() and downloadUrl() read the port back,
        // so the tests never hard-code it.
        server = new TailServer(0, "9.9", apk);
    }

    @After
    public void tearDown() {
        // Frees the port and the server's threads, because setUp builds a new server for every
        // test.
        server.stop();
    }

    private Notification download(String url, int pushId) throws InterruptedException {
        Intent intent = new Intent(app, DownFileNotifiService.class)
                .putExtra("url", url).putExtra("title", "装×朋友圈").putExtra("pushid", pushId);
        // Flags 0 and start id 1. The download runs off the main thread, so the next line is
        // needed before anything is read.
        Robolectric.buildService(DownFileNotifiService.class, intent).create().startCommand(0, 1);
        // TestSupport.joinThreads is given the service's class name and is relied on to return
        // once the download has finished. Without it the notification and the file could still be
        // missing.
        TestSupport.joinThreads(DownFileNotifiService.class.getName());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push id doubles as the notification id. That is why the two tests use 17 and 18.
        Notification notification = shadowOf(manager).getNotification(pushId);
        assertEquals("装×朋友圈", notification.extras.getString(Notification.EXTRA_TITLE));
        return notification;
    }

    /** Job 4: the file arrives whole, the notification says so and the file is handed on to install. */
    @Test
    public void downloadsNotifiesAndHandsOnTheFile() throws Exception {
        Notification done = download(server.downloadUrl(), 17);
        assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TEXT));
        // The file is saved under the last segment of the url's path, here supertools.apk.
        File file = new File(FileUtils.getAppDataDir(), "supertools.apk");
        assertArrayEquals(payload, Files.readAllBytes(file.toPath()));

        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The install Intent carries a plain file Uri of the saved apk together with the apk MIME
        // type.
        assertEquals(Uri.fromFile(file), view.getData());
        assertEquals("application/vnd.android.package-archive", view.getType());
    }

    /** A failing url gives the failure notification, no file and nothing to install. */
    @Test
    public void failureLeavesNoFile() throws Exception {
        // TailServer answers 404 for any download name other than the one file it serves.
        Notification failed = download(server.url() + "download/missing.apk", 18);
        assertEquals("下载失败", failed.extras.getString(Notification.EXTRA_TEXT));
        assertFalse(new File(FileUtils.getAppDataDir(), "missing.apk").exists());
        // Neither the final name nor a .part file may be left behind after a failed download.
        assertFalse(new File(FileUtils.getAppDataDir(), "missing.apk.part").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
