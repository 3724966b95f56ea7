/*
 * Loads the details of one group, keyed by who_id and groupId, and shows the GroupDetailsBean on
 * IOpenGroupDetailsView, or reports the error code and message. No request is made when no view is
 * attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.GroupDetailsBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IOpenGroupDetailsView;

public class OpenGroupDetailsPre extends BasePresenter<IOpenGroupDetailsView> {

    public void getGroupDetails(String who_id, String groupId) {

        if (getMvpView() == null) {
            return;
        }

        // Both ids are passed to getGroupDetails unchanged and in this order, with who_id first.
        mApiServer.toSubscribe(mApiServer.getApi().getGroupDetails(who_id, groupId), new BaseObserver<GroupDetailsBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(GroupDetailsBean groupDetailsBean) {
                // The view is checked again because the response may arrive after it has been
                // detached.
                if (getMvpView() != null) {
                    getMvpView().onShowGroupDetails(groupDetailsBean);
                }
            }
        });
    }
}
