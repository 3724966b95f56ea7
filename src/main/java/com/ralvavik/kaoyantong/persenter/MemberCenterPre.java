/*
 * Presenter for the member center screen. Each public method returns at once if no view is
 * attached; otherwise it hands a call from mApiServer.getApi() to mApiServer.toSubscribe with a
 * BaseObserver. That observer forwards a failure to showError or the parsed result to a matching
 * IMemberCenterView callback. Goods list, user info, coupons and member cards are plain reads;
 * createMemberOrder posts a multipart form built with createMultiPart, and wakeUpPay starts
 * payment for an order number the caller supplies. The view is fetched again inside every callback
 * because it can be detached while a request is still running.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMemberCenterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 会员中心 页面
 *
 */
public class MemberCenterPre extends BasePresenter<IMemberCenterView> {


    //获取商品列表[类型,页码,每页条数]
    public void getGoodsList(String type, int currentPage, int pagesize) {
        // This early return opens every request method here: with no view to report to, no request
        // is sent.
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getGoodsList(type,
                String.valueOf(currentPage), String.valueOf(pagesize)), new BaseObserver<PageBean<List<GoodsListBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Errors with code 505 or 401 are dropped without telling the view; every other
                // code reaches showError.
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != 401) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<GoodsListBean>> courseListBeanList) {
                if (getMvpView() != null) {
                    // The view receives current page, then last page, then the item list, all read
                    // from the PageBean.
                    getMvpView().onShowGoodsListResult(courseListBeanList.getCurrentPage(), courseListBeanList.getLast_page(), courseListBeanList.getData());
                }
            }
        });
    }

    //获取个人信息
    public void getUserInfo() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(), new BaseObserver<UserInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Unlike getUserInfo in MyAccumulatePre, this version also hides codes 505 and
                // 401.
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != 401) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowUserInfo(userInfoBean);
                }
            }
        });
    }

    //会员中心-创建会员订单
    public void createMemberOrder(int payType, int memberId, int couponDetailId) {
        if (getMvpView() == null) {
            return;
        }
        // The form carries pay_type from the argument, a fixed channel "app", order_type "1" and a
        // fixed remark, then the member id under the array-style key goods_id[] holding a single
        // id.
        List<MultipartBody.Part> param = new ArrayList<>();
        param.add(createMultiPart("pay_type", String.valueOf(payType)));
        param.add(createMultiPart("channel", "app"));
        param.add(createMultiPart("order_type", "1"));
        param.add(createMultiPart("remark", "购买会员"));
        param.add(createMultiPart("goods_id" + "[]", String.valueOf(memberId)));
        // Only a positive couponDetailId adds a coupon part, so 0 or a negative value means no
        // coupon. For example, payType 2, memberId 7 and couponDetailId 0 give five parts;
        // couponDetailId 12 gives six, the last being coupon_detail_ids[] = "12".
        if (couponDetailId > 0) {
            param.add(createMultiPart("coupon_detail_ids" + "[]", String.valueOf(couponDetailId)));
        }

        mApiServer.toSubscribe(mApiServer.getApi().createMemberOrder(param),
                new BaseObserver<CreateMemberOrderBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        // Here every error code, 505 and 401 included, goes to showError.
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(CreateMemberOrderBean createOrderBean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowCreateMemberOrder(createOrderBean);
                        }
                    }
                });
    }

    //会员中心-获取优惠券列表
    public void getCouponList() {
        if (getMvpView() == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();

        // coupon_type is always sent as "1", and no other filter is set.
        param.put("coupon_type", "1");

        mApiServer.toSubscribe(mApiServer.getApi().getCouponList(param), new BaseObserver<List<CouponBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<CouponBean> couponBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCouponBean(couponBean);
                }
            }
        });
    }

    //获取会员列表
    public void getMemberCardList() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getMemberCardList(), new BaseObserver<BaseBean<List<MemberCardBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean<List<MemberCardBean>> listBaseBean) {
                if (getMvpView() != null) {
                    // A null response or null base data ends the call silently: the view gets
                    // neither a list nor an error, so it keeps whatever it showed before.
                    if (listBaseBean==null|| listBaseBean.getBaseData()==null){
                        return;
                    }
                    getMvpView().onShowMemberCardList(listBaseBean.getBaseData());
                }
            }
        });
    }


    //获取多部分
    private MultipartBody.Part createMultiPart(String key, Object value) {
        // The value is cast to String, so callers must pass a String or the cast throws
        // ClassCastException; each call in this class passes String.valueOf(...) or a literal.
        return MultipartBody.Part.createFormData(key, (String) value);
    }

    //唤起支付 [订单号]
    public void wakeUpPay(String orderNum){
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().wakeUpPay(orderNum),
                new BaseObserver<OrderPayBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(OrderPayBean orderPayBean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowMemberCardPayResult(orderPayBean);
                        }
                    }
                });
    }
}
