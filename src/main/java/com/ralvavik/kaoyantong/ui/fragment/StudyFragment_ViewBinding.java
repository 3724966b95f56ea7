/*
 * Binds a study fragment's layout into seven of its fields and routes clicks from three further
 * views, as a Butter Knife Unbinder. The constructor resolves the fields by id, two of them
 * without a type cast. It then attaches debouncing listeners to three views that have no field on
 * the target, all forwarding to onViewClicked. unbind clears the fields and listeners once.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class StudyFragment_ViewBinding implements Unbinder {
    private StudyFragment target;
    /**
     * These three views are held only here, since the fragment has no fields for them, so that
     * unbind can detach their listeners.
     */
    private View view7f0904b3;
    private View view7f09014e;
    private View view7f090608;

    @UiThread
    public StudyFragment_ViewBinding(final StudyFragment target, View source) {
        this.target = target;
        target.mDotImg = Utils.findRequiredViewAsType(source, R.id.mDotImg, "field 'mDotImg'", ImageView.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mSquareTv = Utils.findRequiredViewAsType(source, R.id.mSquareTv, "field 'mSquareTv'", TextView.class);
        // Looked up without a cast, so this field and myCourseLine take the view exactly as found.
        target.mSquareLine = Utils.findRequiredView(source, R.id.mSquareLine, "field 'mSquareLine'");
        target.myCourseTv = Utils.findRequiredViewAsType(source, R.id.myCourseTv, "field 'myCourseTv'", TextView.class);
        target.myCourseLine = Utils.findRequiredView(source, R.id.myCourseLine, "field 'myCourseLine'");
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // Each of the three views forwards to the same onViewClicked, which must tell them apart
        // by the view passed in. The debouncing also drops a repeat tap made before the first has
        // been handled.
        View view = Utils.findRequiredView(source, R.id.mNoticeImg, "method 'onViewClicked'");
        this.view7f0904b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.courseSquareLayout, "method 'onViewClicked'");
        this.view7f09014e = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.myCourseLayout, "method 'onViewClicked'");
        this.view7f090608 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyFragment target = this.target;
        // Calling unbind twice throws here, because target is set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mDotImg = null;
        target.mHeaderLayout = null;
        target.mSquareTv = null;
        target.mSquareLine = null;
        target.myCourseTv = null;
        target.myCourseLine = null;
        target.num = null;
        // Removing the listeners drops the anonymous handlers that capture the fragment.
        this.view7f0904b3.setOnClickListener(null);
        this.view7f0904b3 = null;
        this.view7f09014e.setOnClickListener(null);
        this.view7f09014e = null;
        this.view7f090608.setOnClickListener(null);
        this.view7f090608 = null;
    }
}
