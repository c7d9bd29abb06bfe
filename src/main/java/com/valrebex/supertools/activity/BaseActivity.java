/*
 * Gives its subclasses a shared top bar and common lifecycle hooks. Each top-bar setter looks up
 * its view in the current layout, makes it visible and attaches a listener or text. When the
 * layout has no such view, the setter does nothing, so subclasses call these setters after
 * setContentView. onCreate stores the activity in context, which subclasses and their helper
 * listeners and tasks read, and reports app start to PushAgent.
 */
package com.valrebex.supertools.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.supertools.R;
import com.umeng.a.b;
import com.umeng.message.PushAgent;

public class BaseActivity extends Activity {
  public void setLeftTextListener(View.OnClickListener listener) {
    TextView tv = (TextView) findViewById(R.id.view_top_bar_left_text);
    if (tv != null) {
      tv.setVisibility(View.VISIBLE);
      tv.setOnClickListener(listener);
    }
  }
  
  public void setTitleText(String title) {
    TextView tv = (TextView) findViewById(R.id.view_top_bar_title);
    if (tv != null) {
      tv.setVisibility(View.VISIBLE);
      tv.setText(title);
    }
  }
  
  public void setRightImageListener(View.OnClickListener listener) {
    ImageView iv = (ImageView) findViewById(R.id.view_top_bar_right_image);
    if (iv != null) {
      iv.setVisibility(View.VISIBLE);
      iv.setOnClickListener(listener);
    }
  }

  public void setRightTextListener(View.OnClickListener listener) {
    TextView tv = (TextView) findViewById(R.id.view_top_bar_right_text);
    if (tv != null) {
      tv.setVisibility(View.VISIBLE);
      tv.setOnClickListener(listener);
    }
  }

  /**
   * Same object as this, set in onCreate; it is null until onCreate runs, so subclass field
   * initializers and constructors must not read it.
   */
  Context context;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    //推送消息在APP启动的时候使用以下函数来完成相关统计
    PushAgent.getInstance(context).onAppStart();
  }

  protected void onDestroy() {
    super.onDestroy();
  }

  protected void onPause() {
    super.onPause();
    b.a(this);
  }

  protected void onRestart() {
    super.onRestart();
  }

  protected void onResume() {
    super.onResume();
    b.b(this);
  }
}
