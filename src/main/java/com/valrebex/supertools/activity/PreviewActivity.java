/*
 * Static preview screen: onCreate sets the preview layout, titles the top bar and gives its left
 * text a PreviewBackListener.
 */
package com.valrebex.supertools.activity;

import android.os.Bundle;

import com.valrebex.supertools.R;
import com.umeng.a.b;

public class PreviewActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preview);
    b.a(context, "效果预览页");
    //初始化topbar
    setTitleText(getResources().getString(R.string.preview_title));
    setLeftTextListener(new PreviewBackListener(PreviewActivity.this));
  }
}
