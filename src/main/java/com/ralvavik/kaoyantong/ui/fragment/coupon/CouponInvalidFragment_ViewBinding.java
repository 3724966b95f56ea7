/*
 * Connects CouponInvalidFragment's three view fields to views in the inflated layout and clears
 * them again on unbind.
 */
package com.ralvavik.kaoyantong.ui.fragment.coupon;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class CouponInvalidFragment_ViewBinding implements Unbinder {
    private CouponInvalidFragment target;

    @UiThread
    public CouponInvalidFragment_ViewBinding(CouponInvalidFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponInvalidFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them.
        target.mRecyclerView = null;
        target.multiStateView = null;
        target.mRefreshLayout = null;
    }
}
