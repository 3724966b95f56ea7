/*
 * Callbacks for an exam news screen, in which only the paged news list must be implemented.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

/**
 * Function：考研报考资讯
 */
public interface IExamInfoView extends IBaseView {

    void onShowKaoYanNewsList(int currentPage, int lastPage, List<NewsBean> newsBeanList);

    /**
     * The empty default bodies let implementers skip the two PageBean-wrapped lists they do not
     * show.
     */
    default void onShowYanXunList(PageBean<List<NewsBean>> data) {
    }

    default void onShowZiXunList(PageBean<List<NewsBean>> data) {
    }
}
