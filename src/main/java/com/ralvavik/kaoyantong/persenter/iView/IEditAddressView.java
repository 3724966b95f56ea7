package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ProvinceBean;

import java.util.List;

/**
 * Function：编辑地址
 */
public interface IEditAddressView extends IBaseView {

    /**
     * 省级
     *
     * @param provinceBeanList
     */
    void onShowProvince(List<ProvinceBean> provinceBeanList);

    /**
     * 市级
     *
     * @param cityBeanList
     */
    void onShowCity(List<ProvinceBean> cityBeanList);

    /**
     * 市级街道
     *
     * @param cityStreetBeanList
     */
    void onShowCityStreet(List<ProvinceBean> cityStreetBeanList);

    /**
     * 添加地址
     */
    void onShowSaveAddressResult();

    /**
     * 编辑地址
     */
    void onShowEditAddressResult();

    /**
     * 删除地址
     */
    void onShowDeleteAddressResult();
}
