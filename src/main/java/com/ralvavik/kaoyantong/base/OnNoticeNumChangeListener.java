package com.ralvavik.kaoyantong.base;

/**
 * Callback: a tab reports its unread-notice count to the host activity.
 */
public interface OnNoticeNumChangeListener {

    void onNumChangeListener(int num);
}
