/*
 * Binds PinTuanPaySuccessActivity's views with ButterKnife helpers. The constructor finds the
 * look-course button and the title bar in the source view, stores them in the activity's fields,
 * and routes button clicks to onViewClicked. unbind undoes all of this once.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PinTuanPaySuccessActivity_ViewBinding implements Unbinder {
    private PinTuanPaySuccessActivity target;
    /**
     * Holds the button so unbind can still detach its click listener after the activity's own
     * field has been nulled.
     */
    private View view239;

    @UiThread
    public PinTuanPaySuccessActivity_ViewBinding(PinTuanPaySuccessActivity target) {
        // The window's decor view is the search root, so an id anywhere in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PinTuanPaySuccessActivity_ViewBinding(final PinTuanPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView then throws if the view is not
        // a Button. The quoted text names the field in that error.
        view = Utils.findRequiredView(source, R.id.mLookCourseBtn, "field 'mLookCourseBtn' and method 'onViewClicked'");
        target.mLookCourseBtn = Utils.castView(view, R.id.mLookCourseBtn, "field 'mLookCourseBtn'", Button.class);
        view239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinTuanPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLookCourseBtn = null;
        target.mTitleBar = null;

        view239.setOnClickListener(null);
        view239 = null;
    }
}
