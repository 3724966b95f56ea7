/*
 * Decides, for each touch gesture, whether the drag is sideways. Once it is, interception is
 * refused for the rest of that gesture, so the refresh layout never pulls. Every other event still
 * goes to SwipeRefreshLayout.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout inside a horizontal pager: a drag that is mostly sideways is left to the
 * pager instead of starting a refresh.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingSideways;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // DOWN still reaches super, so SwipeRefreshLayout records its own start point.
                mDraggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingSideways) return false;
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Sideways needs both the slop and a mainly horizontal move: with a slop of 16, dx
                // 30 and dy 10 latch it, while dx 10 stays with super.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
