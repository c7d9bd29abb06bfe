/*
 * Robolectric tests for the feedback screen against a local TailServer. They cover the version
 * line, a draft that survives leaving the screen and a sent feedback that the server records. They
 * also cover the refusals for empty input, no network and a rejected request.
 */
package com.valrebex.supertools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valrebex.supertools.AppConfig;
import com.valrebex.supertools.R;
import com.valrebex.supertools.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.TailServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * AppConfig's fields are static and shared by every test. Their values are saved when the test
     * object is made and put back in tearDown.
     */
    private final String baseUrl = AppConfig.baseUrl;
    private final String appKey = AppConfig.appKey;
    private TailServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
        server = new TailServer(0, "1.0", folder.newFile("supertools.apk"));
        // The address is read from the running server rather than built from a fixed port.
        AppConfig.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        AppConfig.baseUrl = baseUrl;
        AppConfig.appKey = appKey;
        server.stop();
    }

    private static void submit(ContactUsActivity activity, String text) {
        // Sets inputText directly, then clicks the commit button, the same path a user's tap
        // takes.
        activity.inputText.setText(text);
        activity.findViewById(R.id.activity_contact_us_commit).performClick();
    }

    /** Job 11: version line, draft kept across leaving the screen, feedback sent and recorded. */
    @Test
    public void draftIsKeptAndFeedbackIsSent() throws Exception {
        ActivityController<ContactUsActivity> first = Robolectric.buildActivity(ContactUsActivity.class).setup();
        assertEquals("装×朋友圈 V1.0", ((TextView) first.get().findViewById(R.id.activity_contact_us_count)).getText().toString());
        first.get().inputText.setText("草稿");
        // Driving the first screen through pause, stop and destroy runs whatever it does on
        // leaving, which lets the second screen find the draft.
        first.pause().stop().destroy();

        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("草稿", activity.inputText.getText().toString());
        submit(activity, "界面很好用，希望多些小尾巴");
        // The toast is awaited rather than read at once, since the send finishes after the click
        // returns.
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("界面很好用，希望多些小尾巴"), server.feedback);
        // A successful send clears the input.
        assertEquals("", activity.inputText.getText().toString());
    }

    /** Empty input and no network send nothing. */
    @Test
    public void emptyInputNoNetworkAndRefusalToast() throws Exception {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        submit(activity, "");
        // The empty-input toast is shown at once, with no network call.
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity check reports offline, so nothing is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(activity, "断网");
        assertEquals("网络不给力，请检查网络……", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void refusedSignShowsFailure() throws Exception {
        // A different appKey makes the server turn the request down; tearDown restores appKey.
        AppConfig.appKey = "OTHER";
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        submit(activity, "签名不对");
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络不给力，提交失败，请稍后重试……", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());
        // A failed send keeps the text so the user can retry.
        assertEquals("签名不对", activity.inputText.getText().toString());
    }
}
