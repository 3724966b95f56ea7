package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

/**
 * Function：广告View
 */
public interface IAdvertisementView extends IBaseView {

    /**
     * 首页置顶广告
     * @param advertisementBeans
     */
    void onShowAdvertisement(PageBean<List<HomeTopBannerBean>> advertisementBeans);

    /**
     * 未读信息数量
     * @param unReadNotice
     */
    void onShowUnReadNotice(Integer unReadNotice);
}
