/*
 * Converts density-independent pixels to pixels using the system-wide display metrics.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import android.content.res.Resources;
import android.util.TypedValue;

public class ImageUtils {

    /**
     * At density 2.0, dpToPixel(10) returns 20f, unrounded.
     */
    public static float dpToPixel(float dp)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

}
