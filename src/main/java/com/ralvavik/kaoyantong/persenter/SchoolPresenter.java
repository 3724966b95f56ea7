/*
 * Backs a school search screen: four lookups fill filter choices, and getSchoolList builds a
 * multipart form from the chosen filters to fetch one page of schools. The lookups cover
 * properties, specialties, provinces and cities. Every method skips the request when no view is
 * attached, subscribes through mApiServer, and rechecks the view in its callbacks. The callbacks
 * forward the error code and message to showError, or the payload to that method's own ISchoolView
 * callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.MainSchoolBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class SchoolPresenter extends BasePresenter<ISchoolView> {
    public void getPropertyList() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getPropertyList(), new BaseObserver<List<PropertyBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<PropertyBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowProperty(data);
            }
        });
    }

    public void getProvinceList() {
        if (getMvpView() == null) return;
        // Always sends the fixed argument "0"; the result shares the ProvinceBean type with
        // getCityList but goes to onShowProvince.
        mApiServer.toSubscribe(mApiServer.getApi().getProvinceList("0"), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<ProvinceBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowProvince(data);
            }
        });
    }

    public void getCityList(String area_id) {
        if (getMvpView() == null) return;
        // City results reuse ProvinceBean but are delivered through onShowCity, which keeps them
        // apart from the province list.
        mApiServer.toSubscribe(mApiServer.getApi().getCityList(area_id), new BaseObserver<List<ProvinceBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<ProvinceBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowCity(data);
            }
        });
    }

    /**
     * school_area, school_city, school_type and school_zy are dereferenced without null checks and
     * must be non-null; only school_name may be null.
     */
    public void getSchoolList(String school_area, List<String> school_zy, List<String> school_type, String school_city, int page, int page_size, String school_name) {
        if (getMvpView() == null) return;
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // An area of "0" or "" adds no field; any other value is sent as school_area. The city
        // check below works the same way.
        if (!school_area.equals("0") && !school_area.isEmpty()) {
            files.add(createMultiPart("school_area", school_area));
        }
        if (!school_city.equals("0") && !school_city.isEmpty()) {
            files.add(createMultiPart("school_city", school_city));
        }
        // Each list entry becomes its own repeated part, so an empty list adds nothing and a
        // duplicate entry is sent twice.
        for (String t : school_type) {
            files.add(createMultiPart("school_type[]", t));
        }
        for (String t : school_zy) {
            files.add(createMultiPart("school_zy[]", t));
        }
        // Example of the resulting form: area "11", city "0", school_type ["a","b"], empty
        // school_zy, null name, page 2, size 10 yields school_area=11, school_type[]=a,
        // school_type[]=b, page=2, pagesize=10.
        if (school_name != null && !school_name.isEmpty())
            files.add(createMultiPart("school_name", school_name));
        // page and pagesize are always sent as decimal strings; the form key is "pagesize",
        // without an underscore.
        files.add(createMultiPart("page", String.valueOf(page)));
        files.add(createMultiPart("pagesize", String.valueOf(page_size)));
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolList(files), new BaseObserver<PageBean<List<MainSchoolBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<MainSchoolBean>> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolList(data);
            }
        });
    }

    public void getSpecialtyList() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getSpecialtyList(), new BaseObserver<List<PropertyBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<PropertyBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSpecialty(data);
            }
        });
    }

    /**
     * Casts value to String, so a non-String argument throws ClassCastException; every caller in
     * this class passes Strings.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }
}
