/*
 * Payment screen for the course passed in the launching intent, within the group given by groupId.
 * The user picks WeChat Pay or Alipay, and a pay click asks PinPayPresenter to create an order.
 * The IPinPayView callback onShowCreateOrderResult then requests payment info for the selected
 * method. The matching callback either hands that info to the WeChat SDK or runs Alipay's PayTask
 * on a worker thread. The Alipay outcome returns to the main thread through mHandler, which opens
 * the success or failure screen.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.base.PayResult;
import com.ralvavik.kaoyantong.persenter.PinPayPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IPinPayView;
import com.ralvavik.kaoyantong.ui.activity.PayFailActivity;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.Map;

public class PinTuanPayActivity extends BaseMvpActivity<PinPayPresenter> implements IPinPayView {
    /**
     * The what code that marks Alipay results posted to mHandler. handleMessage ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read from the launching intent's extras and sent with every order. It is null if that extra
     * is absent.
     */
    private String groupId;
    /**
     * The course shown and paid for. initViews sets it from the "details" extra and every later
     * step reads it, so those steps assume initViews has run.
     */
    private CourseInfoBean details;
    @BindView(R.id.mCoverImg)
    RoundCornerImageView mCoverImg;
    @BindView(R.id.mCourseTitleTv)
    TextView mCourseTitleTv;
    @BindView(R.id.mCoursePriceTv)
    TextView mCoursePriceTv;
    @BindView(R.id.mWeChatPayImg)
    ImageView mWeChatPayImg;
    @BindView(R.id.mAliPayImg)
    ImageView mAliPayImg;
    @BindView(R.id.mRealPayTv)
    TextView mRealPayTv;

    /**
     * Built with the no-argument Handler constructor while the activity is created, so it is tied
     * to the main thread's Looper. handleMessage runs there, which the toasts and activity starts
     * below need.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by payV2, and PayResult reads the status from it.
                @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Order id and type come from the message data, put there by the pay thread in
                // onShowAliPayResult, because payFail needs them.
                Bundle data = msg.getData();
                final String orderId = data.getString("orderId");
                final String orderType = data.getString("orderType");
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the course id goes to the success screen as the string extra
                    // "mId", which that screen uses to reopen the course details. This screen then
                    // closes.
                    Toasty.info(mContext, "支付成功").show();
                    AppManager.Instance().forwardActivity(mContext, PinTuanPaySuccessActivity.class,
                            "mId", String.valueOf(details.getId()));
                    finish();
                } else {
                    // Status 8000 only shows a message: the user stays here and neither result
                    // screen opens.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toasty.info(mContext, "支付结果确认中").show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toasty.info(mContext, "已取消").show();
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
            }
        }
    };

    /**
     * Sends "1" as the first argument, where weChatPay sends "0", with the course id as a string
     * and the group id.
     */
    private void aLiPay() {
        mPresenter.createOrder("1", String.valueOf(details.getId()), groupId);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pin_tuan_pay;
    }

    @Override
    protected PinPayPresenter createPresenter() {
        return new PinPayPresenter();
    }

    /**
     * The intent must carry a Bundle with a CourseInfoBean under "details" whose group and
     * group_course are set, since the price is read through them.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        details = (CourseInfoBean) bundle.getSerializable("details");
        groupId = bundle.getString("groupId");
        GlideUtils.loadImageView(mContext, mCoverImg, details.getCourse_image());
        mCourseTitleTv.setText(details.getCourse_name());
        // The discount price appears twice: prefixed with ¥ here and bare in the pay total. For a
        // price of "99" these read "¥99" and "99".
        mCoursePriceTv.setText(MessageFormat.format("¥{0}", details.getGroup().getGroup_course().getDiscount_price()));
        mRealPayTv.setText(MessageFormat.format("{0}", details.getGroup().getGroup_course().getDiscount_price()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Repeats the payment for the icon currently selected, with the same check as the pay button.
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

    private void weChatPay() {
        mPresenter.createOrder("0", String.valueOf(details.getId()), groupId);
    }

    /**
     * Alipay path, reached after getAliPayInfo. bean.getAli() is the order string given to payV2,
     * whose second argument true lets the SDK show its loading view.
     */
    @Override
    public void onShowAliPayResult(OrderPayBean bean) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PinTuanPayActivity.this);
            // payV2 blocks until the Alipay flow ends. That is why it runs on payThread and its
            // result is posted back instead of handled here.
            Map<String, String> result = alipay.payV2(bean.getAli(), true);

            Bundle orderData = new Bundle();
            orderData.putString("orderId", String.valueOf(bean.getOrder_id()));
            orderData.putString("orderType", String.valueOf(bean.getOrder_type()));
            // The message carries the result Map in obj and the order id and type in its data
            // Bundle, and handleMessage reads both.
            Message message = new Message();
            message.what = SDK_PAY_FLAG;
            message.obj = result;
            message.setData(orderData);
            mHandler.sendMessage(message);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onShowCreateOrderResult(String orderCode) {
        if (mWeChatPayImg.isSelected()) {
            mPresenter.getWeChatPayInfo(orderCode);
        } else if (mAliPayImg.isSelected()) {
            mPresenter.getAliPayInfo(orderCode);
        } else {
            Toasty.warning(mContext, "请选择支付方式").show();
        }
    }

    /**
     * Opens PayFailActivity with the order id, order type and course id as string extras. Unlike
     * the success path, this activity is not finished.
     */
    private void payFail(String orderId, String orderType) {
        Intent intent = new Intent(this, PayFailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("mId", String.valueOf(details.getId()));
        startActivity(intent);
    }

    /**
     * WeChat path: copies the payment fields from bean.getWx() into a PayReq and sends it through
     * the WeChat SDK. No payment result is handled in this class.
     */
    @Override
    public void onShowWeChatPayResult(OrderPayBean bean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getWx().getAppid();
        request.partnerId = bean.getWx().getPartnerid();
        request.prepayId = bean.getWx().getPrepayid();
        request.packageValue = bean.getWx().getPackageX();
        request.nonceStr = bean.getWx().getNoncestr();
        request.timeStamp = bean.getWx().getTimestamp();
        request.sign = bean.getWx().getSign();
        // Joins order id, a fixed tag and course id with "##". Order 12 and course 5 give
        // "12##拼团##5".
        request.extData = bean.getOrder_id() + "##" + "拼团" + "##" + details.getId();
        msgApi.sendReq(request);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Clears both icons so that after either icon click exactly one is selected. The selected
     * state is the only record of the chosen method.
     */
    private void clearChoose() {
        mWeChatPayImg.setSelected(false);
        mAliPayImg.setSelected(false);
    }

    /**
     * Icon clicks only change the selection. The pay button starts an order for the selected
     * method, or warns when none is chosen.
     */
    @OnClick({R.id.mWeChatPayImg, R.id.mAliPayImg, R.id.mPayBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWeChatPayImg:
                clearChoose();
                mWeChatPayImg.setSelected(true);
                break;
            case R.id.mAliPayImg:
                clearChoose();
                mAliPayImg.setSelected(true);
                break;
            case R.id.mPayBtn:
                if (mWeChatPayImg.isSelected()) {
                    weChatPay();
                } else if (mAliPayImg.isSelected()) {
                    aLiPay();
                } else {
                    Toasty.warning(mContext, "请选择支付方式").show();
                }
                break;
        }
    }
}
