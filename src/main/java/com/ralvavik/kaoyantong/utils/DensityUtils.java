/*
 * Converts dp and sp to pixels by the display density, rounding to nearest with +0.5f, and reads
 * the status bar height.
 */
package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/sp to pixels, and the status bar height.
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        // Uses the system display metrics, no context needed; e.g. 10dp at density 2.75 gives 27.5
        // + 0.5 = 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dp2px(context, dip);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also carries the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, and 24dp is used then.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : dp2px(context, 24);
    }
}
