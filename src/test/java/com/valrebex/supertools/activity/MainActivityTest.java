/*
 * Robolectric tests for the home screen. Its entries must open the text, picture and settings
 * screens. At start an update check thread asks a local TailServer for its version and offers a
 * dialog when the server's is newer. AppPrefs' update-dialog flag decides whether that check runs
 * at all.
 */
package com.valrebex.supertools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrebex.supertools.AppConfig;
import com.valrebex.supertools.R;
import com.valrebex.supertools.TestSupport;
import com.valrebex.supertools.prefs.AppPrefs;
import com.valrebex.supertools.service.DownFileNotifiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.TailServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final String baseUrl = AppConfig.baseUrl;
    private TailServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
    }

    @After
    public void tearDown() {
        AppConfig.baseUrl = baseUrl;
        // homeEntriesOpenTheirScreens starts no server, so server can be null here.
        if (server != null) {
            server.stop();
        }
    }

    private MainActivity startWithServer(String version) throws Exception {
        File apk = folder.newFile("supertools.apk");
        // Three bytes give the served file some content.
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        server = new TailServer(0, version, apk);
        AppConfig.baseUrl = server.url();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the check thread and runs what it posted to the main looper, so the dialog
        // exists before the caller looks at it.
        TestSupport.joinThreads(MainUpdateCheckThread.class.getName());
        return activity;
    }

    /** Job 2: the title, the text and picture entries with their WX_STATUS, and the settings button. */
    @Test
    public void homeEntriesOpenTheirScreens() {
        // With the flag already set no update check is made, so this test needs no server.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUpdateDialogShown(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("装×朋友圈", ((android.widget.TextView) activity.findViewById(R.id.view_top_bar_title)).getText().toString());

        activity.findViewById(R.id.activity_main_text).performClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendTextMomentsActivity.class.getName(), text.getComponent().getClassName());
        // The extra tells the two screens apart: 0 for text, 1 for pictures.
        assertEquals(0, text.getIntExtra("WX_STATUS", -1));

        activity.findViewById(R.id.activity_main_image).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendImageMomentsActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(1, image.getIntExtra("WX_STATUS", -1));

        activity.findViewById(R.id.view_top_bar_right_image).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 3: a newer version, 1.10 over 1.9, opens the dialog; "更新" starts the download of the server's file. */
    @Test
    public void newerVersionOffersUpdateThatStartsDownload() throws Exception {
        // The installed package's version is changed inside Robolectric before start. Compared as
        // strings "1.10" would come before "1.9", so the dialog shows only because the parts
        // compare as numbers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.valrebex.supertools").versionName = "1.9";
        MainActivity activity = startWithServer("1.10");
        assertTrue(activity.dialog.isShowing());

        activity.dialog.findViewById(R.id.negative).performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownFileNotifiService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.downloadUrl(), service.getStringExtra("url"));
        assertEquals("装×朋友圈", service.getStringExtra("title"));
        // 17 differs from the 18 that push-started downloads use. The service uses this value as
        // its notification id, so the two kinds keep separate notifications.
        assertEquals(17, service.getIntExtra("pushid", 0));
        assertFalse(activity.dialog.isShowing());
    }

    /** "不要" closes the dialog and no check runs at later starts. */
    @Test
    public void declinedOrNotNewerShowsNoDialog() throws Exception {
        // 9.9 is newer than the app's version, so the dialog appears and can be declined.
        MainActivity activity = startWithServer("9.9");
        activity.dialog.findViewById(R.id.positive).performClick();
        assertFalse(activity.dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedService());
        // Declining records the flag that stops later checks.
        assertTrue(AppPrefs.getInstance(activity).isUpdateDialogShown());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.joinThreads(MainUpdateCheckThread.class.getName());
        assertNull(later.dialog);
    }

    @Test
    public void versionNotNewerShowsNoDialog() throws Exception {
        // 1.0 is not newer than the app's own version, so compareVersions gives no positive result
        // and no dialog is made.
        assertNull(startWithServer("1.0").dialog);
    }
}
