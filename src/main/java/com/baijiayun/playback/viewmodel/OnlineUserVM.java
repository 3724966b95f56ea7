/*
 * Online user view model contract: users by index or by id, the user count, a stream of the user
 * list, and a subject that publishes count changes.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.imodels.IUserModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface OnlineUserVM {
    void destroy();

    Observable<List<IUserModel>> getObservableOfOnlineUser();

    IUserModel getUser(int index);

    IUserModel getUserById(String userId);

    int getUserCount();

    PublishSubject<Integer> getPublishSubjectUserCount();
}
