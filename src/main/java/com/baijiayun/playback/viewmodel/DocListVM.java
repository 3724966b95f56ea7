/*
 * Document list view model contract: the current page items and list models, streams of list
 * changes and of the current page, a check for H5 PPT documents, and destroy.
 */
package com.baijiayun.playback.viewmodel;

import app.playback.interaction.DocListViewModel.PageItem;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;

import io.reactivex.Flowable;

import java.util.List;

public interface DocListVM {
    void destroy();

    List<PageItem> getDocList();

    List<LPResRoomDocListModel> getListModels();

    Flowable<List<PageItem>> getObservableOfDocListChanged();

    Flowable<LPAnimChangeModel> getObservableOfDocPageIndex();

    boolean isContainH5PPTDoc();
}
