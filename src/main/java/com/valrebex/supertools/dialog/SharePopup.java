/*
 * Full-width popup with one action item, handled by the caller's listener, and a cancel item that
 * dismisses it. Releasing a touch above the layoutTop panel also dismisses it through
 * MenuTouchListener.
 */
package com.valrebex.supertools.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrebex.supertools.R;

public class SharePopup extends PopupWindow {

    private TextView firstItem;
    private TextView secondItem;
    /**
     * Package-visible so that MenuTouchListener can reach the layoutTop panel.
     */
    View       contentView;

	public SharePopup(Activity activity,View.OnClickListener onClickListener){
		super(activity);
		LayoutInflater layoutInflater =(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = layoutInflater.inflate(R.layout.layout_share, null);
		firstItem = (TextView)contentView.findViewById(R.id.currentActive);
		secondItem = (TextView)contentView.findViewById(R.id.cancel);
		secondItem.setOnClickListener(new MenuDismissListener(this));
		firstItem.setOnClickListener(onClickListener);
		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);

		// Black at alpha 0x33 (about 20% opacity) behind the popup content.
		ColorDrawable dw = new ColorDrawable(0x33000000);
		setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new MenuTouchListener(this));
	}
     
     

}
