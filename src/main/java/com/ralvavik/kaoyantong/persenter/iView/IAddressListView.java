/*
 * Callback a view implements to receive the saved addresses as a list of AddressBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AddressBean;

import java.util.List;

/**
 * Function：地址维护列表View
 */
public interface IAddressListView extends IBaseView {

    void onShowAddressListResult(List<AddressBean> list);
}
