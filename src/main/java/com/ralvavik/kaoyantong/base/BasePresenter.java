package com.ralvavik.kaoyantong.base;

import com.ralvavik.kaoyantong.http.HttpManager;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter. The screen attaches itself after createPresenter and detaches in
 * onDestroy, so getMvpView() is null once the screen is gone.
 */
public class BasePresenter<V extends IBaseView> {

    protected HttpManager mApiServer = HttpManager.getInstance();
    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getMvpView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
