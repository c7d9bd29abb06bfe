/*
 * Robolectric tests for the picture-sharing screen. A chooser dialog leads to the camera (request
 * 2), the gallery (request 1) or cancel. The returned picture is stored turned by a quarter and
 * must appear upright. It must also be shareable with a thumbnail and removable through
 * EditImageActivity (request 3). Pictures gives the content-Uri case a provider to query.
 * turnedPicture and assertUpright fix one test picture and the checks that prove its rotation.
 */
package com.valrebex.supertools.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.TestSupport;
import com.valrebex.supertools.prefs.AppPrefs;
import com.valrebex.supertools.util.ImageUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SendImageMomentsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SendImageMomentsActivity activity;

    /** A picture provider that knows one row, whose _data is the path its Uri carries. */
    public static class Pictures extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever projection asks for, and its one row holds the
            // Uri's path parameter. A Uri without that parameter therefore yields a null path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {uri.getQueryParameter("path")});
            return cursor;
        }
        public String getType(Uri uri) { return "image/jpeg"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
        // Mounted external storage lets getPicDir create its folder for captures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(SendImageMomentsActivity.class).setup().get();
    }

    /** Opens the chooser and taps one of its buttons; gives what that started, if anything. */
    private IntentForResult choose(int button) {
        activity.findViewById(R.id.activity_moments_picture_choose_config).performClick();
        assertTrue(activity.dialog.isShowing());
        // The buttons live in the dialog's content view, not in the activity's layout.
        activity.dialog.getContentView().findViewById(button).performClick();
        assertFalse(activity.dialog.isShowing());
        // Null when the button started nothing, as cancel does.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** A 40x20 picture, red on its left, stored turned by a quarter: upright it is 20x40, red on top. */
    private File turnedPicture(File file) throws Exception {
        // ORIENTATION_ROTATE_90 makes getDegree give 90, and rotateBitmap's clockwise turn moves
        // the left edge to the top.
        return TestSupport.writeJpeg(file, 40, 20, ExifInterface.ORIENTATION_ROTATE_90);
    }

    static void assertUpright(Bitmap shown) {
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // (10,5) lies in the top half and (10,35) in the bottom; the 200 thresholds allow for
        // JPEG's colour error.
        assertTrue(Color.red(shown.getPixel(10, 5)) > 200);
        assertTrue(Color.blue(shown.getPixel(10, 35)) > 200);
    }

    private void assertShown() {
        // Once a picture is shown, the chooser area hides and the result image takes its place.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_moments_picture_choose_config).getVisibility());
        ImageView result = activity.findViewById(R.id.activity_moments_picture_choose_config_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertUpright(((BitmapDrawable) result.getDrawable()).getBitmap());
    }

    /** Gives the picture as a gallery pick of the Uri. */
    private void pick(Uri uri) {
        IntentForResult pick = choose(R.id.galery);
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The gallery answers with the picked Uri in the result's data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Job 7: a taken picture shows upright; confirm shares it with a 150x150 thumbnail. */
    @Test
    public void takenPictureShowsUprightAndIsShared() throws Exception {
        IntentForResult capture = choose(R.id.camera);
        assertEquals(2, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a file Uri, so its path is the file the screen will read.
        File photo = new File(output.getPath());
        assertEquals(ImageUtils.getPicDir(), photo.getParentFile());

        // The test writes the capture file itself, then answers RESULT_OK with no data, since a
        // capture is read from the output path.
        turnedPicture(photo);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertShown();

        // These helpers from SendTextMomentsActivityTest mark the share target as installed and
        // read back the intent sent to it.
        SendTextMomentsActivityTest.installWeChat();
        activity.findViewById(R.id.view_top_bar_right_text).performClick();
        Intent sent = SendTextMomentsActivityTest.sentToWeChat(activity);
        assertEquals("wx0000000000000001", sent.getStringExtra("appId"));
        // The shared full picture is the upright one, not the stored file's pixels.
        assertUpright(BitmapFactory.decodeByteArray(sent.getByteArrayExtra("image"), 0, sent.getByteArrayExtra("image").length));
        Bitmap thumb = BitmapFactory.decodeByteArray(sent.getByteArrayExtra("thumb"), 0, sent.getByteArrayExtra("thumb").length);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
        // A successful share records send status 1.
        assertEquals(1, AppPrefs.getInstance(activity).getSendStatus());

        // A later capture that day, cancelled, leaves this picture.
        activity = Robolectric.buildActivity(SendImageMomentsActivity.class).setup().get();
        shadowOf(activity).receiveResult(choose(R.id.camera).intent, Activity.RESULT_CANCELED, null);
        assertTrue(photo.exists());
    }

    /** A picked file or content Uri shows upright; one without a file path shows nothing. */
    @Test
    public void pickedPictureShowsUpright() throws Exception {
        // A file Uri resolves straight to its path.
        pick(Uri.fromFile(turnedPicture(folder.newFile("file.jpg"))));
        assertShown();

        activity = Robolectric.buildActivity(SendImageMomentsActivity.class).setup().get();
        // Registers Pictures under the test.pictures authority so the content Uris below reach it.
        Robolectric.buildContentProvider(Pictures.class).create("test.pictures");
        pick(Uri.parse("content://test.pictures/images/2"));
        // The row's path is null, so nothing is decoded and no bitmap is set.
        assertNull(activity.bitmap);
        File picture = turnedPicture(folder.newFile("content.jpg"));
        // Uri.encode keeps the path's slashes inside the single path parameter; getQueryParameter
        // decodes them again.
        pick(Uri.parse("content://test.pictures/images/1?path=" + Uri.encode(picture.getPath())));
        assertShown();
    }

    /** Cancel closes the chooser; a cancelled capture deletes its file; no picture or no WeChat shares nothing. */
    @Test
    public void cancelsAndRefusals() throws Exception {
        // Cancel closes the dialog and starts nothing.
        assertNull(choose(R.id.cancel));

        IntentForResult capture = choose(R.id.camera);
        File photo = turnedPicture(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture deletes the file it was to fill.
        assertFalse(photo.exists());
        assertNull(activity.bitmap);

        activity.findViewById(R.id.view_top_bar_right_text).performClick();
        // Confirming with no picture only shows a toast.
        assertEquals("请添加图片！", ShadowToast.getTextOfLatestToast());

        pick(Uri.fromFile(turnedPicture(folder.newFile("file.jpg"))));
        activity.findViewById(R.id.view_top_bar_right_text).performClick();
        // Without the share target installed, nothing is sent and a dialog explains why; its
        // positive button just closes it.
        assertNull(SendTextMomentsActivityTest.sentToWeChat(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("安装微信才可以用该功能哦~", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Job 8: the shown picture opens upright in EditImageActivity; its delete drops the picture. */
    @Test
    public void editScreenDeletesPicture() throws Exception {
        File picture = turnedPicture(folder.newFile("file.jpg"));
        pick(Uri.fromFile(picture));
        activity.findViewById(R.id.activity_moments_picture_choose_config_result).performClick();
        IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, open.requestCode);
        // The picture's file path travels to EditImageActivity as an extra.
        assertEquals(picture.getPath(), open.intent.getStringExtra("INTENT_CODE_DEIT_PIC"));

        // Built with the very intent the screen started, so it reads the same extra.
        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, open.intent).setup().get();
        ImageView shown = edit.findViewById(R.id.activity_moments_detail_image);
        assertUpright(((BitmapDrawable) shown.getDrawable()).getBitmap());

        edit.findViewById(R.id.view_top_bar_right_image).performClick();
        // The editor's cancel closes it and leaves the edit screen open.
        edit.editor.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(edit.editor.isShowing());
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.view_top_bar_right_image).performClick();
        edit.editor.getContentView().findViewById(R.id.currentActive).performClick();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The result code is 3, not RESULT_OK, and IF_DELETE_PIC tells the caller to drop its
        // picture.
        assertEquals(3, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        assertTrue(result.getBooleanExtra("IF_DELETE_PIC", false));

        // Feeding that result back clears the bitmap and restores the chooser area.
        shadowOf(activity).receiveResult(open.intent, 3, result);
        assertNull(activity.bitmap);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_moments_picture_choose_config).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_moments_picture_choose_config_result).getVisibility());
    }
}
