package com.ralvavik.kaoyantong.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen with a presenter: initLayoutId -> content view -> ButterKnife -> createPresenter (view
 * attached) -> initViews -> initListener. A "not logged in" error (401/505) clears the stored user
 * and opens LoginActivity; when it comes back logged in (result 10001), onReLogin repeats the
 * screen's requests. Other errors are shown as a toast.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    public static final int REQUEST_RE_LOGIN = 10086;

    protected Context mContext;
    protected P mPresenter;
    private Unbinder mUnbinder;
    private boolean mWaitingLogin;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.Instance().pushActivity(this);
        setContentView(initLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initViews();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        if (mUnbinder != null) mUnbinder.unbind();
        AppManager.Instance().popActivity(this);
    }

    @Override
    public void showError(int code, String msg) {
        if (code == BaseObserver.CODE_NOT_LOGIN || code == 505) {
            if (mWaitingLogin) return;
            mWaitingLogin = true;
            SPUtils.clearUserInfo(mContext);
            startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_RE_LOGIN);
        } else if (msg != null) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RE_LOGIN) {
            mWaitingLogin = false;
            if (resultCode == 10001) onReLogin();
        }
    }

    protected abstract int initLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract void initListener();

    /** the user logged in again after a "not logged in" error: load again */
    protected abstract void onReLogin();
}
