/*
 * Forwards each onScrollChanged callback to one optional listener, passing itself so that one
 * listener can serve several scroll views.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change (screens fade their title bar with it).
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Holds a single listener; setting another replaces it.
     */
    private ScrollViewListener mListener;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Runs after super, for user and programmatic scrolls alike. x and y are the new offsets,
        // and oldx and oldy the previous ones.
        if (mListener != null) mListener.onScrollChanged(this, x, y, oldx, oldy);
    }
}
