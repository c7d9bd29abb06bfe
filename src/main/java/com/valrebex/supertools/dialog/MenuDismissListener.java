/*
 * Click listener that dismisses the SharePopup it holds; SharePopup attaches it to its cancel
 * item.
 */
package com.valrebex.supertools.dialog;

import android.view.View;

class MenuDismissListener implements View.OnClickListener {
    final SharePopup popup;

    MenuDismissListener(SharePopup popup) {
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
