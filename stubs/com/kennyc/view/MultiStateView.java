/*
 * Stands for com.kennyc.view.MultiStateView 2.x (no registry serves it): a small working replacement.
 * A FrameLayout whose XML child is the content view; the loading, error and empty views come from
 * the app:msv_loadingView / msv_errorView / msv_emptyView layout attributes (declared in
 * res/values/attrs_stubs.xml), app:msv_viewState picks the first state. One view shows at a time.
 */
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {

    public enum ViewState { CONTENT, ERROR, EMPTY, LOADING }

    private final View[] views = new View[ViewState.values().length];
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The stub reads the msv_ attributes by name straight from the XML tag. The library uses
        // obtainStyledAttributes, so values that come only from a style or theme are ignored here.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("msv_viewState".equals(name)) {
                viewState = ViewState.values()[attrs.getAttributeIntValue(i, 0)];
            } else if ("msv_loadingView".equals(name) || "msv_errorView".equals(name) || "msv_emptyView".equals(name)) {
                int layout = attrs.getAttributeResourceValue(i, 0);
                if (layout == 0) continue;
                ViewState state = name.equals("msv_loadingView") ? ViewState.LOADING
                        : name.equals("msv_errorView") ? ViewState.ERROR : ViewState.EMPTY;
                View view = inflater.inflate(layout, this, false);
                views[state.ordinal()] = view;
                super.addView(view, -1, view.getLayoutParams());
            }
        }
        showState();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (views[ViewState.CONTENT.ordinal()] == null) views[ViewState.CONTENT.ordinal()] = child;
        super.addView(child, index, params);
        showState();
    }

    public View getView(ViewState state) {
        return views[state.ordinal()];
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        if (state == viewState) return;
        viewState = state;
        showState();
    }

    private void showState() {
        for (ViewState state : ViewState.values()) {
            View view = views[state.ordinal()];
            if (view != null) view.setVisibility(state == viewState ? View.VISIBLE : View.GONE);
        }
    }
}
