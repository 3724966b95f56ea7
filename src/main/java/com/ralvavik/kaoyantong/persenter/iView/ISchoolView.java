/*
 * Declares callbacks for a school search screen: provinces, cities, properties, specialties and a
 * paged school list.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.MainSchoolBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

public interface ISchoolView extends IBaseView {

    void onShowProvince(List<ProvinceBean> mProvinceList);

    /**
     * Cities arrive as ProvinceBean, the same type used for provinces.
     */
    void onShowCity(List<ProvinceBean> mCityList);

    void onShowProperty(List<PropertyBean> mPropertyList);

    /**
     * Specialties share the PropertyBean type with properties.
     */
    void onShowSpecialty(List<PropertyBean> mSpecialtyList);

    void onShowSchoolList(PageBean<List<MainSchoolBean>> listPageBean);

}
