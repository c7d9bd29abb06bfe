/*
 * Builds an image share. The user picks a picture from the gallery or captures one, sees it in
 * place of the add button, can open it in EditImageActivity to delete it, and can choose a tail in
 * SelectTailActivity. The picture comes back through onActivityResult under request codes 1 and 2,
 * which fill picPath and bitmap, and code 3 clears them after a delete. onResume reads the saved
 * tail index and creates wxApi for the matching app id, which shareImage needs.
 */
package com.valrebex.supertools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.dialog.ActionPopup;
import com.valrebex.supertools.prefs.AppPrefs;
import com.valrebex.supertools.util.FileUtils;
import com.valrebex.supertools.util.ImageUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.umeng.a.b;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SendImageMomentsActivity extends BaseActivity implements View.OnClickListener {
  private IWXAPI wxApi;
  private TextView titleText;
  private ImageView imageView;
  AppPrefs settings;

  private int selectedIndex;
  private String[] titles;
  private String[] wxAppIds;
  private LinearLayout imageLayout;
  /**
   * Also stores the new file's absolute path in picPath, which the request code 2 branch of
   * onActivityResult later loads or deletes. The prefix is "super_", an eight-digit day stamp and
   * "_"; createTempFile then appends a generated number and ".jpg" inside ImageUtils.getPicDir().
   */
  final File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
    String imageFileName = "super_" + timeStamp + "_";
    // A new file each time, so a later capture or its cancel leaves earlier pictures alone.
    File image = File.createTempFile(imageFileName, ".jpg", ImageUtils.getPicDir());
    picPath = image.getAbsolutePath();
    return image;
  }

  /**
   * Concatenation binds tighter than the conditional, so type "img" with a clock of 12345 ms gives
   * "img12345", and a null type gives just "12345".
   */
  private String buildTransactionId(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
        + System.currentTimeMillis();
  }

  protected void shareImage(Bitmap sharedPic) {
    WXImageObject imgObj = new WXImageObject(sharedPic);
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;
    
    // The thumbnail is forced to 150 by 150 pixels whatever the picture's aspect ratio, with
    // filtering on.
    Bitmap thumb = Bitmap.createScaledBitmap(sharedPic, 150, 150, true);
    byte[] thumbData = FileUtils.compressBitmap(thumb, true);
    msg.thumbData = thumbData;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransactionId("img");

    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneTimeline;
    // wxApi is created in onResume, so this only works once the activity has resumed at least
    // once.
    wxApi.sendReq(req);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        if (null != data) {
          Uri originalUri = data.getData();
          if (originalUri != null) {
            // KITKAT and later resolve the path through getPathFromUri; older releases read the
            // MediaStore DATA column for the URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
              picPath = ImageUtils.getPathFromUri(context, originalUri);
            } else {
              String[] proj = { MediaStore.Images.Media.DATA };
              picPath = ImageUtils.getDataColumn(context, originalUri, null, proj);
            }

            ImageUtils.notifyGallery(this, picPath);
            bitmap = ImageUtils.loadBitmap(context, picPath);
            
            //根据原始照片中的信息，旋转偏转后的照片
            int degree = ImageUtils.getDegree(picPath);
            bitmap = ImageUtils.rotateBitmap(degree, bitmap);
            
            // When no bitmap results, the add button stays visible and bitmap stays null, so
            // tapping the button opens the chooser again.
            if (bitmap != null) {
              addImageView.setVisibility(View.GONE);
              imageView.setVisibility(View.VISIBLE);
              imageView.setImageBitmap(bitmap);
            }
            break;
          }
        }
        return;
      case 2:
        if (resultCode == Activity.RESULT_OK) {
          ImageUtils.notifyGallery(this, picPath);
          bitmap = ImageUtils.loadBitmap(context, picPath);
          
          //根据原始照片中的信息，旋转偏转后的照片
          int degree = ImageUtils.getDegree(picPath);
          bitmap = ImageUtils.rotateBitmap(degree, bitmap);
          if (bitmap != null) {
            addImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
          }
        } else {
          // A cancelled capture would otherwise leave the file prepared for it at picPath, so that
          // file is removed.
          ImageUtils.deleteFile(picPath);
        }
        break;
      case 3:
        // Only the extra is checked, not the result code 3 that DeleteClickListener sets; a result
        // without the extra keeps the picture.
        if (data != null && data.getBooleanExtra("IF_DELETE_PIC", false)) {
          if (bitmap != null) {
            // Recycling frees the pixels at once, and nulling the field lets the add button's
            // check in onClick open the chooser again.
            bitmap.recycle();
            bitmap = null;
          }
          addImageView.setVisibility(View.VISIBLE);
          imageView.setVisibility(View.GONE);
        }
      // Request 4 from the tail screen ends up here; the new tail takes effect because onResume
      // rereads the index when this screen returns.
      default:
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private View.OnClickListener popupListener = new SendImageChooseListener(SendImageMomentsActivity.this);
  
  private ImageView addImageView;
  private String picPath = null;

  private void initViews() {
    addImageView = (ImageView) findViewById(R.id.activity_moments_picture_choose_config);
    this.titleText = (TextView) findViewById(R.id.activity_moments_picture_choose_config_text);
    this.imageView = (ImageView) findViewById(R.id.activity_moments_picture_choose_config_result);

    addImageView.setOnClickListener(this);
    imageView.setOnClickListener(this);
    
    imageLayout = (LinearLayout) this.findViewById(R.id.activity_main_image_tail);
    imageLayout.setOnClickListener(this);
  }

  /**
   * The picture currently shown, or null when there is none.
   */
  Bitmap bitmap;
  ActionPopup dialog;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_moments_picture_choose_config:
        // With a picture loaded the click is ignored, and the add button is hidden at that point
        // anyway.
        if (bitmap == null) {
          dialog = new ActionPopup(SendImageMomentsActivity.this, popupListener);
          dialog.showAtLocation((View) findViewById(R.id.camera), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        break;
      case R.id.activity_moments_picture_choose_config_result:
        Intent intent = new Intent();
        intent.setClass(SendImageMomentsActivity.this, EditImageActivity.class);
        // EditImageActivity reads this path back from the same extra key to show the picture.
        intent.putExtra("INTENT_CODE_DEIT_PIC", picPath);
        startActivityForResult(intent, 3);
        break;
      case R.id.activity_main_image_tail:
        Intent mIntent = new Intent();
        mIntent.setClass(SendImageMomentsActivity.this, SelectTailActivity.class);
        // FROM 1 tells SelectTailActivity it was opened from the image screen.
        mIntent.putExtra("FROM", 1);
        startActivityForResult(mIntent, 4);
        b.a(context, "图文页签名");
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_moments_picture_choose_config);
    
    settings = AppPrefs.getInstance(context);
    titles = context.getResources().getStringArray(R.array.titles);
    wxAppIds = context.getResources().getStringArray(R.array.wx_app_ids);
    b.a(context, "图文页");
    //初始化topbar
    setLeftTextListener(new SendImageBackListener(SendImageMomentsActivity.this));
    setRightTextListener(new SendImageConfirmListener(SendImageMomentsActivity.this));

    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The tail index indexes both wxAppIds and titles, so it must stay below the length of both
    // arrays.
    selectedIndex = settings.getShareAppIndex();
    // Rebuilt on each resume so that a tail chosen in SelectTailActivity applies once this screen
    // is back.
    wxApi = WXAPIFactory.createWXAPI(context, wxAppIds[selectedIndex]);
    titleText.setText(titles[selectedIndex]);
  }
}
