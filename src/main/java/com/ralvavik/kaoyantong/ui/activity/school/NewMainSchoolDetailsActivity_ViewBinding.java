package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class NewMainSchoolDetailsActivity_ViewBinding implements Unbinder {
    private NewMainSchoolDetailsActivity target;

    private View view7f0903a1;
    private View view7f090532;
    private View view7f09051f;
    private View view7f090511;
    private View view7f090571;
    private View view7f09056e;
    private View view7f09056c;
    private View view7f090375;

    @d1
    public NewMainSchoolDetailsActivity_ViewBinding(NewMainSchoolDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public NewMainSchoolDetailsActivity_ViewBinding(final NewMainSchoolDetailsActivity target, View source) {
        this.target = target;

        target.mScrollView = g_2.f(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mIndicatorTv = g_2.f(source, R.id.mIndicatorTv, "field 'mIndicatorTv'", TextView.class);
        target.mBanner = g_2.f(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        View view = g_2.e(source, R.id.mCollectImg, "field 'mCollectImg' and method 'onViewClicked'");
        target.mCollectImg = g_2.c(view, R.id.mCollectImg, "field 'mCollectImg'", ImageView.class);
        view7f0903a1 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mShareImg, "field 'mShareImg' and method 'onViewClicked'");
        target.mShareImg = g_2.c(view, R.id.mShareImg, "field 'mShareImg'", ImageView.class);
        view7f090532 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mSchoolLogoImg = g_2.f(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
        target.mSchoolNameTv = g_2.f(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mTypeRv = g_2.f(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
        target.mSchoolLocationTv = g_2.f(source, R.id.mSchoolLocationTv, "field 'mSchoolLocationTv'", TextView.class);
        view = g_2.e(source, R.id.mSchooleProfile, "field 'mSchooleProfile' and method 'onViewClicked'");
        target.mSchooleProfile = g_2.c(view, R.id.mSchooleProfile, "field 'mSchooleProfile'", TextView.class);
        view7f09051f = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mSchoolAnnouncement, "field 'mSchoolAnnouncement' and method 'onViewClicked'");
        target.mSchoolAnnouncement = g_2.c(view, R.id.mSchoolAnnouncement, "field 'mSchoolAnnouncement'", TextView.class);
        view7f090511 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mTopTabProfileTv, "field 'mTopTabProfileTv' and method 'onViewClicked'");
        target.mTopTabProfileTv = g_2.c(view, R.id.mTopTabProfileTv, "field 'mTopTabProfileTv'", TextView.class);
        view7f090571 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mTopTabAnnouncementTv, "field 'mTopTabAnnouncementTv' and method 'onViewClicked'");
        target.mTopTabAnnouncementTv = g_2.c(view, R.id.mTopTabAnnouncementTv, "field 'mTopTabAnnouncementTv'", TextView.class);
        view7f09056e = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMajorRv = g_2.f(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
        view = g_2.e(source, R.id.mTitleTv, "field 'mTitleTv' and method 'onViewClicked'");
        target.mTitleTv = g_2.c(view, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        view7f09056c = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCollectLayout = g_2.f(source, R.id.mCollectLayout, "field 'mCollectLayout'", FrameLayout.class);
        target.mCollectView = g_2.f(source, R.id.mCollectView, "field 'mCollectView'", LinearLayout.class);
        target.mCollectTitleTv = g_2.f(source, R.id.mCollectTitleTv, "field 'mCollectTitleTv'", TextView.class);
        target.mAddSchoolTv = g_2.f(source, R.id.mAddSchoolTv, "field 'mAddSchoolTv'", TextView.class);
        target.shadeView = g_2.e(source, R.id.shadeView, "field 'shadeView'");
        target.newMainSchoolViewPager = g_2.f(source, R.id.newMainSchoolviewPager, "field 'newMainSchoolViewPager'", ViewPager2.class);
        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = g_2.e(source, R.id.mBackImg, "method 'onViewClicked'");
        view7f090375 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        NewMainSchoolDetailsActivity target = this.target;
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
