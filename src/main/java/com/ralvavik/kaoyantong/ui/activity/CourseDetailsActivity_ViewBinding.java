/*
 * Binds CourseDetailsActivity's view fields to the views in its layout and routes clicks on the
 * details, catalogue, exercise and contain tabs and the sign-up button to onViewClicked. Each
 * field is looked up by id under source in the constructor. The five clickable views are also kept
 * so unbind can detach their listeners. unbind nulls every field and listener and throws if the
 * bindings were already cleared.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as released.
     */
    private CourseDetailsActivity target;

    /**
     * The five views that got click listeners, kept only for unbind.
     */
    private View detailsLayoutView;
    private View catalogueLayoutView;
    private View exerciseLayoutView;
    private View containLayoutView;
    private View signUpBtnView;

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity activity) {
        // Uses the activity window's decor view as the search root, so setContentView must already
        // have run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout change that drops or retypes one of these views fails here rather than
        // later.
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
        target.mCourseDateTv = Utils.findRequiredViewAsType(source, R.id.mCourseDateTv, "field 'mCourseDateTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.mCouponPriceTv, "field 'mCouponPriceTv'", TextView.class);
        target.mDeductionTv = Utils.findRequiredViewAsType(source, R.id.mDeductionTv, "field 'mDeductionTv'", TextView.class);
        target.mCouponDateTv = Utils.findRequiredViewAsType(source, R.id.mCouponDateTv, "field 'mCouponDateTv'", TextView.class);
        target.mGetCouponTv = Utils.findRequiredViewAsType(source, R.id.mGetCouponTv, "field 'mGetCouponTv'", TextView.class);
        // Divider lines are bound as plain View, so only their presence is checked.
        target.mDetailsLine = Utils.findRequiredView(source, R.id.mDetailsLine, "field 'mDetailsLine'");
        // Clickable views are looked up once as View, cast to the field type, stored for unbind
        // and given a listener; the same steps repeat for the catalogue, exercise, contain and
        // sign-up views.
        View view = Utils.findRequiredView(source, R.id.mDetailsLayout, "field 'mDetailsLayout' and method 'onViewClicked'");
        target.mDetailsLayout = Utils.castView(view, R.id.mDetailsLayout, "field 'mDetailsLayout'", RelativeLayout.class);
        detailsLayoutView = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // been handled, then calls the single onViewClicked handler, which must tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCatalogueLine = Utils.findRequiredView(source, R.id.mCatalogueLine, "field 'mCatalogueLine'");
        view = Utils.findRequiredView(source, R.id.mCatalogueLayout, "field 'mCatalogueLayout' and method 'onViewClicked'");
        target.mCatalogueLayout = Utils.castView(view, R.id.mCatalogueLayout, "field 'mCatalogueLayout'", RelativeLayout.class);
        catalogueLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExerciseLine = Utils.findRequiredView(source, R.id.mExerciseLine, "field 'mExerciseLine'");
        view = Utils.findRequiredView(source, R.id.mExerciseLayout, "field 'mExerciseLayout' and method 'onViewClicked'");
        target.mExerciseLayout = Utils.castView(view, R.id.mExerciseLayout, "field 'mExerciseLayout'", RelativeLayout.class);
        exerciseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewPager is a ViewPager2 and jzvdStd the project's MyJzvdStd, so the layout must
        // declare those classes or a subclass.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.mBuyPriceTv = Utils.findRequiredViewAsType(source, R.id.mBuyPriceTv, "field 'mBuyPriceTv'", TextView.class);
        target.mSignUpNumTv = Utils.findRequiredViewAsType(source, R.id.mSignUpNumTv, "field 'mSignUpNumTv'", TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", MyJzvdStd.class);
        target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.mCouponLayout, "field 'mCouponLayout'", RelativeLayout.class);
        target.mContainLine = Utils.findRequiredView(source, R.id.mContainLine, "field 'mContainLine'");
        view = Utils.findRequiredView(source, R.id.mContainLayout, "field 'mContainLayout' and method 'onViewClicked'");
        target.mContainLayout = Utils.castView(view, R.id.mContainLayout, "field 'mContainLayout'", RelativeLayout.class);
        containLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sign-up button is cast to Button rather than RelativeLayout like the tabs.
        view = Utils.findRequiredView(source, R.id.mSignUpBtn, "field 'mSignUpBtn' and method 'onViewClicked'");
        target.mSignUpBtn = Utils.castView(view, R.id.mSignUpBtn, "field 'mSignUpBtn'", Button.class);
        signUpBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are display-only and get no listeners.
        target.mDetailsTv = Utils.findRequiredViewAsType(source, R.id.mDetailsTv, "field 'mDetailsTv'", TextView.class);
        target.mCatalogueTv = Utils.findRequiredViewAsType(source, R.id.mCatalogueTv, "field 'mCatalogueTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIsFenXiaoTv = Utils.findRequiredViewAsType(source, R.id.mIsFenXiaoTv, "field 'mIsFenXiaoTv'", TextView.class);
        target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.mVipPriceTv, "field 'mVipPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException since target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled so the activity no longer holds its views
        // after unbind.
        target.mCoverImg = null;
        target.mCourseDateTv = null;
        target.mPriceTv = null;
        target.mCouponPriceTv = null;
        target.mDeductionTv = null;
        target.mCouponDateTv = null;
        target.mGetCouponTv = null;
        target.mDetailsLine = null;
        target.mDetailsLayout = null;
        target.mCatalogueLine = null;
        target.mCatalogueLayout = null;
        target.mExerciseLine = null;
        target.mExerciseLayout = null;
        target.viewPager = null;
        target.mBuyPriceTv = null;
        target.mSignUpNumTv = null;
        target.mAppBarLayout = null;
        target.jzvdStd = null;
        target.mCouponLayout = null;
        target.mContainLine = null;
        target.mContainLayout = null;
        target.mSignUpBtn = null;
        target.mDetailsTv = null;
        target.mCatalogueTv = null;
        target.mTitleTv = null;
        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mIsFenXiaoTv = null;
        target.vipLayout = null;
        target.mVipPriceTv = null;

        // Listeners are removed before the kept references are dropped; each of the five views was
        // set in the constructor, so none is null here.
        detailsLayoutView.setOnClickListener(null);
        detailsLayoutView = null;
        catalogueLayoutView.setOnClickListener(null);
        catalogueLayoutView = null;
        exerciseLayoutView.setOnClickListener(null);
        exerciseLayoutView = null;
        containLayoutView.setOnClickListener(null);
        containLayoutView = null;
        signUpBtnView.setOnClickListener(null);
        signUpBtnView = null;
    }
}
