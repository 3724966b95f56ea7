package com.ralvavik.kaoyantong.ui.fragment.coupon;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class CouponUsedFragment_ViewBinding implements Unbinder {
    private CouponUsedFragment target;

    @d1
    public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
        this.target = target;

        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mRefreshLayout = g_2.f(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        CouponUsedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.multiStateView = null;
        target.mRefreshLayout = null;
    }
}
