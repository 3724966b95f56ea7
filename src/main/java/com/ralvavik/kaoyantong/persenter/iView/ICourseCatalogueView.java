/*
 * Single callback that passes a view the course catalogue as a list of CourseCatalogueBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseCatalogueBean;

import java.util.List;

/**
 * Function：课程目录view
 */
public interface ICourseCatalogueView extends IBaseView {

    void onShowCourseCatalogue(List<CourseCatalogueBean> catalogueList);
}
