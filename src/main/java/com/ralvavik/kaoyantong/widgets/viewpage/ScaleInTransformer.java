/*
 * Shrinks and re-pivots ViewPager2 pages as they move away from the centre, so neighbouring pages
 * appear smaller than the current one. ViewPager2 calls transformPage for each attached page with
 * its offset, where 0 is the current page and ±1 is one page away. Scale falls linearly from 1 at
 * offset 0 to mMinScale at ±1 and stays there beyond.
 */
package com.ralvavik.kaoyantong.widgets.viewpage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    final float DEFAULT_MIN_SCALE = 0.6f;
    final float DEFAULT_CENTER = 0.5f;
    final float mMinScale = DEFAULT_MIN_SCALE;


    @Override
    public void transformPage(@NonNull View page, float position) {
        // Lower elevation for pages further away keeps the centred page drawn above the shrunken
        // neighbours it overlaps.
        page.setElevation(-Math.abs(position));
        float pageWidth = page.getWidth();
        float pageHeight = page.getHeight();

        page.setPivotY(pageHeight / 2);
        page.setPivotX(pageWidth / 2);
        // Pages more than one page left stay at minimum scale pinned to their right edge, matching
        // the formula's pivot of pageWidth at position -1.
        if (position < -1) {
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // Example: position -0.5 gives (0.5 × 0.4) + 0.6 = 0.8 scale and a pivot at 0.75
                // of the width.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * (-position)));
            } else {
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Example: position 0.5 gives scale 0.8 and a pivot at 0.25 of the width; at 1 the
                // pivot reaches 0, matching the far-right branch below.
                page.setPivotX(pageWidth * ((1 - position) * DEFAULT_CENTER));
            }


        } else {
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }


}
