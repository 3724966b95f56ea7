/*
 * Shows the user's coupons in a pull-to-refresh list and lets them redeem a 32-character code that
 * is typed or scanned. courseId and couponType come from the launching Intent and go into every
 * CouponListPre.getCouponList call. The presenter answers through the ICouponListView callbacks.
 * Each change to the coupons (pull-down, either exchange result, return from the success page)
 * clears the adapter and asks for the list again. Request codes 10001 and 20022 link the
 * startActivityForResult calls to the branches in onActivityResult.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.persenter.CouponListPre;
import com.ralvavik.kaoyantong.persenter.iView.ICouponListView;
import com.ralvavik.kaoyantong.ui.activity.member.ExchangeSuccessActivity;
import com.ralvavik.kaoyantong.ui.adapter.CouponListAdapter;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.zxing.QRScannerActivity;

import java.util.List;

/**
 * <p>描述：优惠券列表</p>
 */
public class CouponListActivity extends BaseMvpActivity<CouponListPre> implements
        BGARefreshLayout.BGARefreshLayoutDelegate, ICouponListView {

    /**
     * Filled by CouponListActivity_ViewBinding; each is a required view, so binding fails if the
     * layout lacks one.
     */
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mExchangeBtn)
    Button mExchangeBtn;

    /**
     * Holds the shown coupons; reloads after the first load call clearData before getCouponList so
     * the new list replaces the old.
     */
    private CouponListAdapter mAdapter;

    /**
     * Read from the Intent in initViews and passed unchanged to every list request; either is null
     * when the caller sent no such extra.
     */
    private String couponType;
    private String courseId;

    @Override
    protected CouponListPre createPresenter() {
        return new CouponListPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_list;
    }
    @Override
    protected void onReLogin() {

    }


    @Override
    protected void initViews() {
        // type picks the mode: "use" makes an item click hand the coupon back, "show" makes the
        // back arrow report result 10001 with no data, and any other value, null included, gives
        // plain browsing.
        String type = getIntent().getStringExtra("type");
        mTitleBar.getLeftImg().setOnClickListener(v -> {
            if("show".equals(type)){
                setResult(10001);
            }
            finish();
        });

        courseId = getIntent().getStringExtra("courseId");
        couponType = getIntent().getStringExtra("couponType");

        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInLeftAnimator());
        mAdapter = new CouponListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClick((mResult, position) -> {

            // 如果是选中优惠卷跳转过来的，点击时就直接选中该优惠卷
            if(type != null && type.equals("use")){
                // The chosen CouponBean goes back under couponBean with result code 10001 rather
                // than RESULT_OK, so the caller has to match that code.
                Intent intent = new Intent();
                intent.putExtra("couponBean", mResult);
                setResult(10001, intent);
                finish();
            }else{
                // A coupon_type of 2 is redeemed for VIP after a confirm dialog, using the record
                // id; any other type opens CourseListActivity with coupon_id, a different field,
                // to list the courses it applies to.
                if(mResult.getCoupon_type() == 2)
                    showWarningDialog(String.valueOf(mResult.getId()));
                else { // 点击优惠劵查看适用课程列表
                    Intent intent = new Intent(mContext, CourseListActivity.class);
                    intent.putExtra("coupon_id", String.valueOf(mResult.getCoupon_id()));
                    startActivity(intent);
                }
            }



        });

        // 判断输入框是否给了内容，把兑换按钮改为可点击
        mInputEt.addTextChangedListener(new TextWatcher() {
            // Latest text from onTextChanged; afterTextChanged reads this rather than its own
            // Editable.
            private CharSequence tempInput = null;

            // 输入文字之前的回调
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 输入文字中的回调
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 记录最后一次回调后的文字
                tempInput = s;
            }

            // 输入文字之后的回调
            @Override
            public void afterTextChanged(Editable s) {
                // 如果有值且是32位，就让兑换按钮可用
                String input = tempInput.toString();
                // The button is enabled and white only at exactly 32 characters: 31 or 33 leave it
                // disabled and grey, as does an empty box.
                if(input.isEmpty()){
                    mExchangeBtn.setEnabled(false);
                    mExchangeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_8b8c8c));
                }else{
                    if(input.length() == 32){
                        mExchangeBtn.setEnabled(true);
                        mExchangeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }else{
                        mExchangeBtn.setEnabled(false);
                        mExchangeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_8b8c8c));
                    }
                }
            }
        });

    }

    private void showWarningDialog(String id) {
        // Only the positive button sends exchangeVip with the coupon record id; the negative one
        // just closes the dialog.
        MaterialDialogUtils.showBasicDialog(this, "提示", "是否确认兑换vip？")
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> {
                    mPresenter.exchangeVip(id);
                })
                .show();

    }


    @Override
    protected void initListener() {
        mPresenter.getCouponList(courseId, couponType);
    }

    // 判断是否为空或等于null
    public boolean isNullOrEmpty(String value) {
        // Whitespace-only text counts as non-empty.
        return value == null || "".equals(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled scan or a closed success page changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 10001: // 扫码返回结果
                    // Putting the scanned code into the box runs the TextWatcher, so the exchange
                    // button turns on only if the code has 32 characters.
                    String  scanResult = data.getStringExtra("barCode");
                    if (!isNullOrEmpty(scanResult))
                        mInputEt.setText(scanResult);
                    else
                        ToastUtils.showToast("扫描结果为空");
                    break;
                // The success page was opened from onShowCouponExchangeResult; coming back reloads
                // the list once more.
                case 20022: // 兑换成功页返回
                    mAdapter.clearData();
                    mPresenter.getCouponList(courseId, couponType);
                    break;

            }

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clear then reload; the spinner is stopped in onShowCouponList when the data arrives.
        mAdapter.clearData();
        mPresenter.getCouponList(courseId, couponType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so the list comes from a
        // single request.
        return false;
    }

    @Override
    public void onShowCouponExchangeResult(Object result) {
        // After a VIP exchange the list reloads at once and ExchangeSuccessActivity opens with
        // type 3 under request code 20022, whose return reloads again.
        mAdapter.clearData();
        mPresenter.getCouponList(courseId, couponType);
        Intent intent = new Intent(mContext, ExchangeSuccessActivity.class);
        intent.putExtra("type", 3);
        startActivityForResult(intent, 20022);
    }

    @Override
    public void onShowCouponList(List<CouponBean> mResult) {
        // The spinner stops before the size check, so an empty result still ends the refresh; an
        // empty list leaves the adapter untouched.
        mRefreshLayout.endRefreshing();
        if(mResult.size() > 0){
            mAdapter.setData(mResult);
        }
    }

    @Override
    public void onShowExchangeCouponResult(Object result) {
        ToastUtils.showToast("兑换成功");
        // Clearing the box also disables the exchange button through the TextWatcher.
        mInputEt.setText("");
        mAdapter.clearData();
        mPresenter.getCouponList(courseId, couponType);
    }

    @OnClick({R.id.mScannerImg, R.id.mExchangeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mScannerImg:
                if (Utils.isClickAllowed()) {
                    // The old code is cleared first so the box holds only what the scan returns
                    // under request code 10001.
                    mInputEt.setText("");
                    startActivityForResult(new Intent(this, QRScannerActivity.class), 10001);
                }
                break;
            case R.id.mExchangeBtn:
                // The button takes clicks only while enabled, so this text has 32 characters; it
                // is sent as is, without trimming.
                String input = mInputEt.getText().toString();
                mPresenter.exchangeCoupon(input);
                break;
        }
    }

}
