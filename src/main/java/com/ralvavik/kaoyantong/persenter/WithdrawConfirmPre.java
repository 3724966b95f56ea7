/*
 * Feeds the withdrawal confirmation screen. It loads the balance, the withdrawal rule and the bank
 * card list. It can also send either an Alipay withdrawal for a price or a general withdrawal for
 * an amount and account. The five requests share no state in this class and can run in any order.
 * Each reports success to its own IWithdrawConfirmView callback, and every failure goes to
 * showError with the server code and message.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.bean.WithdrawByAliBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IWithdrawConfirmView;

import java.util.List;

public class WithdrawConfirmPre extends BasePresenter<IWithdrawConfirmView> {

    /**
     * Requests the balance only when a view is attached; the returned bean goes straight to
     * onShowBalance.
     */
    public void getMyBalance() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getMyBalance(), new BaseObserver<BalanceBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(BalanceBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowBalance(bean);
                }
            }
        });
    }

    public void getCommission() {
        if (getMvpView() == null) {
            return;
        }
        // Although the method is named for the commission, it calls getTiXianRule. The whole
        // WithdrawRuleBean goes to onShowCommission, so the view gets the full rule bean rather
        // than a single value.
        mApiServer.toSubscribe(mApiServer.getApi().getTiXianRule(), new BaseObserver<WithdrawRuleBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(WithdrawRuleBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCommission(bean);
                }
            }
        });
    }

    public void getCardList() {
        if (getMvpView() == null) {
            return;
        }
        // The card list goes to onShowBankList unchanged; a null or empty list is not filtered
        // here.
        mApiServer.toSubscribe(mApiServer.getApi().getCardList(), new BaseObserver<List<CardBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<CardBean> list) {
                if (getMvpView() != null) {
                    getMvpView().onShowBankList(list);
                }
            }
        });
    }

    /**
     * 支付宝提现
     */
    public void withdrawByAli(String price) {
        if (getMvpView() == null) {
            return;
        }
        // price is sent as the caller's text, with no parsing or range check in this method.
        mApiServer.toSubscribe(mApiServer.getApi().withdrawByAli(price), new BaseObserver<WithdrawByAliBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(WithdrawByAliBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowWithdrawByAliResult(bean);
                }
            }
        });
    }

    /**
     * 提现
     */
    public void withdraw(String amount, String account) {
        if (getMvpView() == null) {
            return;
        }
        // amount and account are forwarded as strings. The response is typed Object because no
        // fields are read here.
        mApiServer.toSubscribe(mApiServer.getApi().withdraw(amount, account), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                // The untouched response object is handed to the view, which decides what to show
                // after a withdrawal.
                if (getMvpView() != null) {
                    getMvpView().onShowWithdrawResult(bean);
                }
            }
        });
    }
}
