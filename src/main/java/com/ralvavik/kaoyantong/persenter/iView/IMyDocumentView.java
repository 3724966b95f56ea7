/*
 * Declares one callback that delivers a page of documents.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.DocumentBean;

import java.util.List;

public interface IMyDocumentView extends IBaseView {

    /**
     * The list comes first, then currentPage and lastPage.
     */
    void onShowDocumentListResult(List<DocumentBean> documentList, int currentPage, int lastPage);
}
