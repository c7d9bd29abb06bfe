/*
 * Shows the splash layout and posts message 1 to a SplashHandler with a 1500 ms delay; onDestroy
 * withdraws that message if it has not run yet.
 */
package com.valrebex.supertools.activity;

import android.os.Bundle;
import android.os.Handler;

import com.valrebex.supertools.R;
import com.umeng.a.b;

public class SplashActivity extends BaseActivity {
  
  private Handler handler = new SplashHandler(SplashActivity.this);
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    handler.sendEmptyMessageDelayed(1, 1500);
    b.a(context, "开屏页");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Leaving during the delay, with back, opens no main screen afterwards.
    handler.removeMessages(1);
  }
}
