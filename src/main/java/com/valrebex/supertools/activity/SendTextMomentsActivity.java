/*
 * Builds a text share: the user types into an EditText watched by MaxLengthWatcher with a limit of
 * 560, and can pick a tail in SelectTailActivity whose title appears in titleText. onResume reads
 * the saved tail index, creates wxApi for the app id at that index and shows its title. shareText
 * then posts the text, as both object and description, to the timeline through that wxApi.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.dialog.MaxLengthWatcher;
import com.valrebex.supertools.prefs.AppPrefs;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.umeng.a.b;

public class SendTextMomentsActivity extends BaseActivity implements View.OnClickListener {
  private IWXAPI wxApi;

  AppPrefs settings;
  private int selectedIndex;
  private String[] titles;
  private String[] wxAppIds;
  EditText editText;
  private TextView titleText;
  private LinearLayout layout;
  
  private void initViews() {
    editText = (EditText) findViewById(R.id.activity_moments_config_text);
    editText.addTextChangedListener(new MaxLengthWatcher(560, editText));
    layout = (LinearLayout) this.findViewById(R.id.activity_main_text_tail);
    layout.setOnClickListener(this);
    titleText = (TextView) this.findViewById(R.id.activity_moments_picture_choose_config_text);
  }
  
  private String buildTransactionId(final String type) {
    // Concatenation is applied before the conditional, so "text" with a clock of 987 ms gives
    // "text987", and a null type gives "987".
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }
  
  protected void shareText(String text) {
    WXTextObject textObj = new WXTextObject();
    textObj.text = text;

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = textObj;
    msg.description = text;
    
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransactionId("text");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneTimeline;
    // wxApi is set in onResume, so this needs the screen to have resumed first.
    wxApi.sendReq(req);
  }
  
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_main_text_tail:
        b.a(context, "文字页签名");
        Intent intent = new Intent();
        intent.setClass(SendTextMomentsActivity.this, SelectTailActivity.class);
        // FROM 0 marks the text screen for SelectTailActivity. This class does not override
        // onActivityResult, so the choice is picked up in onResume instead.
        intent.putExtra("FROM", 0);
        startActivityForResult(intent, 4);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_moments_text_config);
    
    settings = AppPrefs.getInstance(context);
    titles = context.getResources().getStringArray(R.array.titles);
    wxAppIds = context.getResources().getStringArray(R.array.wx_app_ids);
    b.a(context, "文字页");
    //初始化topbar
    setLeftTextListener(new SendTextBackListener(SendTextMomentsActivity.this));
    setRightTextListener(new SendTextConfirmListener(SendTextMomentsActivity.this));

    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The saved tail index indexes both arrays, so it must stay below the length of each.
    selectedIndex = settings.getShareAppIndex();
    // Recreated on every resume so that a tail picked in SelectTailActivity is used once this
    // screen is back.
    wxApi = WXAPIFactory.createWXAPI(context, wxAppIds[selectedIndex]);
    titleText.setText(titles[selectedIndex]);
  }
}
