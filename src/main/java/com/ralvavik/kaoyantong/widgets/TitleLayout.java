/*
 * Builds the bar in code as three children of a FrameLayout: a 44 dp back button at the start, a
 * centred title, and an end-aligned row holding the right text and then the right image. It then
 * fills the title, right image and right text from the XML attributes in ATTRS. Getters hand out
 * the child views so screens can change listeners, icons or visibility.
 */
package com.ralvavik.kaoyantong.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.utils.DensityUtils;

/**
 * Screen title bar: back arrow on the left (finishes the activity unless the screen sets its own
 * listener), title in the middle, an optional image and text on the right.
 * In XML: android:text = title, android:src = right image, android:hint = right text
 * (framework attributes, so no declare-styleable is needed).
 */
public class TitleLayout extends FrameLayout {

    /**
     * getText and getDrawable below read by position in this array (0 src, 1 text, 2 hint), so
     * reordering it means changing those indices.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    private final ImageView mLeftImg;
    private final TextView mTitle;
    private final ImageView mRightImg;
    private final TextView mRightText;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set in XML is kept; white is applied only when none was given.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(context, 12);

        mLeftImg = new ImageView(context);
        mLeftImg.setImageResource(R.mipmap.ic_back_black);
        mLeftImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftImg.setPadding(padding, padding, padding, padding);
        mLeftImg.setOnClickListener(v -> {
            // Nothing happens when the context is not an Activity. A screen can replace this
            // listener through getLeftImg.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        addView(mLeftImg, new LayoutParams(DensityUtils.dp2px(context, 44), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The title is centred over the whole bar, not between the buttons, so its width is capped
        // and long titles are cut with an ellipsis.
        mTitle.setMaxWidth(DensityUtils.dp2px(context, 220));
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightText.setTextColor(Color.parseColor("#333333"));
        mRightText.setPadding(padding, 0, padding, 0);
        mRightText.setGravity(Gravity.CENTER);
        right.addView(mRightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mRightImg = new ImageView(context);
        mRightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRightImg.setPadding(padding, padding, padding, padding);
        // The image slot keeps its 44 dp width even when no image is set.
        right.addView(mRightImg, new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 44), LayoutParams.MATCH_PARENT));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Works with a null AttributeSet too: unset attributes come back null and leave the views
        // empty. The TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mTitle.setText(a.getText(1));
        mRightImg.setImageDrawable(a.getDrawable(0));
        mRightText.setText(a.getText(2));
        a.recycle();
    }

    public ImageView getLeftImg() {
        return mLeftImg;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public TextView getTitle() {
        return mTitle;
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    /**
     * Expects a colour resource id, resolved through ContextCompat, rather than a colour value.
     */
    public void setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
