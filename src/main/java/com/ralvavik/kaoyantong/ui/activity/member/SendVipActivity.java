/*
 * Lets the user choose a membership card and a payment channel, type text into the input field,
 * then create a membership order and pay for it. The presenter loads the card list and creates
 * orders, and its callbacks drive the flow. onShowMemberCardList sets the default card,
 * onShowCreateMemberOrder passes the new order id to wakeUpPay, and onShowMemberCardPayResult
 * launches WeChat or Alipay or just reports the outcome. payType and cardId are shared state: the
 * click and item handlers write them, and enable() and createOrder() read them. Alipay runs on a
 * worker thread and reports back through mHandler.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.base.PayResult;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.SendVipPre;
import com.ralvavik.kaoyantong.persenter.iView.ISendVipView;
import com.ralvavik.kaoyantong.ui.adapter.VipTypeAdapter;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

public class SendVipActivity extends BaseMvpActivity<SendVipPre> implements ISendVipView {
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mVipTypeRv)
    RecyclerView mVipTypeRv;
    @BindView(R.id.mWeChatLayout)
    LinearLayout mWeChatLayout;
    @BindView(R.id.mALiLayout)
    LinearLayout mALiLayout;
    @BindView(R.id.mBalanceLayout)
    LinearLayout mBalanceLayout;
    @BindView(R.id.mSendVipBtn)
    Button mSendVipBtn;

    /**
     * Selected channel: -1 means none, 0 WeChat, 1 Alipay, 2 balance. onViewClicked sets it, and
     * onShowMemberCardPayResult branches on it.
     */
    private int payType = -1;
    /**
     * 0 means no card chosen yet. It is set from the first card of the loaded list or from a
     * tapped item.
     */
    private int cardId;
    private VipTypeAdapter vipTypeAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_send_vip;
    }

    @Override
    protected void initListener() {

        mPresenter.getMemberCardList();
    }

    /**
     * Keeps the send button in sync with the form and must be called after any change to the text,
     * payType or cardId. For example, text "abc" with payType 0 but cardId 0 still disables the
     * button and greys its text.
     */
    private void enable() {
        if (isNullOrEmpty(mInputEt.getText().toString()) || payType == -1 || cardId == 0) {
            mSendVipBtn.setEnabled(false);
            mSendVipBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
        } else {
            mSendVipBtn.setEnabled(true);
            mSendVipBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
        }

    }


    /**
     * Only null or a zero-length string counts as empty, so text made only of spaces enables the
     * button.
     */
    private boolean isNullOrEmpty(String s) {
        return s == null || "".equals(s);
    }

    @Override
    protected void initViews() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the form after every edit, so clearing the field disables the button
                // at once.
                enable();
            }
        });

        mVipTypeRv.setLayoutManager(new LinearLayoutManager(mContext));
        mVipTypeRv.setNestedScrollingEnabled(false);
        mVipTypeRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        vipTypeAdapter = new VipTypeAdapter(mContext);
        mVipTypeRv.setAdapter(vipTypeAdapter);
        // Stores the tapped card's id, which createOrder later sends, and re-checks the form.
        vipTypeAdapter.setOnItemClickListener((bean, position) -> {
            cardId = bean.getId();
            enable();
        });

        // WeChat starts preselected, so payType begins at 0 rather than -1.
        payType = 0;
        mWeChatLayout.setSelected(true);

    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected SendVipPre createPresenter() {
        return new SendVipPre();
    }


    /**
     * Each payment option first clears all three via clearPayWay, so only the tapped one ends up
     * selected and payType matches it.
     */
    @OnClick({R.id.mALiLayout, R.id.mBalanceLayout, R.id.mWeChatLayout, R.id.mSendVipBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mALiLayout:
                clearPayWay();
                payType = 1;
                mALiLayout.setSelected(true);
                enable();
                break;
            case R.id.mBalanceLayout:
                clearPayWay();
                payType = 2;
                mBalanceLayout.setSelected(true);
                enable();
                break;
            // Sending relies on the button's enabled state. The values are not re-checked here.
            case R.id.mSendVipBtn:
                createOrder();
                break;
            case R.id.mWeChatLayout:
                clearPayWay();
                payType = 0;
                mWeChatLayout.setSelected(true);
                enable();
                break;

            default:
                break;
        }
    }

    /**
     * Sends the current channel, card id and raw input text to the presenter. The created order
     * comes back in onShowCreateMemberOrder.
     */
    private void createOrder() {
        String s = mInputEt.getText().toString();
        mPresenter.createMemberOrder(payType, cardId, s);
    }

    /**
     * Leaves payType at -1. The caller must set the new channel before calling enable(), or the
     * button turns disabled.
     */
    private void clearPayWay() {
        payType = -1;
        mWeChatLayout.setSelected(false);
        mALiLayout.setSelected(false);
        mBalanceLayout.setSelected(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("requestCode", requestCode);
        LogUtil.d("resultCode", resultCode);
        ToastUtils.showToast("微信支付回调");
    }

    @Override
    public void onShowCreateMemberOrder(CreateMemberOrderBean createMemberOrderBean) {
        // Second step of the chain: the server's order id goes to wakeUpPay, whose answer arrives
        // in onShowMemberCardPayResult.
        mPresenter.wakeUpPay(String.valueOf(createMemberOrderBean.getId()));

    }

    @Override
    public void onShowMemberCardList(List<MemberCardBean> dataBeans) {
        // With an empty list, cardId stays 0 and the adapter gets no data, so the button cannot
        // enable. Otherwise the first card is preselected, so no tap is needed.
        if (dataBeans.size() > 0) {
            dataBeans.get(0).setSelect(true);
            cardId = dataBeans.get(0).getId();
            vipTypeAdapter.setData(dataBeans);
        }
    }

    @Override
    public void onShowMemberCardPayResult(OrderPayBean orderPayBean) {
        // need_pay of 1 hands the order to the channel chosen in payType. Any other value is
        // settled from pay_result alone.
        if (orderPayBean.getNeed_pay() == 1) {
            if (payType == 0) {
                //微信支付
                IWXAPI msgApi =
                        WXAPIFactory.createWXAPI(
                                mContext, "YOUR_WECHAT_APP_ID");
                // 将该app注册到微信
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                // Every payment field comes from the server's wx block, not from local data.
                PayReq request = new PayReq();

                request.appId = orderPayBean.getWx().getAppid();
                request.partnerId = orderPayBean.getWx().getPartnerid();
                request.prepayId = orderPayBean.getWx().getPrepayid();
                request.packageValue = orderPayBean.getWx().getPackageX();
                request.nonceStr = orderPayBean.getWx().getNoncestr();
                request.timeStamp = orderPayBean.getWx().getTimestamp();
                request.sign = orderPayBean.getWx().getSign();
                // Tags the order id, so order 42 becomes "42##vip" in the request's extData.
                request.extData = orderPayBean.getOrder_id() + "##vip";

                msgApi.sendReq(request);
            } else if (payType == 1) {
                //支付宝支付
                Runnable payRunnable = () -> {
                    // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                    // thread instead of the UI thread.
                    PayTask alipay = new PayTask(SendVipActivity.this);
                    Map<String, String> result = alipay.payV2(orderPayBean.getAli(), true);
                    Bundle bundle = new Bundle();
                    // The order id and type travel in the message bundle next to the raw result
                    // map.
                    bundle.putString("orderId", String.valueOf(orderPayBean.getOrder_id()));
                    bundle.putString("orderType", String.valueOf(orderPayBean.getOrder_type()));
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    msg.setData(bundle);
                    // Hands the result back to mHandler, which runs on the main thread.
                    mHandler.sendMessage(msg);
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else {
                // The balance branch only shows a toast and keeps the screen open.
                ToastUtils.showToast("余额成功");
            }
        } else {
            // A nonzero pay_result shows success and closes the screen. A result of 0 leaves the
            // user on it to retry.
            if (orderPayBean.getPay_result() != 0) {
                ToastUtils.showToast("购买成功");
                finish();
            } else {
                ToastUtils.showToast("购买失败");
            }
        }
    }

    /**
     * Marks messages carrying an Alipay result, so handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so toasts can be shown from handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the map returned by payV2; only its resultStatus string picks the
                    // toast below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    Bundle bundle = msg.getData();

                    String orderId = bundle.getString("orderId");
                    String orderType = bundle.getString("orderType");

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toasty.info(mContext, "赠送成功").show();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        Toasty.info(mContext, "支付结果确认中").show();
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 该笔订单取消支付
                        Toasty.info(mContext, "已取消").show();
                    } else if (TextUtils.equals(resultInfo, "6002")) {
                        // 该笔订单支付网络错误
                        Toasty.info(mContext, "网络连接出错").show();
                    } else if (TextUtils.equals(resultInfo, "4000")) {
                        // 该笔订单支付失败
                        Toasty.info(mContext, "订单支付失败").show();
                    } else {
                        // 其它支付错误
                        Toasty.info(mContext, "其它支付错误").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
