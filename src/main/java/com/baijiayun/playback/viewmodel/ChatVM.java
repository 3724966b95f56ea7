/*
 * Chat view model contract: an indexed message list with a count, a stream of data changes, an
 * expression map and a cap on the message pool, all ended by destroy.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ChatVM {
    void destroy();

    HashMap<String, String> getExpressions();

    IMessageModel getMessage(int index);

    int getMessageCount();

    Observable<List<IMessageModel>> getObservableOfNotifyDataChange();

    void setExpressions(List<LPExpressionModel> expressions);

    void setMessagePoolSize(int poolSize);
}
