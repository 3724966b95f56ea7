/*
 * Holds the view lookups for one coupon view holder. The constructor fills the holder's six
 * TextView fields from the item view by resource id, and unbind clears them again. Binding must
 * happen before any field is read. unbind may run only once: a second call finds the target
 * already null and throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CouponInvalidAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can reach the same holder. It is set to null on unbind, which also marks
     * the binding as released.
     */
    private CouponInvalidAdapter.ViewHolder target;

    @UiThread
    public CouponInvalidAdapter$ViewHolder_ViewBinding(CouponInvalidAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the layout lacks that id or the view
        // there is not a TextView, so a layout change shows up at bind time.
        target.mCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.mCouponPriceTv, "field 'mCouponPriceTv'", TextView.class);
        target.mDeductionTv = Utils.findRequiredViewAsType(source, R.id.mDeductionTv, "field 'mDeductionTv'", TextView.class);
        target.mCouponDateTv = Utils.findRequiredViewAsType(source, R.id.mCouponDateTv, "field 'mCouponDateTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mUseIntroTv = Utils.findRequiredViewAsType(source, R.id.mUseIntroTv, "field 'mUseIntroTv'", TextView.class);
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.mIntroTv, "field 'mIntroTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponInvalidAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind trips the check above.
        this.target = null;

        target.mCouponPriceTv = null;
        target.mDeductionTv = null;
        target.mCouponDateTv = null;
        target.mNameTv = null;
        target.mUseIntroTv = null;
        target.mIntroTv = null;
    }
}
