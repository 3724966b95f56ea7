/*
 * Declares one callback that delivers a plain list of recent live entries, without paging data.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;

import java.util.List;

public interface IRecentLyLiveTelecastView extends IBaseView {

    void onShowRecentLive(List<RecentLiveBean> recentLiveBeanList);

}
