/*
 * Loads region lists for an address form, then saves, edits or deletes an address, reporting each
 * outcome to the attached IEditAddressView. Each method sends one request and keeps no state
 * between calls, so any order, such as choosing a province before loading its cities, is left to
 * the caller. Every method returns early without a view and checks the view again in its
 * callbacks.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IEditAddressView;

import java.util.List;

public class EditAddressPre extends BasePresenter<IEditAddressView> {

    public void getProvinceList() {
        if (getMvpView() == null) return;
        // The province list is requested with the fixed argument "0", and the result goes to
        // onShowProvince.
        mApiServer.toSubscribe(mApiServer.getApi().getProvinceList("0"), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ProvinceBean> bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowProvince(bean);
                }
            }
        });
    }


    /**
     * Requests the entries under the given province code and delivers them to onShowCity.
     */
    public void getCityList(String provinceCode) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getCityList(provinceCode), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ProvinceBean> bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCity(bean);
                }
            }
        });
    }

    public void getCityStreetList(String cityCode) {
        if (getMvpView() == null) return;
        // Calls the same getCityList endpoint as getCityList, with a city code instead of a
        // province code; only the view callback, onShowCityStreet, differs.
        mApiServer.toSubscribe(mApiServer.getApi().getCityList(cityCode), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ProvinceBean> bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCityStreet(bean);
                }
            }
        });
    }

    /**
     * Region names go as text next to their numeric ids, each id converted with String.valueOf, so
     * a provinceID of 11 is sent as "11".
     */
    public void saveAddress(String name, String mobile, String province, String city,
                            String county, String address, int provinceID, int cityID,
                            int countyID, int streetID) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().saveAddress(name, mobile, province, city, county, address, String.valueOf(provinceID), String.valueOf(cityID), String.valueOf(countyID), String.valueOf(streetID)), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    // Success returns no data; the view is only told that the save finished.
                    getMvpView().onShowSaveAddressResult();
                }
            }
        });
    }

    /**
     * Takes the same fields as saveAddress, preceded by receiptId, which is converted to a string
     * and identifies the address to update.
     */
    public void editAddress(int receiptId, String name, String mobile, String province, String city,
                            String county, String address, int provinceID, int cityID,
                            int countyID, int streetID) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().editAddress(String.valueOf(receiptId), name, mobile, province, city, county, address, String.valueOf(provinceID), String.valueOf(cityID), String.valueOf(countyID), String.valueOf(streetID)), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    // As with saving, only completion is reported; the response body is ignored.
                    getMvpView().onShowEditAddressResult();
                }
            }
        });
    }

    //删除地址
    public void deleteAddress(String address_id) {
        // address_id is sent as given; on success the view receives only
        // onShowDeleteAddressResult, with no data.
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().deleteAddress(address_id), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getMvpView() != null) {
                    getMvpView().onShowDeleteAddressResult();
                }
            }
        });
    }
}
