/*
 * Sends the ContactUsActivity input as feedback off the main thread. onPreExecute shows a
 * MessageDialog, and doInBackground builds a ContentInfo from the input text and posts it through
 * FeedbackApi. onPostExecute then hands the response to showResult, which dismisses the dialog and
 * reports the outcome.
 */
package com.valrebex.supertools.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.valrebex.supertools.dialog.MessageDialog;
import com.valrebex.supertools.net.FeedbackApi;
import com.valrebex.supertools.deviceinfo.ContentInfo;
import com.valrebex.supertools.response.BaseResponse;
import com.umeng.a.b;

class FeedbackSubmitTask extends AsyncTask<String, Integer, BaseResponse> {
  MessageDialog progressDialog;
  
  FeedbackSubmitTask(ContactUsActivity contactUsActivity) {
    activity = contactUsActivity;
  }

  protected BaseResponse submitFeedback(String... args) {
    ContentInfo info = new ContentInfo(activity.context, activity.inputText.getText().toString());
    FeedbackApi api = new FeedbackApi();
    return api.requestFeedback(activity.context, info);
    
  }
  
  @Override
  protected BaseResponse doInBackground(String... args) {
    return submitFeedback(args);
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog = new MessageDialog(activity.context);
    progressDialog.setHeader("正在提交反馈，请稍后……");
    progressDialog.show();
  }

  // 显示提交结果
  protected void showResult(BaseResponse response) {
    super.onPostExecute(response);
      progressDialog.dismiss();
      // A null response and a non-zero error code both count as failure. Only error code 0 clears
      // the input, and ContactUsActivity then saves that empty text as the draft on its next
      // pause.
      if (response != null && response.getErrorCode() == 0) {
        activity.inputText.setText("");
        b.a(activity.context, "提交建议成功");
        Toast.makeText(activity.context, "反馈成功！", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(activity.context, "网络不给力，提交失败，请稍后重试……", Toast.LENGTH_SHORT)
            .show();
      }
  }
  
  // 这里返回的就是doInBackground的执行结果，传递给showResult()
  @Override
  protected void onPostExecute(BaseResponse response) {
    showResult(response);
  }

  final ContactUsActivity activity;
}
