/*
 * Lets the user pick a coupon for an order. Course ids, an activity id and the amount to pay come
 * from the intent, and the presenter loads matching coupons. Tapping one returns it to the caller
 * as the couponBean extra with result code 10001. The adapter is built in initViews and given the
 * pay amount in initListener, so initViews must run first. onReLogin repeats the same coupon
 * request with the stored ids.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.persenter.LianBaoCouponListPre;
import com.ralvavik.kaoyantong.persenter.iView.ILianBaoCouponListView;
import com.ralvavik.kaoyantong.ui.adapter.CouponListAdapter;
import com.ralvavik.kaoyantong.utils.Utils;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.List;

public class LianBaoCouponListActivity extends BaseMvpActivity<LianBaoCouponListPre> implements ILianBaoCouponListView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CouponListAdapter mAdapter;
    /**
     * Set only from the intent extras; when they are missing or hold no course list, no request is
     * sent.
     */
    private List<String> courseIdList;
    private String activityId;

    @Override
    protected LianBaoCouponListPre createPresenter() {
        return new LianBaoCouponListPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_lian_bao_coupon_list;
    }

    @Override
    protected void onReLogin() {
        mPresenter.getCouponList(activityId, courseIdList);
    }

    @Override
    protected void initListener() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseIdList = extras.getStringArrayList("course_list");
            activityId = extras.getString("activity_id");
            String realPay = extras.getString("real_pay");
            // mAdapter is created in initViews, so this line needs that method to have run
            // already; the pay amount is converted with Utils.getDouble before any coupon is
            // shown.
            mAdapter.setRealPay(Utils.getDouble(realPay));
            if (courseIdList != null) {
                mPresenter.getCouponList(activityId, courseIdList);
            }
        }
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        mAdapter = new CouponListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick((data, position) -> {
            Intent intent = new Intent();
            // The tapped coupon is returned whole as an extra, and the screen closes right away,
            // so only one coupon can be chosen per visit.
            intent.putExtra("couponBean", data);
            setResult(10001, intent);
            finish();
        });
    }

    @Override
    public void onShowLianBaoCouponList(List<CouponBean> couponBeanList) {
        // An empty reply leaves the adapter unchanged rather than clearing it.
        if (couponBeanList.size() > 0) {
            mAdapter.setData(couponBeanList);
        }
    }
}
