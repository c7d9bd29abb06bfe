/*
 * Closes the owning edit-image screen when its back control is clicked, by finishing the activity
 * it was constructed with.
 */
package com.valrebex.supertools.activity;

import android.view.View;

class EditImageBackListener implements View.OnClickListener {
    final EditImageActivity activity;

    EditImageBackListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
