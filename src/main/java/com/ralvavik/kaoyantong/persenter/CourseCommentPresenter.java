/*
 * Reads a page of comments for a course and posts a new comment, reporting results to the
 * ICourseCommentView. Both requests go through mApiServer.toSubscribe and return early when no
 * view is attached. Each callback re-checks the view, because the view may detach while the
 * request runs.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseCommentResultBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseCommentView;

import java.util.List;

public class CourseCommentPresenter extends BasePresenter<ICourseCommentView> {

    public void getCourseCommentList(String courseid,int page){
        if (getMvpView()==null)return;
        // Here the fixed "10" comes before the page string, the reverse of the other paged
        // presenters, so the argument order must follow this API method's signature.
        mApiServer.toSubscribe(mApiServer.getApi().getCourseCommentList(courseid,"10", String.valueOf(page)),new BaseObserver<CourseCommentResultBean>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(CourseCommentResultBean bean) {
                if (getMvpView()!=null)getMvpView().onShowCommentList(bean);
            }
        });
    }

    /**
     * Course id, title and content are passed through unchanged, and errors go to showError like
     * the other calls.
     */
    public void setCourseComment(String courseid,String title,String content){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().setCourseComment(courseid,title,content),new BaseObserver<List<String>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<String> bean) {
                // The returned list of strings is ignored; the view is only told that posting
                // succeeded.
                if (getMvpView()!=null)getMvpView().onShowComment();
            }
        });
    }
}
