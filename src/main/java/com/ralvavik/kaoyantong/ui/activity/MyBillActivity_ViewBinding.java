/*
 * Connects MyBillActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view in source, casts it and stores it in the target's field.
 * It also wires both income text views to onViewClicked through debounced listeners and keeps
 * those two views so unbind can detach them. unbind clears the target's fields and the listeners,
 * and it may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class MyBillActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value marks the binding as live.
     */
    private MyBillActivity target;

    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    private View mMonthIncomeView;
    private View mTotalIncomeView;

    @UiThread
    public MyBillActivity_ViewBinding(MyBillActivity target) {
        // Binds against the whole window, so the activity's content must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A missing view makes findRequiredView throw, and the message names this field and
        // method.
        View view = Utils.findRequiredView(source, R.id.mMonthIncomeTv, "field 'mMonthIncomeTv' and method 'onViewClicked'");
        target.mMonthIncomeTv = Utils.castView(view, R.id.mMonthIncomeTv, "field 'mMonthIncomeTv'", TextView.class);
        mMonthIncomeView = view;
        // The debouncing listener forwards to onViewClicked and passes the clicked view, whose id
        // selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTotalIncomeTv, "field 'mTotalIncomeTv' and method 'onViewClicked'");
        target.mTotalIncomeTv = Utils.castView(view, R.id.mTotalIncomeTv, "field 'mTotalIncomeTv'", TextView.class);
        mTotalIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBillActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMonthIncomeTv = null;
        target.mTotalIncomeTv = null;
        target.mRefreshLayout = null;
        target.multiStateView = null;

        // Listeners are removed through the kept views, not through the target's fields, which
        // were just nulled.
        mMonthIncomeView.setOnClickListener(null);
        mMonthIncomeView = null;
        mTotalIncomeView.setOnClickListener(null);
        mTotalIncomeView = null;
    }
}
