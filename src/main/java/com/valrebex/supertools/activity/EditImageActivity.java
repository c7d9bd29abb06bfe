/*
 * Full-screen view of the picture whose path arrives in the INTENT_CODE_DEIT_PIC extra. The right
 * top-bar image is wired to an EditImagePopupListener. loadPic shows the picture rotated by
 * ImageUtils.getDegree. DeleteClickListener reads editor and context from this activity to dismiss
 * the popup and return the delete result.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.dialog.SharePopup;
import com.valrebex.supertools.util.ImageUtils;

import java.io.File;

public class EditImageActivity extends BaseActivity {
  View.OnClickListener deleteListener = new DeleteClickListener(this);

  SharePopup editor;

  private Intent intent;
  private ImageView imageView;
  private String picPath;
  
  private void loadPic() {
    intent = getIntent();
    picPath = intent.getStringExtra("INTENT_CODE_DEIT_PIC");
    imageView = (ImageView) findViewById(R.id.activity_moments_detail_image);
    // A missing or empty path, or a file that no longer exists, leaves the image view without a
    // picture.
    if(!TextUtils.isEmpty(picPath)&& new File(picPath).exists()){
      Bitmap bitmap = ImageUtils.loadBitmap(context, picPath);
      Bitmap finalBitmap = ImageUtils.rotateBitmap(ImageUtils.getDegree(picPath), bitmap);
      imageView.setImageBitmap(finalBitmap);
    }
  }
  
  /**
   * Unlike the base version, this also sets the edit drawable before showing the image.
   */
  @Override
  public void setRightImageListener(View.OnClickListener listener) {
    ImageView rightImage = (ImageView) findViewById(R.id.view_top_bar_right_image);
    if (rightImage != null) {
      rightImage.setImageResource(R.drawable.topbar_btn_edit_p);
      rightImage.setVisibility(View.VISIBLE);
      rightImage.setOnClickListener(listener);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_moments_image_detail);
    setLeftTextListener(new EditImageBackListener(EditImageActivity.this));
    setRightImageListener(new EditImagePopupListener(EditImageActivity.this));
    loadPic();
    
  }

}
