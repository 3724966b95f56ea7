/*
 * Presenter for the document list: getDocumentList builds a query map from a category id and a
 * page number and sends it. It then passes the items, with the current and last page, to
 * onShowDocumentListResult, or the error to showError.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.DocumentBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyDocumentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDocumentPre extends BasePresenter<IMyDocumentView> {
    //获取我的文档列表
    public void getDocumentList(int docCateId, int currentPage){
        if (getMvpView() == null) {
            return;
        }

        Map<String, Object> parm = new HashMap<>();
        // A docCateId of 0 omits doc_cate_id, so no category is sent; any other value is sent as a
        // string. For example, (0, 1) sends only page and pagesize "16", while (5, 1) also adds
        // doc_cate_id "5".
        if (docCateId!=0){
            parm.put("doc_cate_id", String.valueOf(docCateId));
        }
        parm.put("page", currentPage);
        parm.put("pagesize", "16");
        mApiServer.toSubscribe(mApiServer.getApi().getMyDocumentList(parm),
                new BaseObserver<PageBean<List<DocumentBean>>>(getMvpView(),false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<DocumentBean>>  bean) {
                        if (getMvpView() != null) {

                            // Here the items come first and the page numbers after, unlike the
                            // other paged callbacks in these presenters.
                            getMvpView().onShowDocumentListResult(bean.getData(),bean.getCurrentPage(),bean.getLast_page());
                        }
                    }
                });

    }
}
