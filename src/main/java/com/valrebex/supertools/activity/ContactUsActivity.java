/*
 * Feedback screen: the user types text that is kept as a draft in AppPrefs and sent by
 * FeedbackSubmitTask when the send image is tapped. onCreate sets the layout, loads AppPrefs,
 * fills the top bar and shows the app version name in the count text. onResume puts the saved
 * draft back into the input, while onPause and onDestroy store whatever the input holds at that
 * moment. After a successful submit the task clears the input, so the next pause stores an empty
 * draft.
 */
package com.valrebex.supertools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrebex.supertools.R;
import com.valrebex.supertools.prefs.AppPrefs;
import com.valrebex.supertools.util.AppHelper;
import com.valrebex.supertools.util.HttpHelper;
import com.umeng.a.b;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {
  private TextView countText;
  private ImageView sendButton;
  EditText inputText;
  private AppPrefs settings;
  //保存草稿
  private void saveDraft() {
    // The draft is stored through setContactUsInput and read back in onResume.
    settings.setContactUsInput(inputText.getText().toString());
  }

  @Override
  public void onClick(View v) {
    // Only sendButton uses this listener, so every click is a send attempt; empty input stops here
    // with a toast and starts no task.
    if (TextUtils.isEmpty(inputText.getText().toString())) {
      Toast.makeText(context, "请输入内容!", Toast.LENGTH_SHORT).show();
    } else {
      b.a(context, "提交建议");
      // The network check runs before the task is created, so a tap while offline shows a toast
      // and sends no request.
      if (HttpHelper.isNetworkAvailable(context)) {
        new FeedbackSubmitTask(ContactUsActivity.this).execute();
      } else {
        Toast.makeText(context, "网络不给力，请检查网络……", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_us);
    settings = AppPrefs.getInstance(context);

    //初始化topbar
    setTitleText(getResources().getString(R.string.contact_us_title));
    setLeftTextListener(new FinishClickListener(ContactUsActivity.this));

    inputText = (EditText) findViewById(R.id.activity_contact_us_content);
    //监听滚动事件
    inputText.setMovementMethod(ScrollingMovementMethod.getInstance());

    sendButton = (ImageView) findViewById(R.id.activity_contact_us_commit);
    sendButton.setOnClickListener(this);
    countText = (TextView) findViewById(R.id.activity_contact_us_count);
    countText.setText(String.format(getResources().getString(R.string.contact_us_product_and_version_code),
        AppHelper.getVersionName(context)));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    saveDraft();
  }

  @Override
  protected void onPause() {
    super.onPause();
    saveDraft();
  }

  @Override
  protected void onResume() {
    super.onResume();
    String draft = settings.getContactUsInput();
    inputText.setText(draft);
  }
}
