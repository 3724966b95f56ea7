/*
 * An EditText that accepts digits and spaces and rewrites its text after each change into groups
 * of four digits. The watcher strips all spaces, regroups, and replaces the text only when the
 * result differs, while a flag stops the replacement from re-entering it. getBankCardText returns
 * the digits with spaces removed.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Bank card number input: digits only, shown in groups of four ("6222 0202 ..."); getBankCardText
 * gives the digits without spaces.
 */
public class BandCardEditText extends AppCompatEditText {

    /**
     * Set while the watcher is rewriting the text, because its own replace triggers
     * afterTextChanged again.
     */
    private boolean mFormatting;

    public BandCardEditText(Context context) {
        this(context, null);
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The space is allowed alongside the digits so text holding the grouping spaces stays
        // acceptable.
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) return;
                mFormatting = true;
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before every fourth digit, e.g. "622202021" becomes "6222 0202
                    // 1".
                    if (i > 0 && i % 4 == 0) grouped.append(' ');
                    grouped.append(digits.charAt(i));
                }
                // Skipping an unchanged text avoids a needless edit each time the text already has
                // its grouping.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
                mFormatting = false;
            }
        });
    }

    public String getBankCardText() {
        // Returns "" when the text is null.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
