/*
 * Shows a chosen or unchosen state by recolouring one oval GradientDrawable in place, together
 * with the text colour. setSelect is the single entry point, and the constructor calls it so the
 * view starts unchosen.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvavik.kaoyantong.utils.DensityUtils;

/**
 * Round answer-option label (A, B, C...): blue filled with white text when chosen, grey outline
 * otherwise.
 */
public class SelectorTextView extends AppCompatTextView {

    private static final int COLOR_SELECTED = Color.parseColor("#2572FF");
    private static final int COLOR_NORMAL = Color.parseColor("#B5BDCE");

    /**
     * Owned by this view and mutated by setSelect, so it should not be shared with another view.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public SelectorTextView(Context context) {
        this(context, null);
    }

    public SelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mBackground.setShape(GradientDrawable.OVAL);
        setBackground(mBackground);
        setSelect(false);
    }

    public void setSelect(boolean select) {
        // Also sets the view's selected state, so isSelected and selector-based resources match
        // the colours.
        setSelected(select);
        if (select) {
            mBackground.setColor(COLOR_SELECTED);
            // When chosen, the 1 dp stroke uses the fill colour, so the outline blends into it.
            mBackground.setStroke(DensityUtils.dp2px(getContext(), 1), COLOR_SELECTED);
            setTextColor(Color.WHITE);
        } else {
            mBackground.setColor(Color.WHITE);
            mBackground.setStroke(DensityUtils.dp2px(getContext(), 1), COLOR_NORMAL);
            setTextColor(Color.parseColor("#333333"));
        }
    }
}
