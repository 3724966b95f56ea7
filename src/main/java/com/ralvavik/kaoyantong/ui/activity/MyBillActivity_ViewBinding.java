package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class MyBillActivity_ViewBinding implements Unbinder {
    private MyBillActivity target;

    private View mMonthIncomeView;
    private View mTotalIncomeView;

    @d1
    public MyBillActivity_ViewBinding(MyBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
        this.target = target;

        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = g_2.e(source, R.id.mMonthIncomeTv, "field 'mMonthIncomeTv' and method 'onViewClicked'");
        target.mMonthIncomeTv = g_2.c(view, R.id.mMonthIncomeTv, "field 'mMonthIncomeTv'", TextView.class);
        mMonthIncomeView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mTotalIncomeTv, "field 'mTotalIncomeTv' and method 'onViewClicked'");
        target.mTotalIncomeTv = g_2.c(view, R.id.mTotalIncomeTv, "field 'mTotalIncomeTv'", TextView.class);
        mTotalIncomeView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefreshLayout = g_2.f(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @i_2
    public void unbind() {
        MyBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMonthIncomeTv = null;
        target.mTotalIncomeTv = null;
        target.mRefreshLayout = null;
        target.multiStateView = null;

        mMonthIncomeView.setOnClickListener(null);
        mMonthIncomeView = null;
        mTotalIncomeView.setOnClickListener(null);
        mTotalIncomeView = null;
    }
}
