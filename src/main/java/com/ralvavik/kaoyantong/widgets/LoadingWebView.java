/*
 * Configures an X5 WebView once in its constructor: pages fit the screen width, http and https
 * links load in the same view, and page progress flows from the WebChromeClient to an optional
 * progress bar child and to the listener. addProgressBar creates the bar on demand, and
 * destroyWebView tears the view down.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView with a thin progress bar on top (after addProgressBar). Links open inside the view;
 * the loading listener hears true once a page has fully loaded and false while one is loading.
 */
public class LoadingWebView extends WebView {

    private ProgressBar mProgressBar;
    private OnLoadingProgressListener mListener;

    public interface OnLoadingProgressListener {
        void onProgress(boolean finished);
    }

    public LoadingWebView(Context context) {
        this(context, null);
    }

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // Wide viewport plus overview mode lay the page out at its own viewport width and zoom out
        // to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links are loaded here and return true. Any other scheme returns false and is
                // left to the WebView's default handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar hides at 100 and shows again when a new
                // load reports lower progress, so it needs no reset between pages. Before
                // addProgressBar, only the listener hears progress.
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                }
                if (mListener != null) mListener.onProgress(newProgress >= 100);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void addProgressBar() {
        // The guard keeps a second call from adding a second bar.
        if (mProgressBar != null) return;
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setProgressTintList(android.content.res.ColorStateList.valueOf(Color.parseColor("#2572FF")));
        addView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 2)));
    }

    public void loadMessageUrl(String url) {
        loadUrl(url);
    }

    public void setOnLoadingProgressListener(OnLoadingProgressListener listener) {
        mListener = listener;
    }

    /** stops loading, detaches from the screen and frees the view */
    public void destroyWebView() {
        stopLoading();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // removeAllViews also drops the progress bar child. destroy comes last, and the view must
        // not be used afterwards.
        removeAllViews();
        destroy();
    }
}
