/*
 * Lists the user's addresses, loaded by AddressListPre, and lets the user add, edit or pick one.
 * The intent extra "type" sets the click mode: 1 opens EditAddressActivity for editing, and any
 * other value returns the tapped address to the caller. Adding and editing both use request code
 * 20019, and a RESULT_OK from either reloads the list. onShowAddressListResult switches a
 * MultiStateView between the content and an empty state that has its own add button.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.persenter.AddressListPre;
import com.ralvavik.kaoyantong.persenter.iView.IAddressListView;
import com.ralvavik.kaoyantong.ui.adapter.AddressListAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.SpaceItemDecoration;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.util.List;

public class AddressListActivity extends BaseMvpActivity<AddressListPre> implements IAddressListView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AddressListAdapter mAdapter;
    @BindView(R.id.multiStateView)
    com.kennyc.view.MultiStateView multiStateView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected AddressListPre createPresenter() {
        return new AddressListPre();
    }

    @Override
    protected void initListener() {
        // Starts the initial load; the rows come back through onShowAddressListResult.
        mPresenter.getAddressList();

    }

    @Override
    protected void initViews() {
        //type为1时点击条目修改地址，否则把所选地址返回给上一页面
        int type = getIntent().getIntExtra("type", 0);
        // The title bar's right text acts as the add button, and its label is blanked when the
        // list is empty.
        mTitleBar.getRightText().setOnClickListener(v -> {
            editAddress();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 0, DensityUtils.dp2px(this, 1), ContextCompat.getColor(mContext, R.color.common_bg)));
        mAdapter = new AddressListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // type is read once and captured by this lambda, so the click mode is fixed for the
        // activity's life.
        mAdapter.setOnItemClickListener((bean, position) -> {
            if (type == 1) {//修改地址
                // Each navigation is gated by Utils.isClickAllowed; when it returns false the tap
                // is ignored.
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    // Extra type 2 marks edit mode for EditAddressActivity, while editAddress
                    // passes 1 for a new address.
                    intent.putExtra("type", 2);//表示是修改地址
                    intent.putExtra("address", bean);
                    startActivityForResult(intent, 20019);
                }
            } else if (Utils.isClickAllowed()) {
                // The chosen AddressBean goes back under key "data" with RESULT_OK; putExtra
                // accepts it only as a Serializable or Parcelable.
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /***
     * 跳转新建地址页面
     */
    private void editAddress() {
        if (Utils.isClickAllowed()) {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 20019);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both flows share code 20019, so a successful add or edit triggers the same reload; a
        // cancelled result leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 20019) {
            // 编辑地址后重新加载列表
            mPresenter.getAddressList();
        }

    }

    @Override
    public void onShowAddressListResult(List<AddressBean> result) {
        // Clears old rows first, so a reload after editing replaces the list instead of appending
        // duplicates.
        mAdapter.clearData();
        // result must be non-null here; a size of zero switches to the empty state.
        if (result.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // Restores the add label that the empty branch blanks.
            mTitleBar.setRightText("添加地址");
            mAdapter.setData(result);
        } else {
            mTitleBar.setRightText("");
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The empty layout has its own mAddNewAddressBtn, which opens the same new-address
            // flow; its listener is set again each time the list comes back empty.
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                Button addNewAddressBtn = emptyView.findViewById(R.id.mAddNewAddressBtn);
                addNewAddressBtn.setOnClickListener(v -> {
                    editAddress();
                });
            }
        }


    }


    @Override
    protected void onReLogin() {

    }

}
