/*
 * Runs a daily welfare screen. Each public method first checks that a view is attached, then
 * subscribes one API call through mApiServer and forwards the result or error to
 * IEveryDayWelfareView. A successful check-in starts a sign-list request, so the view then
 * receives fresh sign state. Errors from the check-in, goods, sign-list and task-list calls skip
 * code 505 and BaseObserver.CODE_NOT_LOGIN, while sign-rule errors are always shown.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.EveryDayWelfareTaskBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.SignDaysBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IEveryDayWelfareView;

import java.util.ArrayList;
import java.util.List;

public class EveryDayWelfarePre extends BasePresenter<IEveryDayWelfareView> {

    /**
     * 签到，成功后刷新签到列表
     */
    public void checkIn() {
        // If no view is attached, no request is made and nothing is reported back.
        if (getMvpView() == null) {
            return;
        }
        
        mApiServer.toSubscribe(mApiServer.getApi().checkIn(), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Codes 505 and BaseObserver.CODE_NOT_LOGIN are dropped silently, and every other
                // code reaches showError.
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    // The sign state is not updated locally: a second request reloads it, so the
                    // seven-day row and today's flag come from the server, and that call's own
                    // onError handles its failure.
                    getSignList();
                }
            }
        });
    }

    /**
     * 获取商品列表
     *
     * @param type     商品类型
     * @param page     页码
     * @param pageSize 每页数量
     */
    public void getGoodsList(String type, int page, int pageSize) {
        if (getMvpView() == null) {
            return;
        }

        // page and pageSize go out as decimal strings; for example, page 2 with pageSize 10 sends
        // "2" and "10".
        mApiServer.toSubscribe(mApiServer.getApi().getGoodsList(type, String.valueOf(page), String.valueOf(pageSize)), new BaseObserver<PageBean<List<GoodsListBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<GoodsListBean>> bean) {
                if (getMvpView() != null) {
                    // The current and last page numbers come from the PageBean wrapper, not from
                    // the requested page.
                    getMvpView().onShowGoodsListResult(bean.getCurrentPage(), bean.getLast_page(), bean.getData());
                }
            }
        });
    }

    /**
     * 获取签到相关列表
     */
    public void getSignList() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getSignList(), new BaseObserver<SignDaysBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(SignDaysBean bean) {
                if (getMvpView() != null) {
                    // Builds exactly seven flags: the first check_in_num entries are true and the
                    // rest false. For example, a count of 3 gives true, true, true, false, false,
                    // false, false. A count of 0 or less gives all false, and 9 gives all true
                    // because the loop bound stays at 7.
                    List<Boolean> isSignList = new ArrayList<>();
                    int signDays = bean.getCheck_in_num();
                    for (int i = 0; i < 7; i++) {
                        if (i < signDays) {
                            isSignList.add(true);
                        } else {
                            isSignList.add(false);
                        }
                    }
                    // is_check_in is compared to 1, so any other value is reported as not checked
                    // in; the continuous count is passed on unchanged.
                    getMvpView().onShowSignListResult(isSignList, bean.getIs_check_in() == 1, bean.getContinuous_check_in());
                }
            }
        });
    }

    /**
     * 获取签到规则
     */
    public void getSignRule() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getSignRule(), new BaseObserver<BaseBean<String>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Unlike the other requests in this class, every error code is shown here,
                // including 505 and CODE_NOT_LOGIN.
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean<String> bean) {
                if (getMvpView() != null) {
                    // Only the inner data of the BaseBean wrapper reaches the view.
                    getMvpView().onShowSignRuleResult(bean.getBaseData());
                }
            }
        });
    }

    /**
     * 获取福利任务列表
     */
    public void getTaskList() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getTaskList(), new BaseObserver<BaseBean<List<EveryDayWelfareTaskBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean<List<EveryDayWelfareTaskBean>> bean) {
                if (getMvpView() != null) {
                    // The task list is unwrapped from BaseBean before it is handed to the view.
                    getMvpView().onShowTaskListResult(bean.getBaseData());
                }
            }
        });
    }
}
