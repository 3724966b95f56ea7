package com.ralvavik.kaoyantong.base;

/**
 * Callback: a coupon list reports its item count to the host activity.
 */
public interface AddOnNumChangeListener {

    void onNumChangeListener(int num);
}
