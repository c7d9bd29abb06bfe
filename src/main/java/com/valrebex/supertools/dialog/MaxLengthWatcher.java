/*
 * Caps an EditText at maxLength characters by cutting off the excess after each change and moving
 * the cursor back into range.
 */
package com.valrebex.supertools.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaxLengthWatcher implements TextWatcher {

    private int maxLength = 0;
    private EditText editText = null;

    public MaxLengthWatcher(int maxLength, EditText editText) {

        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Editable editable = editText.getText();
        int len = editable.length();

        // The setText call below fires this method again, but the text then has exactly maxLength
        // characters, so this branch is skipped. Example: with maxLength 5, text "abcdefg" with
        // the cursor at 7 becomes "abcde" with the cursor at 5.
        if (len > maxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLength);
            editText.setText(newStr);
            editable = editText.getText();

            int newLen = editable.length();
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

}
