/*
 * Presenter for the balance screen with two independent reads: the current balance and the
 * withdrawal rules. Each returns before sending when no view is attached. When the response
 * arrives, each checks the view again, since it may have been detached meanwhile. It then hands
 * the bean to onShowBalance or onShowWithdrawRule, or the error code and message to showError.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyBalanceView;

/**
 * 我的余额页面Presenter
 * 
 */

public class MyBalancePresenter extends BasePresenter<IMyBalanceView> {
    public MyBalancePresenter() {
    }


    //获取我的余额
    public void getMyBalance(){
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getMyBalance(), new BaseObserver<BalanceBean>(getMvpView(), false) {
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            protected void onSuccess(BalanceBean baseBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowBalance(baseBean);
                }
            }

        });
    }
    /**
     * 获取提现规则
     */
    public void getTiXianRule() {
        if (getMvpView() == null) {
            return;
        }
        // Neither request waits for or reads the other's result, so getMyBalance and this method
        // may be called in any order.
        mApiServer.toSubscribe(mApiServer.getApi().getTiXianRule(),new BaseObserver<WithdrawRuleBean>(getMvpView(), false) {
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }
            protected void onSuccess(WithdrawRuleBean tiXianRuleBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowWithdrawRule(tiXianRuleBean);

                }

            }

        });
    }
}
