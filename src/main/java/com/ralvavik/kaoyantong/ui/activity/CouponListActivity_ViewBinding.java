package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    private View exchangeBtnView;
    private View scannerImgView;

    @d1
    public CouponListActivity_ViewBinding(CouponListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @d1
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        target.mTitleBar = g_2
                .f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mRecyclerView = g_2
                .f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = g_2
                .f(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mInputEt = g_2.f(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
        View view = g_2.e(source, R.id.mExchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
        target.mExchangeBtn = g_2.c(view, R.id.mExchangeBtn, "field 'mExchangeBtn'", Button.class);
        exchangeBtnView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mScannerImg, "method 'onViewClicked'");
        scannerImgView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        CouponListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mInputEt = null;
        target.mExchangeBtn = null;

        exchangeBtnView.setOnClickListener(null);
        exchangeBtnView = null;
        scannerImgView.setOnClickListener(null);
        scannerImgView = null;
    }
}
