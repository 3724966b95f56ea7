/*
 * Looks up the name, date and price TextViews of a consumption row into a
 * ConsumptionListAdapter.ViewHolder, and nulls them on unbind.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ConsumptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConsumptionListAdapter.ViewHolder target;

    @UiThread
    public ConsumptionListAdapter$ViewHolder_ViewBinding(ConsumptionListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Only content rows use this holder, built from item_consumption_list. Each required
        // lookup throws if that layout lacks the id or the view is not a TextView.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameTv = null;
            target.mDateTv = null;
            target.mPriceTv = null;
        }
    }
}
