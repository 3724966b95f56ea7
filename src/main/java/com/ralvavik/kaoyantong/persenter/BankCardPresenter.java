/*
 * Lists the user's bank cards and adds a new card through the API, passing results or errors to
 * the view. Both requests are skipped when no view is attached, and each callback checks the view
 * again before using it. The two calls share no state, so a caller that wants the new card shown
 * must call getCardList again.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IBankCardView;

import java.util.List;

public class BankCardPresenter extends BasePresenter<IBankCardView> {

    public void getCardList() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getCardList(), new BaseObserver<List<CardBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<CardBean> cardBeans) {
                if (getMvpView() != null) {
                    getMvpView().onShowBankList(cardBeans);
                }
            }
        });
    }

    /**
     * Sends the bank name, card number and account name as given, without checking them here.
     */
    public void addBankCard(String bankName, String cardNo, String accountName) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().addBankCard(bankName,
                cardNo, accountName), new BaseObserver<Integer>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            // The Integer returned by the server goes straight to onShowAddBank.
            @Override
            protected void onSuccess(Integer freeTimeBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowAddBank(freeTimeBean);
                }
            }
        });
    }

}
