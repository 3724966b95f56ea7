/*
 * Connects MySchoolActivity's annotated fields and its onViewClicked handler to the views of its
 * layout using ButterKnife helpers. The constructor looks up each view by id and assigns it to the
 * activity. For the six clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this by clearing the
 * activity's fields, detaching the listeners and dropping the saved views.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MySchoolActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MySchoolActivity target;

    /**
     * The six clickable views are held so unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    private View submitBtnView;
    private View deleteBtnView;
    private View schoolLayoutView;
    private View departmentLayoutView;
    private View majorLayoutView;
    private View yearLayoutView;

    @UiThread
    public MySchoolActivity_ViewBinding(MySchoolActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySchoolActivity_ViewBinding(final MySchoolActivity target, View source) {
        this.target = target;

        // The four label views are only looked up and cast; they get no listener.
        target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.mSchoolTv, "field 'mSchoolTv'", TextView.class);
        target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.mDepartmentTv, "field 'mDepartmentTv'", TextView.class);
        target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.mYearTv, "field 'mYearTv'", TextView.class);
        // Reused for each clickable view: it is looked up once, cast into the field, saved, and
        // given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
        submitBtnView = view;
        // Every listener sends the clicked view to the same onViewClicked, which branches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mDeleteBtn, "field 'mDeleteBtn' and method 'onViewClicked'");
        target.mDeleteBtn = Utils.castView(view, R.id.mDeleteBtn, "field 'mDeleteBtn'", TextView.class);
        deleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSchoolLayout, "field 'mSchoolLayout' and method 'onViewClicked'");
        target.mSchoolLayout = Utils.castView(view, R.id.mSchoolLayout, "field 'mSchoolLayout'", RelativeLayout.class);
        schoolLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mDepartmentLayout, "field 'mDepartmentLayout' and method 'onViewClicked'");
        target.mDepartmentLayout = Utils.castView(view, R.id.mDepartmentLayout, "field 'mDepartmentLayout'", RelativeLayout.class);
        departmentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMajorLayout, "field 'mMajorLayout' and method 'onViewClicked'");
        target.mMajorLayout = Utils.castView(view, R.id.mMajorLayout, "field 'mMajorLayout'", RelativeLayout.class);
        majorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mYearLayout, "field 'mYearLayout' and method 'onViewClicked'");
        target.mYearLayout = Utils.castView(view, R.id.mYearLayout, "field 'mYearLayout'", RelativeLayout.class);
        yearLayoutView = view;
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
        MySchoolActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on saved views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSchoolTv = null;
        target.mDepartmentTv = null;
        target.mMajorTv = null;
        target.mYearTv = null;
        target.mSubmitBtn = null;
        target.mDeleteBtn = null;
        target.mSchoolLayout = null;
        target.mDepartmentLayout = null;
        target.mMajorLayout = null;
        target.mYearLayout = null;

        // Removing each listener drops the anonymous listener that holds the activity, so the
        // views no longer reference it.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        schoolLayoutView.setOnClickListener(null);
        schoolLayoutView = null;
        departmentLayoutView.setOnClickListener(null);
        departmentLayoutView = null;
        majorLayoutView.setOnClickListener(null);
        majorLayoutView = null;
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
    }
}
