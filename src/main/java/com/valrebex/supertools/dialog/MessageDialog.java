/*
 * Themed dialog whose header, message, hint and two buttons are filled in by setters after
 * construction. The constructor inflates message_dialog and sizes the window. Each setter looks up
 * its view in contentView and makes it visible. The button setters also show the shared button
 * container and wire the button view to a DialogCallback through DialogButtonListener. A button
 * click dismisses the dialog only if the callback does so.
 */
package com.valrebex.supertools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.util.AppHelper;

public class MessageDialog extends Dialog {

    private Context context;
    private View contentView;
    private LinearLayout messageContainer;

    public MessageDialog(Context context) {

        super(context, R.style.ThemeDialog);
        this.context = context;
        initView();
    }

    private void initView() {

        contentView = LayoutInflater.from(context).inflate(
                R.layout.message_dialog, null);

        setContentView(contentView);
        messageContainer = (LinearLayout) contentView.findViewById(R.id.message_container);
        LayoutParams lp = this.getWindow().getAttributes();
        // The width is 80% of the screen width, so a 1080 px screen gives 864; the height follows
        // the content.
        lp.width = (int) ((AppHelper.getScreenWidth(this.getContext())) * 0.8);
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);
        // A touch outside the window cancels the dialog.
        this.setCanceledOnTouchOutside(true);
    }

    public void setHeader(String string) {

        TextView headerText = (TextView) contentView.findViewById(R.id.header);
        // isShown is also false when an ancestor is hidden or the dialog is not yet showing, so
        // setting VISIBLE here does no harm when the view is already visible.
        if(!headerText.isShown()) {
            headerText.setVisibility(View.VISIBLE);
        }
        headerText.setText(string);
    }

    public void setPositiveButton(String positiveString, DialogCallback callback) {

        if(!messageContainer.isShown()) {
            messageContainer.setVisibility(View.VISIBLE);
        }
        TextView positiveText = (TextView) contentView
                .findViewById(R.id.positive);
        if(!positiveText.isShown()) {
            positiveText.setVisibility(View.VISIBLE);
        }
        positiveText.setText(positiveString);
        // Each call installs a new listener and replaces the previous callback on this view.
        DialogButtonListener listener = new DialogButtonListener(this, callback);
        positiveText.setOnClickListener(listener);

    }

    /**
     * GONE takes the hint out of the layout instead of leaving a blank gap.
     */
    public void setHintVisible(boolean visible) {
        TextView hintText = (TextView) contentView.findViewById(R.id.hint);
        if(visible) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
        }
    }

    public void setMessage(String message) {

        TextView messageText = (TextView) contentView
                .findViewById(R.id.message);
        if(!messageText.isShown()) {
            messageText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);
    }

    public void setNegativeButton(String negativeString, DialogCallback callback) {

        if(!messageContainer.isShown()) {
            messageContainer.setVisibility(View.VISIBLE);
        }
        TextView negativeText = (TextView) contentView
                .findViewById(R.id.negative);
        if(!negativeText.isShown()) {
            negativeText.setVisibility(View.VISIBLE);
        }
        negativeText.setText(negativeString);
        DialogButtonListener listener = new DialogButtonListener(this, callback);
        negativeText.setOnClickListener(listener);
    }

}
