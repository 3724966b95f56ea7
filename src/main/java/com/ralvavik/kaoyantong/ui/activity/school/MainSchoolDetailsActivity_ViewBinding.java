/*
 * Binds the views of MainSchoolDetailsActivity's layout in the ButterKnife generated style. The
 * constructor resolves each id under the source view through Utils and stores the result in the
 * activity's fields. Four views also forward their clicks to onViewClicked. unbind reverses this
 * by clearing the fields and detaching the listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class MainSchoolDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MainSchoolDetailsActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove them: the collect icon,
     * share icon, title and back icon, in the order declared.
     */
    private View view7f0903a1;
    private View view7f090532;
    private View view7f09056c;
    private View view7f090375;

    @UiThread
    public MainSchoolDetailsActivity_ViewBinding(MainSchoolDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainSchoolDetailsActivity_ViewBinding(final MainSchoolDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.mIndicatorTv, "field 'mIndicatorTv'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        // The collect icon is both a field and a click target, so it is looked up once, cast, and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.mCollectImg, "field 'mCollectImg' and method 'onViewClicked'");
        target.mCollectImg = Utils.castView(view, R.id.mCollectImg, "field 'mCollectImg'", ImageView.class);
        view7f0903a1 = view;
        // doClick routes every bound click to the single onViewClicked switch, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mShareImg, "field 'mShareImg' and method 'onViewClicked'");
        target.mShareImg = Utils.castView(view, R.id.mShareImg, "field 'mShareImg'", ImageView.class);
        view7f090532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
        target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
        target.mSchoolLocationTv = Utils.findRequiredViewAsType(source, R.id.mSchoolLocationTv, "field 'mSchoolLocationTv'", TextView.class);
        target.mSchoolThemeTv = Utils.findRequiredViewAsType(source, R.id.mSchoolThemeTv, "field 'mSchoolThemeTv'", TextView.class);
        target.mSubSchoolRv = Utils.findRequiredViewAsType(source, R.id.mSubSchoolRv, "field 'mSubSchoolRv'", MyRecyclerView.class);
        target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mTitleTv, "field 'mTitleTv' and method 'onViewClicked'");
        target.mTitleTv = Utils.castView(view, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        view7f09056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCollectLayout = Utils.findRequiredViewAsType(source, R.id.mCollectLayout, "field 'mCollectLayout'", FrameLayout.class);
        target.mCollectView = Utils.findRequiredViewAsType(source, R.id.mCollectView, "field 'mCollectView'", LinearLayout.class);
        target.mCollectTitleTv = Utils.findRequiredViewAsType(source, R.id.mCollectTitleTv, "field 'mCollectTitleTv'", TextView.class);
        target.mAddSchoolTv = Utils.findRequiredViewAsType(source, R.id.mAddSchoolTv, "field 'mAddSchoolTv'", TextView.class);
        // shadeView is declared as a plain View, so no cast is needed.
        target.shadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView'");
        target.mNoSubSchool = Utils.findRequiredViewAsType(source, R.id.mNoSubSchool, "field 'mNoSubSchool'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The back icon has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
        view7f090375 = view;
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
        MainSchoolDetailsActivity target = this.target;
        // Stops a second unbind from running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mIndicatorTv = null;
        target.mBanner = null;
        target.mCollectImg = null;
        target.mShareImg = null;
        target.mHeaderLayout = null;
        target.mSchoolLogoImg = null;
        target.mSchoolNameTv = null;
        target.mTypeRv = null;
        target.mSchoolLocationTv = null;
        target.mSchoolThemeTv = null;
        target.mSubSchoolRv = null;
        target.mMajorRv = null;
        target.mTitleTv = null;
        target.mCollectLayout = null;
        target.mCollectView = null;
        target.mCollectTitleTv = null;
        target.mAddSchoolTv = null;
        target.shadeView = null;
        target.mNoSubSchool = null;
        target.mRecyclerView = null;

        // Removing the listeners means the views no longer reach the activity through them.
        view7f0903a1.setOnClickListener(null);
        view7f0903a1 = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
    }
}
