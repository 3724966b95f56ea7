/*
 * Base for screens with no presenter. Each screen is registered with AppManager in onCreate and
 * removed again in onDestroy, and its @BindView fields are live from binding until onDestroy
 * unbinds them.
 */
package com.ralvavik.kaoyantong.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvavik.kaoyantong.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen without a presenter: initLayoutId (may request window features) -> content view ->
 * ButterKnife -> initViews -> initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init hooks, so subclasses can use mContext inside them.
        mContext = this;
        AppManager.Instance().pushActivity(this);
        setContentView(initLayoutId());
        // Binding needs the inflated layout, so it must come after setContentView.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields, so subclasses must finish using views before they call
        // super.onDestroy.
        if (mUnbinder != null) mUnbinder.unbind();
        AppManager.Instance().popActivity(this);
    }

    protected abstract int initLayoutId();

    protected abstract void initViews();

    protected abstract void initData();
}
