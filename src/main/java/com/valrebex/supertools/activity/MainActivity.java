/*
 * Home screen with two rows that open the text and the image sharing screens, plus a settings
 * button in the top bar. onCreate sets the layout, enables PushAgent, wires the top bar and both
 * rows, and may start MainUpdateCheckThread depending on AppPrefs. The row wiring in initViews
 * needs the layout from setContentView to be in place first.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.valrebex.supertools.R;
import com.valrebex.supertools.dialog.MessageDialog;
import com.valrebex.supertools.prefs.AppPrefs;
import com.umeng.a.b;
import com.umeng.message.PushAgent;

public class MainActivity extends BaseActivity implements View.OnClickListener {
  
  private LinearLayout textLayout;
  private LinearLayout imageLayout;
  /**
   * One Intent is reused for both rows; each click resets its target class and overwrites
   * WX_STATUS under the same key, so nothing from an earlier click carries over.
   */
  private Intent intent = null;
  MessageDialog dialog;

  AppPrefs settings = null;
  
  private void initViews() {
    intent = new Intent();
    
    textLayout = (LinearLayout) this.findViewById(R.id.activity_main_text);
    imageLayout = (LinearLayout) this.findViewById(R.id.activity_main_image);
 
    textLayout.setOnClickListener(this);
    imageLayout.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_main_text:
        b.a(context, "发文字");
        intent.setClass(MainActivity.this, SendTextMomentsActivity.class);
        // WX_STATUS is 0 for the text screen and 1 for the image screen.
        intent.putExtra("WX_STATUS", 0);
        startActivity(intent);
        break;
      case R.id.activity_main_image:
        b.a(context, "发图文");
        intent.setClass(MainActivity.this, SendImageMomentsActivity.class);
        intent.putExtra("WX_STATUS", 1);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  Handler handler = new MainUpdateHandler(MainActivity.this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    settings = AppPrefs.getInstance(context);
    PushAgent.getInstance(context).enable();
    //初始化topbar
    setTitleText(getResources().getString(R.string.main_title));

    b.a(context, "主页");
    setRightImageListener(new MainSettingsClickListener(MainActivity.this));

    initViews();

    // The update check thread starts only while isUpdateDialogShown() returns false.
    if (!settings.isUpdateDialogShown()) {
    	new MainUpdateCheckThread(MainActivity.this).start();
    }
  }
}
