/*
 * Requests the coupons for a set of courses and a code and passes the list, or the error, to the
 * view.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ILianBaoCouponListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class LianBaoCouponListPre extends BasePresenter<ILianBaoCouponListView> {

    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }

    /**
     * idList must not be null, since the for-each loop throws NullPointerException on it; an empty
     * list sends only the id part.
     */
    public void getCouponList(String provinceCode, List<String> idList) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Each course id becomes its own course_ids[] part, e.g. ["3","8"] gives two parts
        // followed by id.
        for (String id : idList) {
            parts.add(createMultiPart("course_ids[]", id));
        }
        parts.add(createMultiPart("id", provinceCode));

        // The form is built before this check, so a missing view only skips the request, not the
        // loop.
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getLianBaoCouponList(parts),
                new BaseObserver<List<CouponBean>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(List<CouponBean> list) {
                        if (getMvpView() != null) {
                            getMvpView().onShowLianBaoCouponList(list);
                        }
                    }
                });
    }
}
