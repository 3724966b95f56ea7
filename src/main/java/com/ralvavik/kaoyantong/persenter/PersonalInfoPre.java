/*
 * Loads and updates the profile, and fetches the major and school lists used to fill it in,
 * forwarding each reply to an IPersonalInfoView. Every public method follows the same pattern: a
 * guard on the view, one API call, then a callback that checks the view again before reporting.
 * getUserInfo differs from the others because it hides two error codes from the view.
 * getSchoolList picks between two view callbacks depending on whether a search term was given.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IPersonalInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class PersonalInfoPre extends BasePresenter<IPersonalInfoView> {

    public void getUserInfo() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(), new BaseObserver<UserInfoBean>(getMvpView(), false) {

            @Override
            protected void onSuccess(UserInfoBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowUserInfo(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // Errors with code 505 or BaseObserver.CODE_NOT_LOGIN are dropped rather than
                // shown. In those cases a failed load ends with no view callback at all.
                if (getMvpView() != null && ex.getCode() != 505 && ex.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    /**
     * The caller's map goes to the API as given: no fields are added and none are checked here.
     */
    public void modifyUserInfo(Map<String, Object> map) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().modifyUserInfo(map), new BaseObserver<BaseBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(BaseBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowModifyResult(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    public void getSpecialtyList() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getSpecialtyList(), new BaseObserver<List<PropertyBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<PropertyBean> s) {
                if (getMvpView() != null) {
                    getMvpView().onShowSchoolMajorList(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    /**
     * school_name must not be null, because isEmpty is called on it both here and in the callback.
     * An empty name sends no school_name part, so the request is unfiltered.
     */
    public void getSchoolList(String school_name) {
        if (getMvpView() == null) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        if(!school_name.isEmpty()){
            parts.add(createMultiPart("school_name", school_name));
        }
        // Only the first page is requested, with a page size of 100, and no later page is ever
        // asked for.
        parts.add(createMultiPart("page", "1"));
        parts.add(createMultiPart("pagesize", "100"));
        mApiServer.toSubscribe(mApiServer.getApi().getMySchoolList(parts), new BaseObserver<PageBean<List<SearchSchoolBean>>>(getMvpView(), false) {
            @Override
            protected void onSuccess(PageBean<List<SearchSchoolBean>> s) {
                if (getMvpView() != null) {
                    // The school_name captured from the call picks the callback: an empty name
                    // goes to onShowAllSchoolList, anything else to onShowSchoolList. Both receive
                    // only the data list, without the paging fields.
                    if(school_name.isEmpty()){
                        getMvpView().onShowAllSchoolList(s.getData());
                    }else{
                        getMvpView().onShowSchoolList(s.getData());
                    }
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    /**
     * 创建part
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        // value is cast to String, so passing any other type throws ClassCastException.
        return MultipartBody.Part.createFormData(key, (String) value);
    }
}
