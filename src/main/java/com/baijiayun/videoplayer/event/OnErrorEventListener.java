/*
 * Receives player error events as an integer code plus a Bundle of extra values.
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    void onErrorEvent(int eventCode, Bundle bundle);
}
