/*
 * An EditText that, while building its input connection, removes the flag that stops the keyboard
 * from offering an action key. Multi-line text views set that flag, so this lets such a field show
 * its IME action in place of a newline key.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class ActionEditText extends EditText {
    public ActionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super runs first because it fills outAttrs, and the flags must be adjusted after that.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        int imeOptions = outAttrs.imeOptions;
        int imeActions = imeOptions & EditorInfo.IME_MASK_ACTION;
        if (imeActions == EditorInfo.IME_ACTION_DONE) {
            outAttrs.imeOptions = imeOptions ^ imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Checks the value read before the DONE branch changed anything, then clears only this
        // flag bit.
        if ((imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }
}
