/*
 * Shows used and expired coupons as two pages of a ViewPager under two tab headers. The chooseTab
 * field tracks which header is highlighted. A swipe and a header tap both end in chooseTab(int): a
 * tap moves the pager, and the page listener then updates the header. Each fragment reports its
 * item count through a listener, and that count is written into its header's label.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.adapter.InvalidCouponAdapter;
import com.ralvavik.kaoyantong.ui.fragment.coupon.CouponInvalidFragment;
import com.ralvavik.kaoyantong.ui.fragment.coupon.CouponUsedFragment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class InvalidCouponActivity extends BaseActivity {
    @BindView(R.id.mCouponUsedTv)
    TextView mCouponUsedTv;
    @BindView(R.id.mCouponUsedView)
    View mCouponUsedView;
    @BindView(R.id.mCouponInvalidTv)
    TextView mCouponInvalidTv;
    @BindView(R.id.mCouponInvalidView)
    View mCouponInvalidView;
    @BindView(R.id.mViewPager)
    ViewPager viewPager;

    private int chooseTab = 0;// 0已使用 1已失效
    /**
     * Filled once in initViews in page order, index 0 used and index 1 expired, matching the
     * chooseTab values.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invalid_coupon;
    }

    /**
     * Clears both headers first so only one stays highlighted; any value other than 0 selects the
     * expired tab, so an index of 2 would be treated as 1.
     */
    private void chooseTab(int chooseTab) {
        clearTab();
        if (chooseTab == 0) {
            this.chooseTab = 0;
            mCouponUsedView.setSelected(true);
            mCouponUsedTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            this.chooseTab = 1;
            mCouponInvalidView.setSelected(true);
            mCouponInvalidTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    private void clearTab() {
        mCouponUsedView.setSelected(false);
        mCouponUsedTv.setTextColor(ContextCompat.getColor(mContext, R.color.a4a4a4));
        mCouponInvalidView.setSelected(false);
        mCouponInvalidTv.setTextColor(ContextCompat.getColor(mContext, R.color.a4a4a4));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Highlights the starting header before the pager and fragments are set up, so the first
        // screen shows tab 0 selected.
        chooseTab(chooseTab);

        // A limit of 3 exceeds the two pages, so both fragments stay alive while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(chooseTab, true);

        CouponUsedFragment couponUsedFragment = new CouponUsedFragment();
        // Each count from a fragment replaces its header text; for example, a count of 4 on the
        // used page shows 已使用(4).
        couponUsedFragment.addOnNumChangeListener(num -> mCouponUsedTv.setText(MessageFormat.format("已使用({0})", num)));
        CouponInvalidFragment couponInvalidFragment = new CouponInvalidFragment();
        couponInvalidFragment.addOnNumChangeListener(num -> mCouponInvalidTv.setText(MessageFormat.format("已失效({0})", num)));
        mFragments.add(couponUsedFragment);
        mFragments.add(couponInvalidFragment);

        InvalidCouponAdapter mAdapter = new InvalidCouponAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(mAdapter);
        mAdapter.setFragmentList(mFragments);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps the header highlight in step with swipes as well as taps.
                chooseTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick({R.id.mUsedLayout, R.id.mInvalidLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mUsedLayout:
                // A tap on the tab already shown does nothing; otherwise the pager moves and
                // onPageSelected updates chooseTab.
                if (chooseTab != 0)
                    viewPager.setCurrentItem(0);
                break;
            case R.id.mInvalidLayout:
                if (chooseTab != 1)
                    viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
