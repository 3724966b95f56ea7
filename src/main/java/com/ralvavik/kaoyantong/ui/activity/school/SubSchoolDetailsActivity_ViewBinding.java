/*
 * Binds the views of SubSchoolDetailsActivity's layout in the ButterKnife generated style: each id is
 * resolved under the source view through Utils and stored in the activity's field; the back, share,
 * consult, apply and tab views forward their clicks to onViewClicked. unbind clears them again.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

/**
 * Construction throws at the first view that is missing under the source or has the wrong class,
 * so the layout must carry every id bound below.
 */
public class SubSchoolDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; once it is null, the binding counts as cleared.
     */
    private SubSchoolDetailsActivity target;

    /**
     * These twelve view7f0900bd-style fields hold exactly the views that receive click listeners,
     * so unbind can detach each one.
     */
    private View view7f0900bd;
    private View view7f09025d;
    private View view7f0901c3;
    private View view7f0901c2;
    private View view7f0901c4;
    private View view7f0901c1;
    private View view7f09029a;
    private View view7f090299;
    private View view7f09029b;
    private View view7f090297;
    private View view7f090147;
    private View view7f0900f3;

    @UiThread
    public SubSchoolDetailsActivity_ViewBinding(SubSchoolDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubSchoolDetailsActivity_ViewBinding(final SubSchoolDetailsActivity target, View source) {
        this.target = target;

        // view carries one clickable view at a time through lookup, cast, storage and listener
        // setup.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if mHeaderLayout
        // is missing or is not a LinearLayout.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
        // Clickable views are looked up untyped first, because the same View object is needed for
        // both the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.mBackImg, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
        // mBackImg is referenced twice: by the activity field, which unbind nulls, and by this
        // field, which unbind uses to remove the listener.
        view7f0900bd = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous
        // debounced one, then hands the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve handlers call the same onViewClicked, so the passed view p0 is what
                // tells back, share, the tabs, enroll and consult apart.
                target.onViewClicked(p0);
            }
        });
        // mTitleTv, like the other plain fields, gets no listener, so no extra reference to its
        // view is kept here.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mShareImg, "field 'mShareImg' and method 'onViewClicked'");
        target.mShareImg = Utils.castView(view, R.id.mShareImg, "field 'mShareImg'", ImageView.class);
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The typed lookup accepts only a Banner or a subclass of it; any other view class under
        // mBanner makes construction fail.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.mIndicatorTv, "field 'mIndicatorTv'", TextView.class);
        target.mScrollHeader = Utils.findRequiredViewAsType(source, R.id.mScrollHeader, "field 'mScrollHeader'", LinearLayout.class);
        // The logo view must be a CircleImageView for this cast to succeed.
        target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
        target.mSchoolTypeTv = Utils.findRequiredViewAsType(source, R.id.mSchoolTypeTv, "field 'mSchoolTypeTv'", TextView.class);
        target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mSchoolAliasTv = Utils.findRequiredViewAsType(source, R.id.mSchoolAliasTv, "field 'mSchoolAliasTv'", TextView.class);
        target.mSchoolLocationTv = Utils.findRequiredViewAsType(source, R.id.mSchoolLocationTv, "field 'mSchoolLocationTv'", TextView.class);
        // mTypeRv, mMajorRv and mSchoolAuthRv are only found here; their layout managers and
        // adapters are left to the activity.
        target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
        target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
        target.mSchoolAuthRv = Utils.findRequiredViewAsType(source, R.id.mSchoolAuthRv, "field 'mSchoolAuthRv'", RecyclerView.class);
        // The four mMidTab views and the four mTopTab views each get their own listener and stored
        // view, but all of them feed the one handler.
        view = Utils.findRequiredView(source, R.id.mMidTabSummaryTv, "field 'mMidTabSummaryTv' and method 'onViewClicked'");
        target.mMidTabSummaryTv = Utils.castView(view, R.id.mMidTabSummaryTv, "field 'mMidTabSummaryTv'", TextView.class);
        view7f0901c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view7f0901c2 keeps this view, so unbind can detach its listener along with the other
        // eleven.
        view = Utils.findRequiredView(source, R.id.mMidTabScoreTv, "field 'mMidTabScoreTv' and method 'onViewClicked'");
        target.mMidTabScoreTv = Utils.castView(view, R.id.mMidTabScoreTv, "field 'mMidTabScoreTv'", TextView.class);
        view7f0901c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMidTabVideoTv, "field 'mMidTabVideoTv' and method 'onViewClicked'");
        target.mMidTabVideoTv = Utils.castView(view, R.id.mMidTabVideoTv, "field 'mMidTabVideoTv'", TextView.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMidTabNoticeTv, "field 'mMidTabNoticeTv' and method 'onViewClicked'");
        target.mMidTabNoticeTv = Utils.castView(view, R.id.mMidTabNoticeTv, "field 'mMidTabNoticeTv'", TextView.class);
        view7f0901c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mTopTab set repeats the mMidTab pattern with its own ids, so a layout carrying only
        // one of the sets fails at the first missing id.
        view = Utils.findRequiredView(source, R.id.mTopTabSummaryTv, "field 'mTopTabSummaryTv' and method 'onViewClicked'");
        target.mTopTabSummaryTv = Utils.castView(view, R.id.mTopTabSummaryTv, "field 'mTopTabSummaryTv'", TextView.class);
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTopTabScoreTv, "field 'mTopTabScoreTv' and method 'onViewClicked'");
        target.mTopTabScoreTv = Utils.castView(view, R.id.mTopTabScoreTv, "field 'mTopTabScoreTv'", TextView.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTopTabVideoTv, "field 'mTopTabVideoTv' and method 'onViewClicked'");
        target.mTopTabVideoTv = Utils.castView(view, R.id.mTopTabVideoTv, "field 'mTopTabVideoTv'", TextView.class);
        view7f09029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTopTabNoticeTv, "field 'mTopTabNoticeTv' and method 'onViewClicked'");
        target.mTopTabNoticeTv = Utils.castView(view, R.id.mTopTabNoticeTv, "field 'mTopTabNoticeTv'", TextView.class);
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewPager must be a ViewPager2 and mScrollView an ObservableScrollView; both casts check
        // the class of the inflated view.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
        target.mTopTabLayout = Utils.findRequiredViewAsType(source, R.id.mTopTabLayout, "field 'mTopTabLayout'", LinearLayout.class);
        // mEnrollTv is both an activity field and a click source, unlike mConsultTv below.
        view = Utils.findRequiredView(source, R.id.mEnrollTv, "field 'mEnrollTv' and method 'onViewClicked'");
        target.mEnrollTv = Utils.castView(view, R.id.mEnrollTv, "field 'mEnrollTv'", TextView.class);
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mConsultTv has no activity field; its view is held only in view7f0900f3, and the error
        // text for a missing id names just the method.
        view = Utils.findRequiredView(source, R.id.mConsultTv, "method 'onViewClicked'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Fields are cleared first and listeners after them; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubSchoolDetailsActivity target = this.target;
        // target is nulled right after this check, so the check is what stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views; the listeners stay on
        // the views until the block below.
        target.mHeaderLayout = null;
        target.mBackImg = null;
        target.mTitleTv = null;
        target.mShareImg = null;
        target.mBanner = null;
        target.mIndicatorTv = null;
        target.mScrollHeader = null;
        target.mSchoolLogoImg = null;
        target.mSchoolTypeTv = null;
        target.mSchoolNameTv = null;
        target.mSchoolAliasTv = null;
        target.mSchoolLocationTv = null;
        target.mTypeRv = null;
        target.mMajorRv = null;
        target.mSchoolAuthRv = null;
        target.mMidTabSummaryTv = null;
        target.mMidTabScoreTv = null;
        target.mMidTabVideoTv = null;
        target.mMidTabNoticeTv = null;
        target.mTopTabSummaryTv = null;
        target.mTopTabScoreTv = null;
        target.mTopTabVideoTv = null;
        target.mTopTabNoticeTv = null;
        target.viewPager = null;
        target.mScrollView = null;
        target.mTopTabLayout = null;
        target.mEnrollTv = null;

        // Each stored view loses its click listener, so the anonymous listeners, which capture
        // target, stop holding the activity through the views.
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f0901c3.setOnClickListener(null);
        view7f0901c3 = null;
        view7f0901c2.setOnClickListener(null);
        view7f0901c2 = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f0901c1.setOnClickListener(null);
        view7f0901c1 = null;
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f09029b.setOnClickListener(null);
        view7f09029b = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f0900f3.setOnClickListener(null);
        // After this last step the binding keeps no view references at all.
        view7f0900f3 = null;
    }
}
