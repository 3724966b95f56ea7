/*
 * Receives how much of the media is buffered, as a percentage.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnBufferedUpdateListener {
    void onBufferedPercentageChange(int bufferedPercentage);
}
