/*
 * Click listener that dismisses the ActionPopup it was given; ActionPopup attaches it to its
 * cancel button.
 */
package com.valrebex.supertools.dialog;

import android.view.View;

class ActionDismissListener implements View.OnClickListener {
    final ActionPopup popup;

    ActionDismissListener(ActionPopup popup) {
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
