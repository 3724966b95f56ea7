/*
 * Runs the checkout screen for a bundle of courses. It reads the course ids, the reduction text
 * and the amount to pay from the launching intent, then asks the presenter for the course rows and
 * the usable coupons. The user picks a coupon, picks a payment channel and accepts the service
 * agreement; the coupon and the agreement both come back through onActivityResult, which updates
 * couponReq, isCoupon and the shown price. Pressing pay asks the presenter for an order, and that
 * callback starts WeChat or Alipay. The Alipay result travels from a worker thread back to
 * mHandler, which opens the success or failure screen.
 */
package com.ralvavik.kaoyantong.ui.activity.lianbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CouponReq;
import com.ralvavik.kaoyantong.bean.LianBaoOrderInfoBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.PayCourseListBean;
import com.ralvavik.kaoyantong.bean.base.PayResult;
import com.ralvavik.kaoyantong.persenter.LianBaoPayPre;
import com.ralvavik.kaoyantong.persenter.iView.ILianBaoPayView;
import com.ralvavik.kaoyantong.ui.activity.LianBaoCouponListActivity;
import com.ralvavik.kaoyantong.ui.activity.PayFailActivity;
import com.ralvavik.kaoyantong.ui.activity.PaySuccessActivity;
import com.ralvavik.kaoyantong.ui.adapter.LianBaoPayAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.SpaceItemDecoration;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LianBaoPayActivity extends BaseMvpActivity<LianBaoPayPre> implements ILianBaoPayView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLianBaoDeductionTv)
    TextView mLianBaoDeductionTv;
    @BindView(R.id.mCouponDeductionTv)
    TextView mCouponDeductionTv;
    @BindView(R.id.mWeChatPayImg)
    ImageView mWeChatPayImg;
    @BindView(R.id.mAliPayImg)
    ImageView mAliPayImg;
    @BindView(R.id.mRealPayTv)
    TextView mRealPayTv;
    @BindView(R.id.mGoPayBtn)
    Button mGoPayBtn;
    @BindView(R.id.mIsReadImg)
    ImageView mIsReadImg;
    /**
     * Course ids from the course_list extra, reused for every presenter request and for the coupon
     * screen. Its first entry identifies the course on the result screens and in the WeChat
     * extData, so the list must hold at least one id once payment starts.
     */
    private ArrayList<String> courseIdList;
    /**
     * Coupons sent with the order request. onActivityResult clears it before adding, so it holds
     * at most one entry.
     */
    private List<CouponReq> couponReq;
    //实际支付
    private String mRealPay = "";
    private String activityId;
    private LianBaoPayAdapter mAdapter;
    //是否使用优惠券
    private String isCoupon = "0";


    @Override
    protected LianBaoPayPre createPresenter() {
        return new LianBaoPayPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_lian_bao_pay;
    }

    /**
     * Creates couponReq before any coupon result can arrive, and gives the course list a 1dp
     * divider in the divider colour between rows.
     */
    @Override
    protected void initViews() {
        couponReq = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 0, DensityUtils.dp2px(this, 1.0F),
                ContextCompat.getColor(mContext, R.color.divider)));
        mAdapter = new LianBaoPayAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Extras come from the screen that starts checkout. Without a bundle nothing is loaded and
        // courseIdList stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseIdList = bundle.getStringArrayList("course_list");
            activityId = bundle.getString("activity_id");
            // Both requests need the id list, so they are skipped when course_list is missing; the
            // reduction text and the amount are still shown.
            if (courseIdList != null) {
                mPresenter.getCourseList(courseIdList);
                mPresenter.getCouponList(activityId, courseIdList);
            }
           String infoText = bundle.getString("reduction_info");
           // The amount is displayed as given and becomes the fixed base for any later coupon
           // deduction.
           mRealPay = bundle.getString("real_pay");
           mLianBaoDeductionTv.setText(infoText);
           mRealPayTv.setText(mRealPay);
        }
    }

    /**
     * mCourseRuleTv falls into the same case as the agreement checkbox, so tapping the rule text
     * behaves like tapping the checkbox.
     */
    @OnClick({R.id.mWeChatPayImg, R.id.mAliPayImg, R.id.mCouponDeductionTv, R.id.mGoPayBtn,R.id.mIsReadImg,R.id.mCourseRuleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCourseRuleTv:
            case R.id.mIsReadImg:
                // A selected checkbox is simply cleared. It can only be ticked by opening the
                // agreement page, which happens only when Utils.isClickAllowed returns true;
                // onActivityResult selects it when that page returns result 10001.
                if (mIsReadImg.isSelected()) {
                    mIsReadImg.setSelected(false);
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("title", "《课程服务协议》");
                        intent.putExtra("url", "https://app.example/payment");
                        startActivityForResult(intent, 10001);
                    }
                }
                break;
            case R.id.mWeChatPayImg:
                // The WeChat and Alipay icons act as a radio pair: both are cleared before one is
                // selected, so at most one is selected at any time.
                clearChoose();
                mWeChatPayImg.setSelected(true);
                break;
            case R.id.mAliPayImg:
                clearChoose();
                mAliPayImg.setSelected(true);
                break;
            case R.id.mCouponDeductionTv:
                //选择优惠券
                if (Utils.isClickAllowed()) {
                    // The coupon screen gets the same activity and course ids plus the base
                    // amount, and its pick comes back under request 20014.
                    Intent intent = new Intent(mContext, LianBaoCouponListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", activityId);
                    bundle.putStringArrayList("course_list", courseIdList);
                    bundle.putString("real_pay", mRealPay);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 20014);
                }
                break;
            case R.id.mGoPayBtn:
                // Checks run in order: a channel must be chosen first, then the agreement must be
                // ticked. Pay type 0 is WeChat and 1 is Alipay, and onShowLianBaoPayResult reads
                // that value back from the order.
                if (!mWeChatPayImg.isSelected() && !mAliPayImg.isSelected()) {
                    Toasty.warning(mContext, "请选择支付方式").show();
                } else if (!mIsReadImg.isSelected()) {
                    Toasty.warning(mContext, "请阅读并同意《课程服务协议》").show();
                } else {
                    if (mWeChatPayImg.isSelected()) {
                        getPayInfo("0");
                    } else if (mAliPayImg.isSelected()) {
                        getPayInfo("1");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the pay type with the coupon flag, the activity and course ids and the current coupon
     * list; the reply arrives in onShowLianBaoPayResult.
     */
    private void getPayInfo(String payType) {
        mPresenter.getLianBaoPayInfo(payType, "0", isCoupon, activityId, courseIdList, couponReq);
    }

    /**
     * Only results whose resultCode is 10001 are handled, and the request code then separates the
     * coupon pick (20014) from the agreement page (10001). Any other result, such as backing out,
     * leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == resultCode) {
            //选择优惠券返回
            if (requestCode == 20014) {
                if (data != null) {
                    // Marks the order as using a coupon. Nothing here sets the flag back to 0, so
                    // later orders from this screen keep it.
                    isCoupon = "1";
                    // Clearing first keeps a single coupon, so picking a second one replaces the
                    // first.
                    couponReq.clear();
                    CouponBean couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                    CouponReq req = new CouponReq();
                    req.setId(String.valueOf(couponBean.getId()));
                    req.setCoupon_id(String.valueOf(couponBean.getCoupon_id()));
                    req.setCoupon_code(couponBean.getCode());
                    couponReq.add(req);
                    // Shows the coupon rule as its meet and discount amounts, for example 满100减20,
                    // and switches the label to the highlight colour.
                    mCouponDeductionTv.setText(MessageFormat.format("满{0}减{1}", PriceUtils.removeUnUseZero(couponBean.getCoupon().getMeet_amount()), PriceUtils.removeUnUseZero(couponBean.getCoupon().getDiscount_amount())));
                    mCouponDeductionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5232));
                    computePrice(Utils.getDouble(couponBean.getCoupon().getDiscount_amount()));
                }
            } else if (requestCode == 10001) {
                //阅读协议返回
                mIsReadImg.setSelected(true);
            }
        }
    }

    /**
     * The order has been created. Pay type 0 sends the order id on to WeChat payment and any other
     * value to Alipay; the presenter then returns the signed payment data.
     */
    @Override
    public void onShowLianBaoPayResult(LianBaoOrderInfoBean result) {
        if (result.getPay_type().equals("0")) {
            mPresenter.weChatPay(String.valueOf(result.getOrder_id()));
        } else {
            mPresenter.aLiPay(String.valueOf(result.getOrder_id()));
        }
    }

    @Override
    public void onShowWeChatPayResult(OrderPayBean result) {
        // Builds the WeChat pay request from the server's signed fields and hands it to the WeChat
        // app. The outcome is not handled in this class.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
        api.registerApp("WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = result.getWx().getAppid();
        req.partnerId = result.getWx().getPartnerid();
        req.prepayId = result.getWx().getPrepayid();
        req.packageValue = result.getWx().getPackageX();
        req.nonceStr = result.getWx().getNoncestr();
        req.timeStamp = result.getWx().getTimestamp();
        req.sign = result.getWx().getSign();
        // extData joins the order id, the order type and the first course id with ## so the WeChat
        // response can carry them back. It needs courseIdList to be non-empty.
        req.extData = result.getOrder_id() + "##" + result.getOrder_type() + "##" + courseIdList.get(0);
        api.sendReq(req);
    }

    @Override
    public void onShowALiPayResult(OrderPayBean result) {
        // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread. The result map
        // and the order id and type are packed into a Message for mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(LianBaoPayActivity.this);
            Map<String, String> result1 = alipay.payV2(result.getAli(), true);
            String orderId = String.valueOf(result.getOrder_id());
            String orderType = String.valueOf(result.getOrder_type());
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("orderType", orderType);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result1;
            msg.setData(bundle);
            // Posting to mHandler brings the result back to the thread that created the activity,
            // where views and toasts can be touched.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The Alipay status decides the outcome. 9000 opens the success screen and
                    // closes checkout, 8000 only reports that the result is being confirmed and
                    // stays here, and every other code opens the failure screen with the order id
                    // and type.
                    String resultInfo = payResult.getResultStatus();
                    Bundle bundle = msg.getData();
                    String orderId = bundle.getString("orderId");
                    String orderType = bundle.getString("orderType");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toasty.info(mContext,"支付成功").show();
                        AppManager.Instance().forwardActivity(mContext,PaySuccessActivity.class,"mId",String.valueOf(courseIdList.get(0)));
                        finish();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        Toasty.info(mContext, "支付结果确认中").show();
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 如果用户在支付过程中取消支付操作，会收到此状态码。
                        Toasty.info(mContext, "已取消").show();
                        payFail(orderId, orderType);
                    } else if (TextUtils.equals(resultInfo, "6002")) {
                        // 用户在支付的过程中，由于网络发生错误，导致没有成功返回支付结果。
                        Toasty.info(mContext, "网络连接出错").show();
                        payFail(orderId, orderType);
                    } else if (TextUtils.equals(resultInfo, "4000")) {
                        // 常规的支付结果，用户遇到支付失败
                        Toasty.info(mContext, "订单支付失败").show();
                        payFail(orderId, orderType);
                    } else {
                        Toasty.info(mContext, "其它支付错误").show();
                        payFail(orderId, orderType);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    private void clearChoose() {
        mWeChatPayImg.setSelected(false);
        mAliPayImg.setSelected(false);
    }

    /**
     * Subtracts the discount from mRealPay, the amount from the intent, and shows the result
     * without storing it. Example: real_pay 100 with a 20 coupon shows 80, and picking a 30 coupon
     * afterwards shows 70, not 50.
     */
    private void computePrice(double d) {
        double mathRealPay = Utils.subDouble(Utils.getDouble(mRealPay), d);
        mRealPayTv.setText(PriceUtils.removeUnUseZero(mathRealPay));
    }

    @Override
    public void onShowPayCourseList(List<PayCourseListBean> list) {
        mAdapter.setData(list);
    }

    /**
     * Only the label text and colour change here, and the coupons themselves are not kept. An
     * empty list shows that none are usable, and the accent colour undoes any earlier highlight.
     */
    @Override
    public void onShowLianBaoCouponList(List<CouponBean> couponList) {
        if (couponList.size() > 0) {
            mCouponDeductionTv.setText("选择优惠券");
        } else {
            mCouponDeductionTv.setText("暂无优惠券可用");
        }
        mCouponDeductionTv.setTextColor(Utils.getColor(mContext, R.color.colorAccent));
    }

    /**
     * Opens the failure screen with the order id and type and the first course id. This activity
     * is not finished, so checkout stays underneath.
     */
    private void payFail(String orderId, String orderType) {
        Intent intent = new Intent(this, PayFailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("mId", String.valueOf(courseIdList.get(0)));
        startActivity(intent);
    }
}
