/*
 * Paged callback delivering NewsBean items in the order currentPage, lastPage, then the list.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.NewsBean;

import java.util.List;

/**
 * Function：结业证书fragment
 */
public interface IGraduationView extends IBaseView {

    void onShowKaoYanNewsList(int currentPage, int lastPage, List<NewsBean> newsBeanList);
}
