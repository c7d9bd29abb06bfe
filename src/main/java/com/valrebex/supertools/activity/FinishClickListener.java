/*
 * Closes the ContactUsActivity it was built with on any click, serving as that screen's top-bar
 * back action.
 */
package com.valrebex.supertools.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    activity.finish();
  }

  final ContactUsActivity activity;
  FinishClickListener(ContactUsActivity contactUsActivity) {
    activity = contactUsActivity;
  }
}
