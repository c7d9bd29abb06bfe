/*
 * Robolectric tests for SendTextMomentsActivity. Each test types into the edit box, taps the top
 * bar's right text to confirm, and then checks what came out: the Intent that the WeChat SDK
 * classes start for package com.tencent.mm, a toast, or a dialog. The tail test also opens
 * SelectTailActivity from the post screen, picks another tail there, and checks that the post
 * screen shows and sends that tail. installWeChat must run before a confirm that is expected to
 * send, because without the package the activity shows its not-installed dialog instead.
 */
package com.valrebex.supertools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.valrebex.supertools.R;
import com.valrebex.supertools.TestSupport;
import com.valrebex.supertools.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendTextMomentsActivityTest {
    /**
     * Kept next to the activity so that chosenTailIsShownAndUsed can pause and resume the same
     * activity after the tail screen closes.
     */
    private ActivityController<SendTextMomentsActivity> controller;
    private SendTextMomentsActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so every test's activity starts from the same prefs.
        // chosenTailIsShownAndUsed relies on this: the first tail (row 0) is the saved one at the
        // start.
        TestSupport.resetPrefs();
        controller = Robolectric.buildActivity(SendTextMomentsActivity.class).setup();
        activity = controller.get();
    }

    /** Makes com.tencent.mm an installed package, as WeChat's install would. */
    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The shadow package manager then reports the package as installed.
        // emptyTextAndMissingWeChat leaves this out on purpose to reach the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The Intent that reached WeChat, sent to the timeline; null when none did. */
    static Intent sentToWeChat(android.app.Activity activity) {
        Intent intent;
        // Drains the started-activity queue until it finds an Intent aimed at com.tencent.mm or
        // the queue runs out. Any other Intent started before it is used up and dropped.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !"com.tencent.mm".equals(intent.getPackage()));
        if (intent != null) {
            // Scene 1 is SendMessageToWX.Req.WXSceneTimeline, that is, the timeline. The -1
            // default makes a missing extra fail here rather than pass.
            assertEquals(1, intent.getIntExtra("scene", -1));
        }
        return intent;
    }

    /**
     * Returns null when the click sent nothing to WeChat, for example on empty text or when the
     * package is missing.
     */
    private Intent confirm(String text) {
        activity.editText.setText(text);
        activity.findViewById(R.id.view_top_bar_right_text).performClick();
        return sentToWeChat(activity);
    }

    /** Job 6: input is capped at 560; confirm shares the text to the timeline under the tail's app id. */
    @Test
    public void capsInputAndSharesText() {
        installWeChat();
        // The 560 cap is enforced even on text set in code: 600 characters go in and only the
        // first 560 stay.
        activity.editText.setText("字".repeat(600));
        assertEquals("字".repeat(560), activity.editText.getText().toString());
        // Sets a non-zero status before the send, so the assert at the end can show that a
        // successful share writes 0 back.
        AppPrefs.getInstance(activity).setSendStatus(1);

        Intent sent = confirm("今天也要开心");
        // This id belongs to the first tail, the saved default. After the third tail is chosen,
        // chosenTailIsShownAndUsed expects wx0000000000000003 instead.
        assertEquals("wx0000000000000001", sent.getStringExtra("appId"));
        assertEquals("今天也要开心", sent.getStringExtra("text"));
        // The same text travels both as the text object's content and as the message description.
        assertEquals("今天也要开心", sent.getStringExtra("description"));
        assertTrue(sent.getStringExtra("transaction").startsWith("text"));
        assertEquals(0, AppPrefs.getInstance(activity).getSendStatus());
    }

    /** Empty text toasts; without WeChat a dialog says so and its button closes it. */
    @Test
    public void emptyTextAndMissingWeChat() {
        // Empty text sends nothing and gives only the toast. WeChat is not installed in this test,
        // so the empty-text check must come before the installed check.
        assertNull(confirm(""));
        assertEquals("请输入文本内容！", ShadowToast.getTextOfLatestToast());

        // Non-empty text with no com.tencent.mm package installed still sends nothing and shows
        // the dialog instead.
        assertNull(confirm("没有微信"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你还未安装微信", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Job 9: the tail list checks the saved tail; a tap saves another, which the post screen then uses. */
    @Test
    public void chosenTailIsShownAndUsed() {
        installWeChat();
        // The tail row opens the tail screen for a result, with FROM 0 standing for this screen.
        activity.findViewById(R.id.activity_main_text_tail).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectTailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("FROM", -1));

        // Built from the very Intent that was started, so the tail screen sees FROM 0 exactly as
        // it would on a device.
        SelectTailActivity tails = Robolectric.buildActivity(SelectTailActivity.class, open).setup().get();
        ListView list = tails.findViewById(R.id.list_tails);
        assertEquals(3, list.getAdapter().getCount());
        // Row 2 is the third of the three tails. It starts unchecked, while row 0, the saved
        // default, shows its checked icon.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("朋友圈助手", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("显示为“来自朋友圈助手”", ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.icon_checked).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.icon_checked).getVisibility());

        // Tapping a row's unchecked icon saves that tail. Re-binding the same row view then shows
        // it checked, and row 0 loses its check.
        row.findViewById(R.id.icon_unchecked).performClick();
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, row, list).findViewById(R.id.icon_checked).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.icon_checked).getVisibility());
        tails.findViewById(R.id.view_top_bar_left_text).performClick();
        assertTrue(tails.isFinishing());

        // No activity result is ever delivered here. The post screen picks up the new tail from
        // the saved choice when it pauses and resumes, and the next send uses the third tail's app
        // id.
        controller.pause().resume();
        assertEquals("朋友圈助手", ((TextView) activity.findViewById(R.id.activity_moments_picture_choose_config_text)).getText().toString());
        assertEquals("wx0000000000000003", confirm("换个尾巴").getStringExtra("appId"));
    }
}
