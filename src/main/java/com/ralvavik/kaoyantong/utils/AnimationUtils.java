package com.ralvavik.kaoyantong.utils;

import android.view.View;

/**
 * Fades a view in (made visible first) or out (gone at the end).
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    public static void visibleAnimator(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).setListener(null).start();
    }

    public static void invisibleAnimator(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
