/*
 * Backs a school certification screen. It submits a certification as multipart form fields, loads
 * the specialty list, searches schools by name or lists the children of a parent school, reads the
 * user's saved school info and deletes a school entry. Each public method returns silently when no
 * IMySchoolView is attached; otherwise it builds its request, subscribes it through the inherited
 * mApiServer and forwards either the success result or the error code and message to a view
 * callback. getSchoolList and getSchoolChildList call the same getMySchoolList endpoint and differ
 * only in the filter field they send and the view callback they use.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.MySchoolBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMySchoolView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class MySchoolPre extends BasePresenter<IMySchoolView> {

    /**
     * 专业认证
     */
    public void addSchoolAuth(String parentSchoolId,String schoolId, String schoolProfession, String schoolYear) {
        if (getMvpView() == null) {
            return;
        }
        // Four text parts are sent in this order under the field names parent_school_id,
        // school_id, school_zy and enrollment_year. Each value goes through createMultiPart, which
        // casts it to String.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(createMultiPart("parent_school_id", parentSchoolId));
        parts.add(createMultiPart("school_id", schoolId));
        parts.add(createMultiPart("school_zy", schoolProfession));
        parts.add(createMultiPart("enrollment_year", schoolYear));
        mApiServer.toSubscribe(mApiServer.getApi().addSchoolAuth(parts), new BaseObserver<Object>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getMvpView() != null) {
                    // The success body is ignored, so the view is only told that the request
                    // succeeded.
                    getMvpView().onShowAddSchoolAuthResult();
                }
            }
        });
    }

    /**
     * 专业列表
     */
    public void getSpecialtyList() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getSpecialtyList(), new BaseObserver<List<PropertyBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<PropertyBean> bean) {
                if (getMvpView() != null) {
                    // The list is unpaged and goes to the view unchanged.
                    getMvpView().onShowSchoolMajorList(bean);
                }
            }
        });
    }

    /**
     * 学校列表
     */
    public void getSchoolList(String keyword) {
        if (getMvpView() == null) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // keyword must not be null, because isEmpty is called on it here and again in onSuccess.
        // An empty keyword sends no school_name part, so the query is unfiltered.
        if (!keyword.isEmpty())
            parts.add(createMultiPart("school_name", keyword));
        // Only page 1 with pagesize 100 is requested and no later page is ever fetched, so the
        // view gets at most what that single page holds.
        parts.add(createMultiPart("page", "1"));
        parts.add(createMultiPart("pagesize", "100"));
        mApiServer.toSubscribe(mApiServer.getApi().getMySchoolList(parts), new BaseObserver<PageBean<List<SearchSchoolBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<SearchSchoolBean>> bean) {
                if (getMvpView() != null) {
                    // keyword is captured by the anonymous observer, so the branch follows the
                    // original argument. getSchoolList("") ends in onShowAllSchoolList, while
                    // getSchoolList("abc") sends school_name=abc and ends in onShowSchoolList. In
                    // both cases only the list inside the PageBean is forwarded.
                    if (keyword.isEmpty()) {
                        getMvpView().onShowAllSchoolList(bean.getData());
                    } else {
                        getMvpView().onShowSchoolList(bean.getData());
                    }
                }
            }
        });
    }

    /**
     * 学校列表
     */
    public void getSchoolChildList(String parentId) {
        if (getMvpView() == null) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Unlike keyword above, parentId may be null; then no parent_id part is sent and only page
        // and pagesize reach the endpoint. An empty string is not filtered out and is still sent
        // as parent_id.
        if (parentId != null)
            parts.add(createMultiPart("parent_id", parentId));
        parts.add(createMultiPart("page", "1"));
        parts.add(createMultiPart("pagesize", "100"));
        mApiServer.toSubscribe(mApiServer.getApi().getMySchoolList(parts), new BaseObserver<PageBean<List<SearchSchoolBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<SearchSchoolBean>> bean) {
                if (getMvpView() != null) {
                    // Only the list from the PageBean reaches the view, through a callback
                    // separate from the two search callbacks.
                    getMvpView().onShowSchoolChildList(bean.getData());
                }
            }
        });
    }

    /**
     * 获取我的院校信息
     */
    public void getMySchoolInfo() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getMySchoolInfo(), new BaseObserver<MySchoolBean>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(MySchoolBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowMySchoolInfo(bean);
                }
            }
        });
    }

    /**
     * 删除指定院校信息
     */
    public void deleteSchool(int id) {
        if (getMvpView() == null) {
            return;
        }
        // The int id is sent as its decimal string, so 42 becomes "42".
        mApiServer.toSubscribe(mApiServer.getApi().deleteSchool(String.valueOf(id)), new BaseObserver<Object>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getMvpView() != null) {
                    // As with certification, the success body is ignored and the view only learns
                    // that the delete succeeded.
                    getMvpView().onShowDeleteSchoolResult();
                }
            }
        });
    }

    private MultipartBody.Part createMultiPart(String key, Object value) {
        // The cast requires value to be a String at runtime, and any other type throws
        // ClassCastException. Every caller in this class passes a String.
        return MultipartBody.Part.createFormData(key, (String) value);
    }
}
