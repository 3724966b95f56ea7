/*
 * Attaches the title, price, date and status views of an invoice-history row to an
 * InvoiceHistoryAdapter.ContentHolder and clears them on unbind. The held target is the only
 * state, so each binding can be unbound once and a second unbind throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class InvoiceHistoryAdapter$ContentHolder_ViewBinding implements Unbinder {
    private InvoiceHistoryAdapter.ContentHolder target;

    @UiThread
    public InvoiceHistoryAdapter$ContentHolder_ViewBinding(InvoiceHistoryAdapter.ContentHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type in the row layout makes this lookup throw with
        // the quoted field name.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.isOpenTv = Utils.findRequiredViewAsType(source, R.id.isOpenTv, "field 'isOpenTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHistoryAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mPriceTv = null;
        target.mDateTv = null;
        target.isOpenTv = null;
    }
}
