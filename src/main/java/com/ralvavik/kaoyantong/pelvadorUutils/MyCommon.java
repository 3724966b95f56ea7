/*
 * Turns a resource id, Drawable or Bitmap into a Drawable bounded to its minimum size, and can
 * place that Drawable in an ImageView. setViewContent delegates to getDrawable and reports whether
 * anything was shown.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class MyCommon {

    /**
     * 获得资源所对应的 Drawable
     *
     * @param drawableId  资源 ID
     * @param refView     Drawable 所要适应的 View
     * @return Drawable
     */
    public static Drawable getDrawable(View refView, Object drawableId) {
        // A null view or null source returns null without logging.
        if (refView == null) {
            return null;
        }

        if (drawableId == null) {
            return null;
        }

        Drawable ret = null;

        try {
            // Sources of any other type fall through all branches and yield null.
            if (drawableId instanceof Integer) {
                // Resource id 0 is treated as no image.
                if ((Integer) drawableId == 0) {
                    return null;
                }

                ret = refView.getResources().getDrawable((Integer) drawableId);
            } else if (drawableId instanceof Drawable) {
                // The same instance is returned, so the setBounds below also changes the caller's
                // Drawable.
                ret = (Drawable) drawableId;
            } else if (drawableId instanceof Bitmap) {
                ret = new BitmapDrawable(refView.getResources(), (Bitmap) drawableId);
            }
        } catch (Throwable e) {
            // A failure such as an unknown resource id is logged, and null is returned because ret
            // stays unset.
            Log.e("","MyCommon.getViewDrawable(.., ..) failed for %s" + e.toString());
        }

        if (ret != null) {
            // Bounds start at the origin and span the drawable's minimum width and height.
            ret.setBounds(0, 0, ret.getMinimumWidth(), ret.getMinimumHeight());
        }

        return ret;
    }

    /**
     * 设置 ImageView 内容
     *
     * @param imgView    ImageView实例
     * @param drawableId 待显示的 Drawable
     */
    public static boolean setViewContent(ImageView imgView,
                                         Object drawableId) {
        if (imgView == null) {
            return false;
        }

        Drawable drawable = getDrawable(imgView, drawableId);
        // This also runs when drawable is null, which clears any image the view held.
        imgView.setImageDrawable(drawable);

        return drawable != null;
    }



}
