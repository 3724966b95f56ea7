/*
 * Binds the title bar, content text and confirm button of ExchangeSuccessActivity from a view
 * tree, and connects the button to onViewClicked through a debouncing listener. The button is also
 * kept in view7f090350, so unbind can remove that listener after nulling the three fields.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
    private ExchangeSuccessActivity target;

    /**
     * Holds the confirm button so its listener can still be removed in unbind after the activity's
     * own field has been cleared.
     */
    private View view7f090350;

    @UiThread
    public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
        // The button is looked up once as a plain View, then used both for the typed field and as
        // the place the click listener is attached.
        view = Utils.findRequiredView(source, R.id.mAConfirmBtn, "field 'mAConfirmBtn' and method 'onViewClicked'");
        target.mAConfirmBtn = Utils.castView(view, R.id.mAConfirmBtn, "field 'mAConfirmBtn'", Button.class);
        view7f090350 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeSuccessActivity target = this.target;
        // Calling unbind twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mContentTv = null;
        target.mAConfirmBtn = null;

        view7f090350.setOnClickListener(null);
        view7f090350 = null;
    }
}
