/*
 * Lists the tails from TailAdapter, where picking a row saves its index to AppPrefs for the
 * sharing screens to read when they resume. The FROM extra only selects which page name goes to
 * b.a. A value of 0, which is also the default when the extra is absent, means the text screen,
 * and any other value means the image screen.
 */
package com.valrebex.supertools.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.adapter.TailAdapter;
import com.umeng.a.b;

public class SelectTailActivity extends BaseActivity {
  int fromType;

  private ListView listView;
  private TailAdapter adapter;

  private void initList() {
    listView = (ListView) findViewById(R.id.list_tails);
    adapter = new TailAdapter(context);
    listView.setAdapter(adapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tail);
    fromType = getIntent().getIntExtra("FROM", 0);
    if (fromType == 0) {
      b.a(context, "文字签名页");
    } else {
      b.a(context, "图文签名页");
    }
    //初始化topbar
    setTitleText(getResources().getString(R.string.tail_title));
    setLeftTextListener(new SelectTailBackListener(SelectTailActivity.this));
    initList();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
