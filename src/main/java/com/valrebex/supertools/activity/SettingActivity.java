/*
 * Settings screen with two rows: the one with id activity_main_text_tail opens PreviewActivity,
 * and the contact row opens ContactUsActivity, both without asking for a result. onCreate titles
 * the top bar and hooks SettingBackListener to its left text. It then wires the rows, which must
 * come after setContentView for the lookups to find them.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valrebex.supertools.R;
import com.umeng.a.b;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
  private LinearLayout previewLayout;
  private LinearLayout contactLayout;

  private void initViews() {
    previewLayout = (LinearLayout) this.findViewById(R.id.activity_main_text_tail);
    contactLayout = (LinearLayout) this.findViewById(R.id.activity_setting_contact);
    previewLayout.setOnClickListener(this);
    contactLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_main_text_tail:
        b.a(context, "效果预览");
        Intent intent = new Intent(SettingActivity.this, PreviewActivity.class);
        startActivity(intent);
        break;
      case R.id.activity_setting_contact:
        b.a(context, "联系我们");
        Intent mIntent = new Intent(SettingActivity.this, ContactUsActivity.class);
        startActivity(mIntent);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    //初始化topbar
    setTitleText(getResources().getString(R.string.setting_title));
    setLeftTextListener(new SettingBackListener(SettingActivity.this));

    initViews();
  }
}
