/*
 * Handles clicks in EditImageActivity's popup: the currentActive view finishes the activity with
 * result code 3 and IF_DELETE_PIC set to true, which SendImageMomentsActivity reads to drop its
 * picture. The popup in editor is dismissed after any click, so editor must already be set before
 * this runs.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrebex.supertools.R;

class DeleteClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.currentActive: {
        Toast.makeText(activity.context, "删除成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("IF_DELETE_PIC", true);
        activity.setResult(3, intent);
        activity.finish();
        break;
      }
      default:
        break;
    }
    activity.editor.dismiss();
  }

  DeleteClickListener(EditImageActivity editImageActivity) {
    activity = editImageActivity;
  }

  final EditImageActivity activity;
}
