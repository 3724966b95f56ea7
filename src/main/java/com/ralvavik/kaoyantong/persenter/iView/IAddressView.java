/*
 * Callbacks for a three-level region picker, where the province, city and street lists each arrive
 * through their own method.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ProvinceBean;

import java.util.List;

/**
 * All three levels use the same ProvinceBean element type.
 */
public interface IAddressView extends IBaseView {

    /**
     * 省级
     * @param provinceBeanList
     */
    void onShowProvince(List<ProvinceBean> provinceBeanList);

    /**
     * 市级
     * @param cityBeanList
     */
    void onShowCity(List<ProvinceBean> cityBeanList);

    /**
     * 市级街道
     * @param cityStreetBeanList
     */
    void onShowCityStreet(List<ProvinceBean> cityStreetBeanList);
}
