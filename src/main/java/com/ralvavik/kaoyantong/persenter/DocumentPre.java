/*
 * Fetches one page of documents, sixteen per page, and passes the items and paging state to the
 * attached IDocumentView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.DocumentBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IDocumentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentPre extends BasePresenter<IDocumentView> {

    public void getDocumentList(int page) {
        if (getMvpView() == null) return;
        // The map holds an Integer page next to the String pagesize "16"; both are passed to
        // getDocumentList as they are.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", "16");
        mApiServer.toSubscribe(mApiServer.getApi().getDocumentList(params), new BaseObserver<PageBean<List<DocumentBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<DocumentBean>> bean) {
                if (getMvpView() != null) {
                    // Unlike the course presenters, the data comes first here, followed by current
                    // page and last page.
                    getMvpView().onShowDocumentListResult(bean.getData(), bean.getCurrentPage(), bean.getLast_page());
                }
            }
        });
    }
}
