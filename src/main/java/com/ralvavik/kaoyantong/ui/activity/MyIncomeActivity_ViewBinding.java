/*
 * Connects MyIncomeActivity to its layout: two views are stored in its fields, and four clickable
 * views get debounced listeners that all call onViewClicked. The clickable views are held here
 * rather than in the activity, so unbind can remove their listeners after nulling the activity's
 * fields. unbind may be called once; a second call throws.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class MyIncomeActivity_ViewBinding implements Unbinder {
    private MyIncomeActivity target;

    /**
     * Held only so unbind can detach the listeners, since the activity has no fields for these
     * views.
     */
    private View myBillLayoutView;
    private View bankCardLayoutView;
    private View withdrawCashLayoutView;
    private View tiXianView;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        // Looks up views under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
        this.target = target;

        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", TitleLayout.class);
        // Only a listener is bound for this view, so a lookup failure names the method but no
        // field.
        View view = Utils.findRequiredView(source, R.id.mMyBillLayout, "method 'onViewClicked'");
        myBillLayoutView = view;
        // All four listeners share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBankCardLayout, "method 'onViewClicked'");
        bankCardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWithdrawCashLayout, "method 'onViewClicked'");
        withdrawCashLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTiXianTv, "method 'onViewClicked'");
        tiXianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncomeActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBalanceTv = null;
        target.mHeaderLayout = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // into the activity.
        myBillLayoutView.setOnClickListener(null);
        myBillLayoutView = null;
        bankCardLayoutView.setOnClickListener(null);
        bankCardLayoutView = null;
        withdrawCashLayoutView.setOnClickListener(null);
        withdrawCashLayoutView = null;
        tiXianView.setOnClickListener(null);
        tiXianView = null;
    }
}
