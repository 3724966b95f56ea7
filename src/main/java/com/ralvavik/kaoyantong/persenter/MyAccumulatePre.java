/*
 * Presenter with the same two reads as the member center presenter: a paged goods list and the
 * user profile. Each is sent only when a view is attached, and each callback checks the view
 * again. They differ in error handling: the goods list hides codes 505 and
 * BaseObserver.CODE_NOT_LOGIN, while the profile request reports every error.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyAccumulateView;

import java.util.List;

public class MyAccumulatePre  extends BasePresenter<IMyAccumulateView> {
    //获取商品列表[类型,页码,每页条数]
    public void getGoodsList(String type, int currentPage, int pagesize) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getGoodsList(type,
                String.valueOf(currentPage), String.valueOf(pagesize)), new BaseObserver<PageBean<List<GoodsListBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Errors with code 505 or BaseObserver.CODE_NOT_LOGIN never reach the view; all
                // other codes go to showError.
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<GoodsListBean>> courseListBeanList) {
                if (getMvpView() != null) {
                    // The view is given current page, last page, then items, in that order.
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
                // No code is filtered here, so a failed profile load always reaches showError
                // while a view is attached.
                if (getMvpView() != null ) {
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

}
