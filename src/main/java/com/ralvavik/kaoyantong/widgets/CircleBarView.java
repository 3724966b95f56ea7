/*
 * Draws a circular progress ring and animates it towards a target value. setProgressNum stores the
 * target and runs a 0 to 1 animator whose value is kept in mFraction. On each frame, either the
 * OnAnimationListener (paint colour and text) or a plain count updates the attached TextView, and
 * invalidate then leads to onDraw, which sweeps the arc by target ratio times fraction. The max,
 * TextView and listener fields are read on every frame, so they are best set before the animation
 * starts.
 */
package com.ralvavik.kaoyantong.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralvavik.kaoyantong.utils.DensityUtils;

/**
 * Ring that fills from the top clockwise up to progressNum / maxNum, animated over a given time.
 * During the animation the listener picks the ring colour and the text of the attached TextView;
 * both get the animation fraction (0..1), the target progress and the maximum.
 */
public class CircleBarView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMaxNum = 100;
    private float mProgressNum;
    /**
     * Animated fraction from 0 to 1. It starts at 0, so before the first setProgressNum call only
     * the background ring is drawn.
     */
    private float mFraction;
    private TextView mTextView;
    private OnAnimationListener mListener;

    public interface OnAnimationListener {
        /**
         * Receives the very Paint used for the progress arc, so a colour set here stays in effect
         * for later draws, after the animation as well.
         */
        void howTiChangeProgressColor(Paint paint, float interpolatedTime, float progressNum, float maxNum);

        String howToChangeText(float interpolatedTime, float progressNum, float maxNum);
    }

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = DensityUtils.dp2px(context, 8);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#E8ECF3"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#2572FF"));
    }

    public void setMaxNum(float maxNum) {
        mMaxNum = maxNum;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        mListener = listener;
    }

    public void setProgressNum(float progressNum, int time) {
        mProgressNum = progressNum;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(time);
        animator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            if (mListener != null) {
                mListener.howTiChangeProgressColor(mProgressPaint, mFraction, mProgressNum, mMaxNum);
                if (mTextView != null) mTextView.setText(mListener.howToChangeText(mFraction, mProgressNum, mMaxNum));
            } else if (mTextView != null) {
                // Without a listener the text counts up as the integer part of fraction times
                // target: target 80 at fraction 0.25 shows "20", and the last frame shows 80.
                mTextView.setText(String.valueOf((int) (mFraction * mProgressNum)));
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The rect is inset by half the stroke on each side so the stroke stays inside the view: a
        // 200×160 view with a 16 px stroke gives half 8, size 160 and a rect from (28, 8) to (172,
        // 152).
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        if (mMaxNum > 0) {
            // Start angle -90 is twelve o'clock and a positive sweep runs clockwise. The ratio is
            // capped at 1, and the mMaxNum > 0 check avoids dividing by zero. Example: progress 30
            // of 100 at fraction 0.5 sweeps 360 × 0.3 × 0.5 = 54 degrees.
            canvas.drawArc(mRect, -90, 360 * Math.min(mProgressNum / mMaxNum, 1f) * mFraction, false, mProgressPaint);
        }
    }
}
