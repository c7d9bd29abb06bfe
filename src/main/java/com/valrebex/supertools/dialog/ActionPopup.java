/*
 * Full-width popup with three buttons. The first two share one caller-supplied click listener,
 * which must tell them apart by the clicked view, and the third dismisses the popup. A touch
 * listener on the content view also dismisses it when a touch is released above the top panel.
 */
package com.valrebex.supertools.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.valrebex.supertools.R;

public class ActionPopup extends PopupWindow {

	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	/**
	 * Package-visible so that ActionTouchListener can find the layoutTop panel inside it.
	 */
	View contentView;

	public ActionPopup(Activity activity,
			View.OnClickListener onClickListener) {
		super(activity);
		LayoutInflater layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = layoutInflater.inflate(R.layout.layout_action, null);
		firstButton = (Button) contentView.findViewById(R.id.camera);
		secondButton = (Button) contentView.findViewById(R.id.galery);
		thirdButton = (Button) contentView.findViewById(R.id.cancel);
		thirdButton.setOnClickListener(new ActionDismissListener(this));
		secondButton.setOnClickListener(onClickListener);
		firstButton.setOnClickListener(onClickListener);

		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);

		// Black at alpha 0x33 (about 20% opacity) behind the popup content.
		ColorDrawable dw = new ColorDrawable(0x33000000);
		setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new ActionTouchListener(this));


	}



}
