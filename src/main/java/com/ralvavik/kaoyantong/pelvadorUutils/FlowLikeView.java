/*
 * A RelativeLayout that shows a floating-heart effect: each addLikeView call adds a one-character
 * heart at the bottom centre with a random colour from the COLORS table. An AnimatorSet then moves
 * it up and sideways, scales it and fades it out over two seconds. When the animation ends, the
 * heart view is removed from the layout, so repeated calls do not leave views behind.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞飘心：每次 addLikeView 从底部中间飘出一颗心，上升淡出后移除
 */
public class FlowLikeView extends RelativeLayout {
    /**
     * ARGB colour values; one is picked at random per heart.
     */
    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF00A699, 0xFF7B61FF, 0xFFFF7AB2};
    /**
     * One generator per view, shared by the colour pick and the sideways drift.
     */
    private final Random random = new Random();

    public FlowLikeView(Context context) {
        super(context);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * May be called many times in a row; each call adds and animates its own TextView
     * independently.
     */
    public void addLikeView() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        heart.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, params);

        // Rises 80% of the view's height, e.g. height 500 gives 400 px; before layout, when the
        // height is 0, a fixed 300 px is used.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 300f;
        // Drift falls in [-0.3·width, 0.3·width), e.g. width 400 gives up to ±120 px; with width 0
        // the range is ±60 px.
        float drift = (random.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() * 0.6f : 120f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the heart here keeps the child count from growing with each like.
                removeView(heart);
            }
        });
        set.start();
    }
}
