/*
 * Loads one page of the course list: getCourseList turns its filters into multipart form parts,
 * posts them, and passes the page numbers and items from the CourseResultBean to onShowCourseList.
 * createMultiPart builds each part and expects a String value, so every filter is converted to a
 * string first.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMoreCourseView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 课程列表的Presenter（加载列表数据）
 * 
 */
public class MoreCoursePresenter extends BasePresenter<IMoreCourseView> {
    public MoreCoursePresenter() {
    }
    public void getCourseList(int labelId,String type,List<String> isLive,String pagesize,int currentPage) {

        List<MultipartBody.Part> param=new ArrayList<>();
        // A labelId of 1 leaves out category_id entirely; any other value, 0 included, is sent as
        // the category.
        if (labelId!=1){
            param.add(createMultiPart("category_id",String.valueOf(labelId)));
        }
        param.add(createMultiPart("type",type));
        param.add(createMultiPart("pagesize",pagesize));
        param.add(createMultiPart("page",String.valueOf(currentPage)));
        // One is_live[] part is added per list entry, so ["0","1"] adds two parts and an empty
        // list adds none; the list must not be null.
        for (String live:isLive){
            param.add(createMultiPart("is_live" + "[]",live));
        }

        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getCourseList(param),
                new BaseObserver<CourseResultBean>(getMvpView(),false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(CourseResultBean courseResultBean) {
                        if (getMvpView() != null) {

                            // These page numbers come from the response, not from the currentPage
                            // argument, which this local shadows. The view gets the last page
                            // before the current page, the reverse of the goods-list callbacks.
                            int lastPage = courseResultBean.getLast_page();
                            int currentPage = courseResultBean.getCurrent_page();

                            getMvpView().onShowCourseList(lastPage,currentPage,courseResultBean.getData());
                        }
                    }
                });
    }

    //获取多部分
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }
}
