/*
 * Runs the checkout screen for one course. It reads the course from the launching Intent and shows
 * its price, then lets the user pick a coupon, choose a payment method and accept the service
 * agreement before asking PayPresenter for an order. The presenter answers through IPayView
 * callbacks. A WeChat answer becomes a PayReq sent to the WeChat client, and an Alipay answer is
 * paid on a worker thread whose result returns through mHandler. The coupon state set in
 * onActivityResult (isCoupon, couponCode, couponId) is what the pay requests send, so the coupon
 * must be chosen before paying.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.base.PayResult;
import com.ralvavik.kaoyantong.persenter.PayPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IPayView;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends BaseMvpActivity<PayPresenter> implements IPayView {
    /**
     * Message.what tag for an Alipay result posted from the worker thread in onShowAliPayResult;
     * handleMessage ignores any other tag.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.mCoverImg)
    RoundCornerImageView mCoverImg;
    @BindView(R.id.mCourseTitleTv)
    TextView mCourseTitleTv;
    @BindView(R.id.mCoursePriceTv)
    TextView mCoursePriceTv;
    @BindView(R.id.mArrowImg)
    ImageView mArrowImg;
    @BindView(R.id.mDeductionTv)
    TextView mDeductionTv;
    @BindView(R.id.mCouponLayout)
    RelativeLayout mCouponLayout;
    @BindView(R.id.mWeChatPayImg)
    ImageView mWeChatPayImg;
    @BindView(R.id.mAliPayImg)
    ImageView mAliPayImg;
    @BindView(R.id.mPayBtn)
    Button mPayBtn;
    @BindView(R.id.mRealPayTv)
    TextView mRealPayTv;
    @BindView(R.id.isUseCouponTv)
    TextView isUseCouponTv;
    @BindView(R.id.mIsReadImg)
    ImageView mIsReadImg;
    /**
     * The course being bought, read from the "details" extra in initViews. Its id goes with every
     * presenter call and is forwarded to the success and failure screens.
     */
    private CourseInfoBean details;
    /**
     * Set from the list size in onShowCouponList; while it is false, tapping the coupon row does
     * nothing.
     */
    private boolean hasCoupon;
    /**
     * Parallel lists sent with each pay request. onActivityResult clears both before adding, so
     * each holds at most one entry, and both stay empty when the coupon's threshold is not met.
     */
    private List<String> couponCode, couponId;
    /**
     * isCoupon is "1" only while a coupon that meets its threshold is applied, and "0" otherwise.
     * orderType comes from the launching Intent and is passed unchanged to both pay requests.
     */
    private String isCoupon = "0", orderType;

    // 处理支付结果的 Handler
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is created with the looper of the thread that initialises the field, so
        // Alipay results posted from the worker thread are handled on the UI thread, where toasts
        // and activity starts are allowed.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by PayTask.payV2, and PayResult reads resultStatus
                // out of it.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 根据 resultStatus 判断结果
                 * 当 resultStatus 为 9000 ，订单支付成功
                 * 当 resultStatus 为 8000 ，支付结果确认中
                 * 当 resultStatus 为 6001 ，用户中途取消
                 * 当 resultStatus 为 6002 ，网络连接出错
                 * 当 resultStatus 为 4000 ，订单支付失败
                 * 当 resultStatus 为 其它 ，其它支付错误
                 */
                String resultStatus = payResult.getResultStatus();
                // onShowAliPayResult put the order id and type into the message data so that a
                // failure can pass them on to PayFailActivity.
                Bundle bundle = msg.getData();
                String orderId = bundle.getString("orderId");
                String orderType = bundle.getString("orderType");
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toasty.info(mContext, "支付成功").show();
                    // Only status 9000 leaves this screen: PaySuccessActivity receives the course
                    // id as "mId", and this activity finishes.
                    AppManager.Instance().forwardActivity(mContext, PaySuccessActivity.class, "mId", String.valueOf(details.getId()));
                    finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toasty.info(mContext, "支付结果确认中").show();
                    // 判断 resultStatus 为 6001 代表用户点击取消支付
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toasty.info(mContext, "已取消").show();
                    // Every failing status, unknown ones included, opens PayFailActivity with the
                    // order id and type. This screen is not finished, so it stays beneath the
                    // failure screen.
                    payFail(orderId, orderType);
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    Toasty.info(mContext, "网络连接出错").show();
                    payFail(orderId, orderType);
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    Toasty.info(mContext, "订单支付失败").show();
                    payFail(orderId, orderType);
                } else {
                    Toasty.info(mContext, "其它支付错误").show();
                    payFail(orderId, orderType);
                }
            }
            return false;
        }
    });

    /**
     * Reads the Intent extras, so the launcher must supply a serializable "details" course and an
     * "orderType". The membership price is shown only when the course's is_vip is 1 and SPUtils
     * reports the user as a VIP; every other case shows the discount price. The course label gets
     * a ¥ prefix, while mRealPayTv shows the bare number that the coupon logic later overwrites.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        details = (CourseInfoBean) bundle.getSerializable("details");
        orderType = bundle.getString("orderType");
        GlideUtils.loadImageView(mContext, mCoverImg, details.getCourse_image());
        mCourseTitleTv.setText(details.getCourse_name());
        if (details.getIs_vip() == 1) {
            if (SPUtils.isVip(mContext)) {
                mCoursePriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(details.getMembership_price())));
                mRealPayTv.setText(MessageFormat.format("{0}", PriceUtils.removeUnUseZero(details.getMembership_price())));
            } else {
                mCoursePriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(details.getDiscount_price())));
                mRealPayTv.setText(MessageFormat.format("{0}", PriceUtils.removeUnUseZero(details.getDiscount_price())));
            }
        } else {
            mCoursePriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(details.getDiscount_price())));
            mRealPayTv.setText(MessageFormat.format("{0}", PriceUtils.removeUnUseZero(details.getDiscount_price())));
        }
    }

    /**
     * Creates the coupon lists before anything can fill them and makes WeChat the default method.
     * It then asks the presenter for coupons usable on this course, and the answer arrives in
     * onShowCouponList.
     */
    @Override
    protected void initListener() {
        couponCode = new ArrayList<>();
        couponId = new ArrayList<>();
        mWeChatPayImg.setSelected(true);
        mPresenter.getCouponList(String.valueOf(details.getId()));
    }

    /**
     * Both pay helpers send the same course id, coupon flag, coupon lists and order type. Only the
     * presenter call differs, and its answer comes back in onShowWeChatPayResult or
     * onShowAliPayResult.
     */
    private void weChatPay() {
        mPresenter.getWeChatPayInfo(String.valueOf(details.getId()), isCoupon, couponCode, couponId, orderType);
    }

    private void aLiPay() {
        mPresenter.getAliPayInfo(String.valueOf(details.getId()), isCoupon, couponCode, couponId, orderType);
    }

    /**
     * Handles two child screens, and both must return result code 10001: request 20014 is the
     * coupon picker and request 10001 is the agreement page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == resultCode) {
            if (requestCode == 20014) {
                if (null != data) {
                    // Resetting first makes a newly picked coupon replace the earlier one instead
                    // of adding a second.
                    isCoupon = "0";
                    couponCode.clear();
                    couponId.clear();
                    CouponBean couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                    mDeductionTv.setText(MessageFormat.format("满{0}减{1}", PriceUtils.removeUnUseZero(couponBean.getCoupon().getMeet_amount())
                            , PriceUtils.removeUnUseZero(couponBean.getCoupon().getDiscount_amount())));
                    mDeductionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5232));
                    // The base amount follows the same VIP rule as initViews, so the discount is
                    // taken from the price the user sees.
                    double amount, meet_amount, discount_amount;
                    if (details.getIs_vip() == 1 && SPUtils.isVip(mContext)) {
                        amount = Utils.getDouble(details.getMembership_price());
                    } else {
                        amount = Utils.getDouble(details.getDiscount_price());
                    }
                    meet_amount = Utils.getDouble(couponBean.getCoupon().getMeet_amount());                            //满减的限制
                    discount_amount = Utils.getDouble(couponBean.getCoupon().getDiscount_amount());                  //属于减的数量
                    // Example: amount 100, meet 80 and discount 30 give a payable 70 and isCoupon
                    // "1". Amount 50 with meet 80 keeps 50, leaves the lists empty and warns the
                    // user.
                    if (amount >= meet_amount) {                            //符合满减的条件
                        isCoupon = "1";
                        couponCode.add(couponBean.getCode());
                        couponId.add(String.valueOf(couponBean.getId()));
                        // When the discount reaches or passes the price, for example amount 100
                        // with discount 120 giving -20, the payable figure shows as 0.01 and the
                        // coupon note becomes visible.
                        if (Double.parseDouble(PriceUtils.removeUnUseZero(Utils.subDouble(amount, discount_amount))) <= 0) {
                            mRealPayTv.setText("0.01");
                            isUseCouponTv.setVisibility(View.VISIBLE);
                        } else {
                            mRealPayTv.setText(PriceUtils.removeUnUseZero(Utils.subDouble(amount, discount_amount)));
                        }
                    } else {
                        mRealPayTv.setText(PriceUtils.removeUnUseZero(amount));
                        isUseCouponTv.setVisibility(View.GONE);
                        Toasty.warning(mContext, "不满足满减条件").show();
                    }
                }
            } else if (requestCode == 10001) {
                // The agreement counts as accepted only when the web page returns with result code
                // 10001; opening the page alone does not tick the box.
                mIsReadImg.setSelected(true);
            }
        }
    }

    /**
     * Deselects both method icons, so exactly one is selected after a method tap.
     */
    private void clearChoose() {
        mWeChatPayImg.setSelected(false);
        mAliPayImg.setSelected(false);
    }

    @OnClick({R.id.mCouponLayout, R.id.mWeChatPayImg, R.id.mAliPayImg, R.id.mPayBtn, R.id.mIsReadImg, R.id.mCourseRuleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCouponLayout:     //选择优惠券
                // The picker opens only when onShowCouponList found at least one coupon, and its
                // choice returns through onActivityResult with request code 20014.
                if (hasCoupon) {
                    Intent intent = new Intent(mContext, CouponListActivity.class);
                    intent.putExtra("type", "use");
                    intent.putExtra("courseId", String.valueOf(details.getId()));
                    startActivityForResult(intent, 20014);
                }
                break;
            case R.id.mWeChatPayImg:    //微信
                clearChoose();
                mWeChatPayImg.setSelected(true);
                break;
            case R.id.mAliPayImg:       //支付宝
                clearChoose();
                mAliPayImg.setSelected(true);
                break;
            case R.id.mIsReadImg:       //阅读协议
            case R.id.mCourseRuleTv:    //跳转课程协议
                // Tapping the checkbox or the agreement text unticks an agreement that was already
                // accepted. Otherwise it opens the agreement page, but only when
                // Utils.isClickAllowed() returns true.
                if (mIsReadImg.isSelected()) {
                    mIsReadImg.setSelected(false);
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("title", "《课程服务协议》");
                        intent.putExtra("url", "https://courses.example/payment");
                        startActivityForResult(intent, 10001);
                    }
                }
                break;
            case R.id.mPayBtn:      //去支付
                // The checks run in order: a method must be selected first, then the agreement
                // accepted. WeChat is tried before Alipay.
                if (!mWeChatPayImg.isSelected() && !mAliPayImg.isSelected()) {
                    Toasty.warning(mContext, "请选择支付方式").show();
                } else if (!mIsReadImg.isSelected()) {
                    Toasty.warning(mContext, "请阅读并同意《课程服务协议》").show();
                } else {
                    if (mWeChatPayImg.isSelected()) {
                        weChatPay();
                    } else if (mAliPayImg.isSelected()) {
                        aLiPay();
                    }
                }
                break;
        }
    }

    /**
     * Repeats the pay request with the selected method. Unlike the pay button, it does not check
     * the agreement box.
     */
    @Override
    protected void onReLogin() {
        if (mWeChatPayImg.isSelected()) {
            weChatPay();
        } else if (mAliPayImg.isSelected()) {
            aLiPay();
        } else {
            Toasty.warning(mContext, "请选择支付方式").show();
        }
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pay_ment;
    }

    /**
     * Copies the server-signed fields from data.getWx() into a PayReq, registers the app id with
     * the WeChat API and hands the request over. extData joins the order id, the "##vip##" marker
     * and the course id into one string. The payment outcome is not returned to this method.
     */
    @Override
    public void onShowWeChatPayResult(final OrderPayBean data) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = data.getWx().getAppid();
        payReq.partnerId = data.getWx().getPartnerid();
        payReq.prepayId = data.getWx().getPrepayid();
        payReq.packageValue = data.getWx().getPackageX();
        payReq.nonceStr = data.getWx().getNoncestr();
        payReq.timeStamp = data.getWx().getTimestamp();
        payReq.sign = data.getWx().getSign();
        payReq.extData = data.getOrder_id() + "##vip##" + details.getId();
        msgApi.sendReq(payReq);
    }

    /**
     * Only the list size is used here: a non-empty list enables the coupon picker with a prompt,
     * and an empty list shows a none label. The coupons themselves are not kept.
     */
    @Override
    public void onShowCouponList(List<CouponBean> couponBeans) {
        if (couponBeans.size() > 0) {
            hasCoupon = true;
            mDeductionTv.setText("选择优惠券");
        } else {
            hasCoupon = false;
            mDeductionTv.setText("暂无");
        }
        mDeductionTv.setTextColor(Utils.getColor(mContext, R.color.colorAccent));
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map,
     * the order id and the order type are packed into an SDK_PAY_FLAG message and posted to
     * mHandler for the UI thread.
     */
    @Override
    public void onShowAliPayResult(final OrderPayBean data) {
        Runnable a = () -> {
            PayTask alipay = new PayTask(PaymentActivity.this);
            Map<String, String> result = alipay.payV2(data.getAli(), true);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", String.valueOf(data.getOrder_id()));
            bundle.putString("orderType", String.valueOf(data.getOrder_type()));
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        };
        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(a);
        payThread.start();
    }

    /**
     * Starts the failure screen with the order and course ids so it can act on the same order. The
     * caller has already shown the reason as a toast.
     */
    private void payFail(String orderId, String orderType) {
        Intent intent = new Intent(this, PayFailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("mId", String.valueOf(details.getId()));
        startActivity(intent);
    }
}
