/*
 * Drives the gift-a-membership flow for its ISendVipView. getMemberCardList fetches the cards to
 * choose from, createMemberOrder posts a multipart order for a chosen goods id and recipient
 * mobile, and wakeUpPay asks the server for payment data for an order number. The three calls
 * share no state in this class. Each one checks that a view is attached before sending and again
 * when the response arrives, and results and errors reach the view only through its callbacks.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISendVipView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 赠送VIP业务调用层
 */
public class SendVipPre extends BasePresenter<ISendVipView> {

    /**
     * Returns at once when no view is attached, so no request starts; the same guard opens every
     * request method in this class.
     */
    public void getMemberCardList() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getMemberCardList(), new BaseObserver<BaseBean<List<MemberCardBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean<List<MemberCardBean>> bean) {
                // Skips the callback when the wrapper or its data is null, so the view gets no
                // update instead of a null list; an empty list still passes through.
                if (getMvpView() != null && bean != null && bean.getBaseData() != null) {
                    getMvpView().onShowMemberCardList(bean.getBaseData());
                }
            }
        });
    }

    /**
     * 创建会员订单
     *
     * @param payType  支付方式
     * @param goodsId  商品ID
     * @param mobile   手机号
     */
    public void createMemberOrder(int payType, int goodsId, String mobile) {
        if (getMvpView() == null) {
            return;
        }
        // Builds the form fields in this order. pay_type and goods_id[] are the int arguments
        // turned into text, and channel, order_type and remark are fixed. For example, payType 2
        // and goodsId 15 become the fields "2" and "15".
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(createMultiPart("pay_type", String.valueOf(payType)));
        list.add(createMultiPart("channel", "app"));
        list.add(createMultiPart("order_type", "1"));
        list.add(createMultiPart("remark", "赠送好友会员"));
        list.add(createMultiPart("goods_id[]", String.valueOf(goodsId)));
        list.add(createMultiPart("belong_mobile", mobile));

        mApiServer.toSubscribe(mApiServer.getApi().createMemberOrder(list), new BaseObserver<CreateMemberOrderBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(CreateMemberOrderBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCreateMemberOrder(bean);
                }
            }
        });
    }

    /**
     * Wraps a name/value pair as a multipart form field; the value is cast to String, so callers
     * pass text.
     */
    private MultipartBody.Part createMultiPart(String name, Object value) {
        return MultipartBody.Part.createFormData(name, (String) value);
    }


    /**
     * 唤起支付
     */
    public void wakeUpPay(String orderNo) {
        if (getMvpView() == null) {
            return;
        }
        // The payment response goes to onShowMemberCardPayResult, and errors go to showError with
        // the server code and message, as in the other two calls.
        mApiServer.toSubscribe(mApiServer.getApi().wakeUpPay(orderNo), new BaseObserver<OrderPayBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(OrderPayBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowMemberCardPayResult(bean);
                }
            }
        });
    }
}
