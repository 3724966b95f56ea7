/*
 * Loads the three levels of a region picker: provinces, cities for a province code, and streets
 * for a city code. Each method sends one request through mApiServer.toSubscribe and routes its
 * list of ProvinceBean to a different view callback. Each failure goes to showError with the
 * exception's code and message. A level's code is expected to come from an item the view received
 * from the level above, so calls normally run in that order.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IAddressView;

import java.util.List;

public class AddressPre extends BasePresenter<IAddressView> {
    /**
     * Always sends the fixed argument "0" to getProvinceList, and the result goes to
     * onShowProvince.
     */
    public void getProvinceList() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getProvinceList("0"), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ProvinceBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onShowProvince(data);
                }
            }
        });
    }


    /**
     * The province code is passed through unchanged, and the result goes to onShowCity.
     */
    public void getCityList(String provinceCode) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getCityList(provinceCode), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ProvinceBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onShowCity(data);
                }
            }
        });
    }

    /**
     * Uses the same getCityList endpoint as getCityList above, so the only difference is the code
     * passed and that the result goes to onShowCityStreet instead of onShowCity.
     */
    public void getCityStreetList(String cityCode) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getCityList(cityCode), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ProvinceBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onShowCityStreet(data);
                }
            }
        });
    }

}
