/*
 * Forwards a MessageDialog button click to its DialogCallback together with the dialog; the
 * callback is called without a check, so it must not be null.
 */
package com.valrebex.supertools.dialog;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {
    private DialogCallback callback = null;
    final MessageDialog dialog;
    
    public DialogButtonListener(MessageDialog dialog, DialogCallback callback){
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public void onClick(View v) {

        callback.onAction(dialog);

    }

}
