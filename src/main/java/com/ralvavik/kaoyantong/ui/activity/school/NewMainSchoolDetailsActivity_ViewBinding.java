/*
 * Wires the views of a NewMainSchoolDetailsActivity layout into that activity's fields and routes
 * clicks on eight of them to its onViewClicked method. The two-argument constructor does every
 * lookup against a given root view, and the one-argument form passes the window's decor view as
 * that root. Each clickable view is also kept in a view7f... field so that unbind can later detach
 * its listener. unbind may run only once: it nulls every bound field on the target, then clears
 * and drops the stored clickable views.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class NewMainSchoolDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it, and unbind sets it back to null, which is
     * how a second unbind call is detected.
     */
    private NewMainSchoolDetailsActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners. mBackImg has no field on
     * the target, so its view is reachable only through view7f090375.
     */
    private View view7f0903a1;
    private View view7f090532;
    private View view7f09051f;
    private View view7f090511;
    private View view7f090571;
    private View view7f09056e;
    private View view7f09056c;
    private View view7f090375;

    /**
     * Binds against the activity's decor view, so the activity's content view must already be set
     * or the required lookups fail.
     */
    @UiThread
    public NewMainSchoolDetailsActivity_ViewBinding(NewMainSchoolDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source or the view has a different
     * type. The quoted text names the field or method in that error message.
     */
    @UiThread
    public NewMainSchoolDetailsActivity_ViewBinding(final NewMainSchoolDetailsActivity target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.mIndicatorTv, "field 'mIndicatorTv'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        // Clickable views are fetched untyped first so the same reference can be cast into the
        // field, stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.mCollectImg, "field 'mCollectImg' and method 'onViewClicked'");
        target.mCollectImg = Utils.castView(view, R.id.mCollectImg, "field 'mCollectImg'", ImageView.class);
        view7f0903a1 = view;
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the eight
        // sources apart by view id.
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
        view = Utils.findRequiredView(source, R.id.mSchooleProfile, "field 'mSchooleProfile' and method 'onViewClicked'");
        target.mSchooleProfile = Utils.castView(view, R.id.mSchooleProfile, "field 'mSchooleProfile'", TextView.class);
        view7f09051f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSchoolAnnouncement, "field 'mSchoolAnnouncement' and method 'onViewClicked'");
        target.mSchoolAnnouncement = Utils.castView(view, R.id.mSchoolAnnouncement, "field 'mSchoolAnnouncement'", TextView.class);
        view7f090511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTopTabProfileTv, "field 'mTopTabProfileTv' and method 'onViewClicked'");
        target.mTopTabProfileTv = Utils.castView(view, R.id.mTopTabProfileTv, "field 'mTopTabProfileTv'", TextView.class);
        view7f090571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTopTabAnnouncementTv, "field 'mTopTabAnnouncementTv' and method 'onViewClicked'");
        target.mTopTabAnnouncementTv = Utils.castView(view, R.id.mTopTabAnnouncementTv, "field 'mTopTabAnnouncementTv'", TextView.class);
        view7f09056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // shadeView is stored as a plain View, so no type check is applied to it.
        target.shadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView'");
        // The layout id is spelled newMainSchoolviewPager while the field is
        // newMainSchoolViewPager. Renaming either side must keep this pair matched.
        target.newMainSchoolViewPager = Utils.findRequiredViewAsType(source, R.id.newMainSchoolviewPager, "field 'newMainSchoolViewPager'", ViewPager2.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Only the click is bound here. The description names just the method because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is cleared before anything else
     * is released.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewMainSchoolDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these view references means the activity no longer holds its layout after
        // unbinding.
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
        target.mSchooleProfile = null;
        target.mSchoolAnnouncement = null;
        target.mTopTabProfileTv = null;
        target.mTopTabAnnouncementTv = null;
        target.mMajorRv = null;
        target.mTitleTv = null;
        target.mCollectLayout = null;
        target.mCollectView = null;
        target.mCollectTitleTv = null;
        target.mAddSchoolTv = null;
        target.shadeView = null;
        target.newMainSchoolViewPager = null;
        target.mRecyclerView = null;

        // Each anonymous listener captured the target, so removing them stops a view from still
        // calling onViewClicked on an activity that has been unbound.
        view7f0903a1.setOnClickListener(null);
        view7f0903a1 = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f09051f.setOnClickListener(null);
        view7f09051f = null;
        view7f090511.setOnClickListener(null);
        view7f090511 = null;
        view7f090571.setOnClickListener(null);
        view7f090571 = null;
        view7f09056e.setOnClickListener(null);
        view7f09056e = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
    }
}
