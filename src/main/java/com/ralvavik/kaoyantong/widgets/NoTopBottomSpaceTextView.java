package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView without the font's extra top and bottom padding, so big numbers sit tight in their box.
 */
public class NoTopBottomSpaceTextView extends AppCompatTextView {

    public NoTopBottomSpaceTextView(Context context) {
        this(context, null);
    }

    public NoTopBottomSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
