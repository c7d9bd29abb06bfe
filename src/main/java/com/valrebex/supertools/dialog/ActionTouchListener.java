/*
 * Touch handler for ActionPopup's content view that dismisses the popup when a finger lifts above
 * the layoutTop panel.
 */
package com.valrebex.supertools.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.valrebex.supertools.R;

class ActionTouchListener implements View.OnTouchListener {
    final ActionPopup popup;

    ActionTouchListener(ActionPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dismiss when the touch is released above the popup's panel
        final int top = popup.contentView.findViewById(R.id.layoutTop).getTop();
        final int y = (int)event.getY();
        if(event.getAction() == MotionEvent.ACTION_UP && y<top){
            popup.dismiss();
        }
        // Returning true consumes every touch delivered to the content view, not only the ones
        // that dismiss.
        return true;
    }
    
}
