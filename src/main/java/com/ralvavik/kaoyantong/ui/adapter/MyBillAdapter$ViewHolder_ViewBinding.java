/*
 * Binds the name, money and divider views of a MyBillAdapter.ViewHolder to its bill row and
 * releases them in unbind. Lookups fail with an exception naming the field if an id is missing.
 * unbind nulls all three fields and the holder reference, so a second call throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MyBillAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyBillAdapter.ViewHolder target;

    @UiThread
    public MyBillAdapter$ViewHolder_ViewBinding(MyBillAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.mMoneyTv, "field 'mMoneyTv'", TextView.class);
        // The divider is looked up untyped because the holder stores it as a plain View.
        target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBillAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first lets a later unbind detect that the bindings are gone.
            this.target = null;
            target.mNameTv = null;
            target.mMoneyTv = null;
            target.mLine = null;
        }
    }
}
