/*
 * Callback with no arguments, run when a counter updates.
 */
package com.baijiayun.videoplayer.event;

public interface OnCounterListener {
    void onCounterUpdated();
}
