package com.ralvavik.kaoyantong.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar appearance.
 */
public class ScreenUtils {

    /** dark status-bar icons on a light background (true) or light icons (false) */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
