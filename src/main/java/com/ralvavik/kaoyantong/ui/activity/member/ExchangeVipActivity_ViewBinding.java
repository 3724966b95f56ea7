/*
 * Binds the input, scanner image and exchange button of ExchangeVipActivity. Clicks on both
 * clickable views go to the same onViewClicked(View), which tells them apart by id. Each clickable
 * view is also kept in its own field, view7f09050f for the scanner image and view7f090413 for the
 * button, so unbind can detach both listeners.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ExchangeVipActivity_ViewBinding implements Unbinder {
    private ExchangeVipActivity target;

    private View view7f09050f;
    private View view7f090413;

    @UiThread
    public ExchangeVipActivity_ViewBinding(ExchangeVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeVipActivity_ViewBinding(ExchangeVipActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views; each is stored in its own field before the
        // local is reassigned.
        View view;
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mScannerImg, "field 'mScannerImg' and method 'onViewClicked'");
        target.mScannerImg = Utils.castView(view, R.id.mScannerImg, "field 'mScannerImg'", ImageView.class);
        view7f09050f = view;
        // The clicked view is passed on, so the activity's switch on getId can choose between
        // scanning and exchanging; debouncing ignores a repeat click until the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mExchangeVipBtn, "field 'mExchangeVipBtn' and method 'onViewClicked'");
        target.mExchangeVipBtn = Utils.castView(view, R.id.mExchangeVipBtn, "field 'mExchangeVipBtn'", Button.class);
        view7f090413 = view;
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
        ExchangeVipActivity target = this.target;
        // Calling unbind twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputEt = null;
        target.mScannerImg = null;
        target.mExchangeVipBtn = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null at this point.
        view7f09050f.setOnClickListener(null);
        view7f09050f = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
    }
}
