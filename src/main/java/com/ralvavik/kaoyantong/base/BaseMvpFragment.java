/*
 * Base for fragments with a presenter. The presenter's life follows the fragment's view: it is
 * created in onViewCreated and detached in onDestroyView, so a recreated view gets a fresh
 * presenter. showError clears the stored user only once per login wait, and other errors appear as
 * toasts only when they carry a message.
 */
package com.ralvavik.kaoyantong.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a presenter: inflates initLayoutId into mRootView, binds ButterKnife, creates the
 * presenter with this view attached, then initViewsAndListener and loadData. A "not logged in"
 * error (401/505) opens LoginActivity; coming back logged in (result 10001) loads again.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    /**
     * Request code for the login screen; onActivityResult matches results against it.
     */
    public static final int REQUEST_RE_LOGIN = 10086;

    /**
     * Set in onAttach and null before the fragment is attached, which showError checks.
     */
    protected Context mContext;
    protected P mPresenter;
    protected View mRootView;
    private Unbinder mUnbinder;
    /**
     * True while a login screen is open, so several failing requests start only one login screen.
     */
    private boolean mWaitingLogin;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(initLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        // Attached after ButterKnife binding, so the presenter reports to a view whose fields are
        // already set.
        if (mPresenter != null) mPresenter.attachView(this);
        initViewsAndListener();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first means replies that arrive later find getMvpView() null instead of
        // reaching cleared views.
        if (mPresenter != null) mPresenter.detachView();
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public void showError(int code, String msg) {
        if (code == BaseObserver.CODE_NOT_LOGIN || code == 505) {
            // A second not-logged-in error while waiting does nothing; without a context the
            // fragment cannot start the screen either.
            if (mWaitingLogin || mContext == null) return;
            mWaitingLogin = true;
            SPUtils.clearUserInfo(mContext);
            startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_RE_LOGIN);
        } else if (msg != null) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RE_LOGIN) {
            // Any result for this request ends the wait, but only 10001 reloads. Backing out of
            // login leaves the data unloaded, and the next error can open login again.
            mWaitingLogin = false;
            if (resultCode == 10001) loadData();
        }
    }

    protected abstract int initLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViewsAndListener();

    protected abstract void loadData();
}
