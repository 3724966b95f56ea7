/*
 * Loads every block of the home screen: user info, unread notice count, study list, exam
 * countdown, banners, course and news pages, watch record, recent live sessions and an activity
 * advert. Each public method is an independent request that the view may call in any order. Each
 * one returns early when there is no view, submits one API call through mApiServer.toSubscribe,
 * and handles the reply in an anonymous BaseObserver. That observer re-reads getMvpView() in both
 * callbacks and forwards either the result or the error code and message. The methods differ only
 * in their parameters and in which error codes they report or hide.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ActivityAdvertisementBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.OverplusDayBean;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.bean.RecentWatchRecordBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IHomeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class HomePresenter extends BasePresenter<IHomeView> {

    /**
     * Callers must pass a String as value; anything else makes the cast throw ClassCastException.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }


    public void getUserInfo() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(),
                new BaseObserver<UserInfoBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            // Code 505 and BaseObserver.CODE_NOT_LOGIN both lead to showNoLogin
                            // instead of an error message, so the view can show its logged-out
                            // state.
                            if (e.getCode() == 505 || e.getCode() == BaseObserver.CODE_NOT_LOGIN) {
                                getMvpView().showNoLogin();
                            } else {
                                getMvpView().showError(e.getCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowUserInfo(bean);
                        }
                    }
                });
    }

    public void getUnReadNotice() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getUnReadNotice(),
                new BaseObserver<Integer>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        // A 505 reply is dropped silently here, so the view gets neither an error
                        // nor a count; other codes are reported.
                        if (getMvpView() != null && e.getCode() != 505) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(Integer count) {
                        if (getMvpView() != null) {
                            getMvpView().onShowUnReadNotice(count);
                        }
                    }
                });
    }

    public void getTwoTwoFollowStudy() {
        if (getMvpView() == null) {
            return;
        }

        // The four arguments are fixed literals, so this call always requests the same slice and
        // takes no input from the view.
        mApiServer.toSubscribe(mApiServer.getApi().getTwoTwoFollowStudy("1", "10", "1", "1"),
                new BaseObserver<CourseResultBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(CourseResultBean courseResultBean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowTwoTwoFollowStudy(courseResultBean);
                        }
                    }
                });
    }

    public void getExamCountdown() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getExamCountdown(),
                new BaseObserver<BaseBean<List<OverplusDayBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseBean<List<OverplusDayBean>> basebean) {
                        if (getMvpView() != null) {
                            // Only the inner list from getBaseData() reaches the view, not the
                            // BaseBean wrapper.
                            getMvpView().onShowExamCountdown(basebean.getBaseData());
                        }
                    }
                });
    }


    public void getTopBanner() {
        if (getMvpView() == null) {
            return;
        }

        // getAdvertisementBanner calls the same endpoint and differs only in the first argument,
        // "4" instead of "2".
        mApiServer.toSubscribe(mApiServer.getApi().getTopBanner("2", "10", "1"),
                new BaseObserver<PageBean<List<HomeTopBannerBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<HomeTopBannerBean>> model) {
                        if (getMvpView() != null) {
                            // The whole PageBean is passed on here, while getAdvertisementBanner
                            // passes only its data list.
                            getMvpView().onShowTopBanner(model);
                        }
                    }
                });
    }

    /**
     * Unlike the single-tab presenter, this version takes page as a String and can add a live-type
     * filter.
     */
    public void getCourseList(int categoryId, List<String> liveTypes, String pagesize, String page) {
        if (getMvpView() == null) {
            return;
        }


        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Category 1 sends only is_selected=1. Any other id also sends is_selected=0 explicitly,
        // e.g. categoryId 3 gives category_id=3 and is_selected=0.
        if (categoryId != 1) {
            parts.add(createMultiPart("category_id", String.valueOf(categoryId)));
            parts.add(createMultiPart("is_selected", "0"));
            LogUtil.d("分类：is_selected = 0 category_id = " + categoryId);
        } else {
            parts.add(createMultiPart("is_selected", "1"));
            LogUtil.d("精选：is_selected = 1");
        }

        parts.add(createMultiPart("pagesize", pagesize));
        parts.add(createMultiPart("page", page));

        // A null list adds no filter, and so does an empty list. Each entry becomes its own
        // is_live[] part, so ["0","1"] adds two parts with the same key.
        if (liveTypes != null) {

            for (String type : liveTypes) {
                parts.add(createMultiPart("is_live[]", type));
            }
        }


        mApiServer.toSubscribe(mApiServer.getApi().getCourseListNew(parts),
                new BaseObserver<PageBean<List<CourseInfoBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<CourseInfoBean>> courseListBean) {
                        if (getMvpView() != null) {
                            // The view gets the current page, the last page and the data, in that
                            // order, so it can tell whether more pages remain.
                            getMvpView().onShowCourseList(courseListBean.getCurrentPage(),
                                    courseListBean.getLast_page(),
                                    courseListBean.getData());
                        }
                    }
                });
    }

    public void getAdvertisementBanner() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getTopBanner("4", "10", "1"),
                new BaseObserver<PageBean<List<HomeTopBannerBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<HomeTopBannerBean>> model) {
                        if (getMvpView() != null) {
                            getMvpView().onShowAdvertisementBanner(model.getData());
                        }
                    }
                });
    }

    public void getKaoYanNewsList(String categoryId, int pageSize, int page) {
        if (getMvpView() == null) {
            return;
        }

        // The int page size and page are turned into Strings here; categoryId is passed through
        // unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().getNewsList(categoryId, String.valueOf(pageSize), String.valueOf(page)),
                new BaseObserver<PageBean<List<NewsBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<NewsBean>> listPageBean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowKaoYanNewsList(listPageBean.getCurrentPage(), listPageBean.getLast_page(),
                                    listPageBean.getData());
                        }
                    }
                });
    }


    public void getRecentWatchRecord() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getRecentWatchRecord(),
                new BaseObserver<RecentWatchRecordBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        // Like getUnReadNotice, this hides a 505 error from the view and reports
                        // every other code.
                        if (getMvpView() != null && e.getCode() != 505) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(RecentWatchRecordBean bean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowRecentWatchRecord(bean);
                        }
                    }
                });
    }

    public void getRecentLive(int isAll) {
        if (getMvpView() == null) {
            return;
        }

        ArrayList<MultipartBody.Part> params = new ArrayList<>();

        // Only isAll == 1 sends "1"; every other value, e.g. 0 or 2, sends "0".
        if (isAll == 1) {
            params.add(createMultiPart("is_all", "1"));
        } else {
            params.add(createMultiPart("is_all", "0"));
        }

        mApiServer.toSubscribe(mApiServer.getApi().getRecentLive(params),
                new BaseObserver<List<RecentLiveBean>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(List<RecentLiveBean> list) {
                        if (getMvpView() != null) {
                            // The list is handed over exactly as received; an empty list still
                            // reaches onShowRecentLive.
                            getMvpView().onShowRecentLive(list);
                        }
                    }
                });
    }

    public void getActivityAdvertisement() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getActivityAdvertisement(),
                new BaseObserver<ActivityAdvertisementBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        // A 505 error is hidden here as well, so the view shows nothing for it.
                        if (getMvpView() != null&&e.getCode()!=505) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(ActivityAdvertisementBean bean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowActivityAdvertisement(bean);
                        }
                    }
                });
    }

}
