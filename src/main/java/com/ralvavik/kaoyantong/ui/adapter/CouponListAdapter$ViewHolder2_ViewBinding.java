/*
 * Binds a ViewHolder2 row by finding six TextViews by resource id and storing them in the holder's
 * fields. Unlike the other coupon rows it has no price field. unbind clears the six fields once; a
 * second call throws because the target is already null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CouponListAdapter$ViewHolder2_ViewBinding implements Unbinder {

    private CouponListAdapter.ViewHolder2 target;

    @UiThread
    public CouponListAdapter$ViewHolder2_ViewBinding(CouponListAdapter.ViewHolder2 target, View source) {
        // Stored so unbind can clear the same holder; its later null value marks the binding as
        // released.
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not a
        // TextView.
        target.mDeductionTv = Utils.findRequiredViewAsType(source, R.id.mDeductionTv, "field 'mDeductionTv'", TextView.class);
        target.mCouponDateTv = Utils.findRequiredViewAsType(source, R.id.mCouponDateTv, "field 'mCouponDateTv'", TextView.class);
        target.mUseCouponTv = Utils.findRequiredViewAsType(source, R.id.mUseCouponTv, "field 'mUseCouponTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mUseIntroTv = Utils.findRequiredViewAsType(source, R.id.mUseIntroTv, "field 'mUseIntroTv'", TextView.class);
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.mIntroTv, "field 'mIntroTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListAdapter.ViewHolder2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeductionTv = null;
        target.mCouponDateTv = null;
        target.mUseCouponTv = null;
        target.mNameTv = null;
        target.mUseIntroTv = null;
        target.mIntroTv = null;
    }
}
