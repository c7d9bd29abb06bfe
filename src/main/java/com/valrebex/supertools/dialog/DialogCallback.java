/*
 * Action run when a MessageDialog button is clicked; it receives that dialog.
 */
package com.valrebex.supertools.dialog;

public interface DialogCallback {
	void onAction(MessageDialog dialog);
}
