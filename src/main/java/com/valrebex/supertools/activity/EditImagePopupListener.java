/*
 * On click, builds a fresh SharePopup bound to the activity's deleteListener and stores it in the
 * activity's editor field, replacing any earlier reference. It then shows the popup at the bottom
 * center of the R.id.main view, with zero offsets.
 */
package com.valrebex.supertools.activity;

import android.view.Gravity;
import android.view.View;

import com.valrebex.supertools.R;
import com.valrebex.supertools.dialog.SharePopup;

class EditImagePopupListener implements View.OnClickListener {
    final EditImageActivity activity;

    EditImagePopupListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor = new SharePopup(activity, activity.deleteListener);
        activity.editor.showAtLocation((View) activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
