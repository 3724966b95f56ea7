/*
 * Binds ForeRealQuestionActivity with ButterKnife. The two underline views, two tab labels, the
 * ViewPager2 and the title bar are found and stored in the activity. Both tab layouts get
 * debounced listeners that forward to onViewClicked, which switches tabs by view id. unbind nulls
 * them all and detaches both listeners.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class ForeRealQuestionActivity_ViewBinding implements Unbinder {
    private ForeRealQuestionActivity target;
    private View view292;
    /**
     * Kept only so unbind can detach the tab-layout listeners, since the activity has no fields
     * for these layouts.
     */
    private View view117;

    @UiThread
    public ForeRealQuestionActivity_ViewBinding(ForeRealQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForeRealQuestionActivity_ViewBinding(final ForeRealQuestionActivity target, View source) {
        this.target = target;

        View view;
        // The underlines are bound as plain View with no type check, since the activity only
        // toggles their visibility.
        target.mAdministrationLine = Utils.findRequiredView(source, R.id.mAdministrationLine, "field 'mAdministrationLine'");
        target.mAdministrationTabTv = Utils.findRequiredViewAsType(source, R.id.mAdministrationTabTv, "field 'mAdministrationTabTv'", TextView.class);
        target.mEconomyLine = Utils.findRequiredView(source, R.id.mEconomyLine, "field 'mEconomyLine'");
        target.mEconomyTv = Utils.findRequiredViewAsType(source, R.id.mEconomyTv, "field 'mEconomyTv'", TextView.class);
        // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager2, with
        // the quoted field name in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        view = Utils.findRequiredView(source, R.id.mAdministrationLayout, "method 'onViewClicked'");
        view292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEconomyLayout, "method 'onViewClicked'");
        view117 = view;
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
        ForeRealQuestionActivity target = this.target;
        // Clearing this.target before the fields makes any repeated call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdministrationLine = null;
        target.mAdministrationTabTv = null;
        target.mEconomyLine = null;
        target.mEconomyTv = null;
        target.mViewPager = null;
        target.mTitleBar = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        view292.setOnClickListener(null);
        view292 = null;
        view117.setOnClickListener(null);
        view117 = null;
    }
}
