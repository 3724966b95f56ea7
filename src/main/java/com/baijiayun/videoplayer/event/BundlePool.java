/*
 * Hands out a new Bundle on each obtain call.
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}
