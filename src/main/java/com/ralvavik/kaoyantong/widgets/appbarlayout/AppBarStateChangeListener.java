/*
 * Turns the raw vertical offsets an AppBarLayout reports into three states, and calls
 * onStateChanged only when the new state differs from the last one seen, so subclasses get one
 * callback per transition instead of one per scroll step.
 */
package com.ralvavik.kaoyantong.widgets.appbarlayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 自定义监听AppBarLayout状态改变
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, // 展开
        COLLAPSED, // 折叠
        IDLE  //中间状态
    }

    /**
     * Starts as IDLE, so a first offset in the middle fires nothing, while a first offset of 0 or
     * the full range fires once.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means fully expanded and offsets grow negative as the bar collapses; with
        // a total scroll range of 300, -300 counts as COLLAPSED and -120 as IDLE.
        if (i == 0) {
            //完全展开
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            //滑动折叠
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            //中间状态
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 折叠&展开状态改变处理
     * @param appBarLayout
     * @param state
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout,State state);
}
