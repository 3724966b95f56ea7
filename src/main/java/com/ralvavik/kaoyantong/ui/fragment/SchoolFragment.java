/*
 * Shows a paged, filterable list of schools with province, city, property and specialty dropdowns
 * and a name search. initViewsAndListener builds the list and the four popups, then asks
 * SchoolPresenter for the option lists; the presenter answers through the onShow callbacks, which
 * add an unrestricted "不限" entry at the head of each list. Each filter pick, search result or
 * clear updates the shared filter fields and calls loadData, which restarts at page 1. Pages come
 * back through onShowSchoolList, which syncs page and maxPage for the scroll listener's load-more
 * check. Errors end the refresh and show the empty state.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.MainSchoolBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.SchoolPresenter;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolView;
import com.ralvavik.kaoyantong.ui.activity.school.CollectListActivity;
import com.ralvavik.kaoyantong.ui.activity.school.SchoolSearchActivity;
import com.ralvavik.kaoyantong.ui.adapter.SchoolFragmentAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.popview.PropertyPopView;
import com.ralvavik.kaoyantong.widgets.popview.ProvincePopView;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseMvpFragment<SchoolPresenter> implements ISchoolView {

    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mConditionLayout)
    LinearLayout mConditionLayout;
    @BindView(R.id.mProvinceTv)
    TextView mProvinceTv;
    @BindView(R.id.mCityTv)
    TextView mCityTv;
    @BindView(R.id.mPropertyTv)
    TextView mPropertyTv;
    @BindView(R.id.mSpecialtyTv)
    TextView mSpecialtyTv;
    @BindView(R.id.mSearchContentTv)
    TextView mSearchContentTv;
    @BindView(R.id.mClearImg)
    ImageView mClearImg;
    @BindView(R.id.mSearchLayout)
    LinearLayout mSearchLayout;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * The province and city popups share a type, as do property and specialty; each is created
     * once in initViewsAndListener.
     */
    private ProvincePopView mProvincePopView;
    private ProvincePopView mCityPopView;
    private PropertyPopView mPropertyPopView;
    private PropertyPopView mSpecialtyPopView;
    /**
     * Tracks which dropdown is open; at most one is true because every opening path calls
     * closeLayout first.
     */
    private boolean isProvinceOpen = false;
    private boolean isCityOpen = false;
    private boolean isPropertyOpen = false;
    private boolean isSpecialtyOpen = false;

    /**
     * page is the last page requested or received and maxPage is the server's last page; load-more
     * stops once page reaches maxPage.
     */
    private int page = 1;
    private int maxPage = 1;
    /**
     * "0" means no restriction, matching the id 0 given to the "不限" entry; the city tab refuses to
     * open while province is "0".
     */
    private String province = "0";
    private String city = "0";
    /**
     * Each holds zero or one value; an empty list sends no restriction for that filter.
     */
    private List<String> property = new ArrayList<>();
    private List<String> specialty = new ArrayList<>();
    private SchoolFragmentAdapter mAdapter;

    /**
     * Empty means no name filter; filled from the search screen's result and emptied by the clear
     * button.
     */
    private String schoolName = "";

    /**
     * Resets only the open flags and tab highlights; callers dismiss the popup themselves.
     */
    private void closeLayout() {
        isProvinceOpen = false;
        mProvinceTv.setSelected(false);
        isCityOpen = false;
        mCityTv.setSelected(false);
        isPropertyOpen = false;
        mPropertyTv.setSelected(false);
        isSpecialtyOpen = false;
        mSpecialtyTv.setSelected(false);
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232, R.color.color_b5bdce);
        // Pull-to-refresh repeats loadData's steps: clear the adapter, reset to page 1, and
        // request 12 rows with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            page = 1;
            mPresenter.getSchoolList(province, specialty, property, city, 1, 12, schoolName);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // With page 2 and maxPage 3, page becomes 3 and page 3 is requested; on the next
                // scroll to the end 3 is not below 3, so the adapter is told all rows are loaded.
                if (page < maxPage) {
                    page++;
                    mPresenter.getSchoolList(province, specialty, property, city, page, 12, schoolName);
                } else {
                    mAdapter.completeAll();
                }
            }
        };
        mRecyclerView.addOnScrollListener(onLoadMoreListener);
        // The adapter is set after the listeners, which only reach mAdapter when they fire, by
        // which time it exists.
        mAdapter = new SchoolFragmentAdapter(mContext, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showCityItem() {
        // Each dropdown is anchored under the filter row with no offset.
        mCityPopView.showAsDropDown(mConditionLayout, 0, 0);
    }

    private void showPropertyItem() {
        mPropertyPopView.showAsDropDown(mConditionLayout, 0, 0);
    }

    private void showProvinceItem() {
        mProvincePopView.showAsDropDown(mConditionLayout, 0, 0);
    }

    private void showSpecialtyItem() {
        mSpecialtyPopView.showAsDropDown(mConditionLayout, 0, 0);
    }
    @Override
    protected void initViewsAndListener() {
        // Pads the header by the status bar height plus 10dp so its content sits below the status
        // bar.
        int height = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, height + DensityUtils.dp2px(10), 0, 0);
        initSwipeRefreshLayout();
        mProvincePopView = new ProvincePopView(mContext);
        mProvincePopView.setOnItemClickListener(new ProvincePopView.OnItemClickListener() {
            @Override
            public void onItemClickListener(ProvinceBean bean) {
                mProvincePopView.dismiss();
                String provinceName = bean.getName();
                // Picking "不限" stores its id 0, which turns the province filter back off.
                province = String.valueOf(bean.getId());
                if (provinceName.equals("不限")) {
                    mProvinceTv.setText("省份");
                } else {
                    mProvinceTv.setText(bean.getName());
                    // Cities are fetched only for a real province; the answer arrives in
                    // onShowCity.
                    mPresenter.getCityList(String.valueOf(bean.getId()));
                }
                // A province change always resets the city to unrestricted, so a city from the old
                // province is never sent.
                mCityTv.setText("城市");
                city = "0";
                loadData();
            }

            @Override
            public void onItemDismissClick() {
                closeLayout();
            }
        });
        mCityPopView = new ProvincePopView(mContext);
        mCityPopView.setOnItemClickListener(new ProvincePopView.OnItemClickListener() {
            @Override
            public void onItemClickListener(ProvinceBean bean) {
                mCityPopView.dismiss();
                city = String.valueOf(bean.getId());
                if (bean.getName().equals("不限"))
                    mCityTv.setText("城市");
                else
                    mCityTv.setText(bean.getName());
                loadData();
            }

            @Override
            public void onItemDismissClick() {
                closeLayout();
            }
        });
        mPropertyPopView = new PropertyPopView(mContext);
        mPropertyPopView.setOnItemClickListener(new PropertyPopView.OnItemClickListener() {
            @Override
            public void onItemClickListener(PropertyBean bean) {
                mPropertyPopView.dismiss();
                if (bean.getName().equals("不限"))
                    mPropertyTv.setText("性质");
                else
                    mPropertyTv.setText(bean.getName());
                // Clearing before adding keeps at most one value; the "0" value of "不限" leaves the
                // list empty.
                property.clear();
                if (!bean.getValue().equals("0"))
                    property.add(bean.getValue());
                loadData();
            }

            @Override
            public void onItemDismissListener() {
                // On this popup's dismiss event the fragment also dismisses it itself before
                // resetting the tab state.
                mPropertyPopView.dismiss();
                closeLayout();
            }
        });
        mSpecialtyPopView = new PropertyPopView(mContext);
        mSpecialtyPopView.setOnItemClickListener(new PropertyPopView.OnItemClickListener() {
            @Override
            public void onItemClickListener(PropertyBean bean) {
                mSpecialtyPopView.dismiss();
                if (bean.getName().equals("不限"))
                    mSpecialtyTv.setText("专业");
                else
                    mSpecialtyTv.setText(bean.getName());
                specialty.clear();
                if (!bean.getValue().equals("0"))
                    specialty.add(bean.getValue());
                loadData();
            }

            @Override
            public void onItemDismissListener() {
                mSpecialtyPopView.dismiss();
                closeLayout();
            }
        });
        // The popups must exist before these requests, since their answers call setData on them.
        mPresenter.getProvinceList();
        mPresenter.getPropertyList();
        mPresenter.getSpecialtyList();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected SchoolPresenter createPresenter() {
        return new SchoolPresenter();
    }

    @Override
    public void loadData() {
        mAdapter.clearData();
        page = 1;
        mPresenter.getSchoolList(province, specialty, property, city, 1, 12, schoolName);
    }

    @OnClick({R.id.mProvinceTv, R.id.mCityTv, R.id.mPropertyTv, R.id.mSpecialtyTv, R.id.mSearchLayout, R.id.mClearImg, R.id.mSchoolFollowLayout})
    public void onViewClicked(View view) {
        // Tapping an open tab closes it; tapping a closed one closes every tab's state and opens
        // only that one.
        switch (view.getId()) {
            case R.id.mProvinceTv:
                if (isProvinceOpen) {
                    closeLayout();
                    mProvincePopView.dismiss();
                } else {
                    closeLayout();
                    isProvinceOpen = true;
                    mProvinceTv.setSelected(true);
                    showProvinceItem();
                }
                break;
            case R.id.mCityTv:
                if (isCityOpen) {
                    closeLayout();
                    mCityPopView.dismiss();
                } else {
                    // The city list depends on a chosen province, so with province "0" only a hint
                    // is shown and the popup stays closed.
                    if (province.equals("0"))
                        Toasty.info(mContext, "请先选择省份...").show();
                    else {
                        closeLayout();
                        isCityOpen = true;
                        mCityTv.setSelected(true);
                        showCityItem();
                    }
                }
                break;
            case R.id.mPropertyTv:
                if (isPropertyOpen) {
                    closeLayout();
                    mPropertyPopView.dismiss();
                } else {
                    closeLayout();
                    isPropertyOpen = true;
                    mPropertyTv.setSelected(true);
                    showPropertyItem();
                }
                break;
            case R.id.mSpecialtyTv:
                if (isSpecialtyOpen) {
                    closeLayout();
                    mSpecialtyPopView.dismiss();
                } else {
                    closeLayout();
                    isSpecialtyOpen = true;
                    mSpecialtyTv.setSelected(true);
                    showSpecialtyItem();
                }
                break;
            case R.id.mSearchLayout:
                Intent intent = new Intent(mContext, SchoolSearchActivity.class);
                // 10001: request code for the school search result
                startActivityForResult(intent, 10001);
                break;
            case R.id.mClearImg:
                // Clearing the search restores the placeholder text, hides the clear button and
                // reloads without a name filter.
                mClearImg.setVisibility(View.GONE);
                schoolName = "";
                mSearchContentTv.setText("请输入搜索内容");
                mSearchContentTv.setSelected(false);
                mSearchContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
                loadData();
                break;
            case R.id.mSchoolFollowLayout:
                if (Utils.isClickAllowed())
                    startActivity(new Intent(mContext, CollectListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen started with code 10001 applies; its
        // "history" extra becomes the name filter.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            schoolName = data.getStringExtra("history");
            mSearchContentTv.setText(schoolName);
            mClearImg.setVisibility(View.VISIBLE);
            mSearchContentTv.setSelected(true);
            mSearchContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            loadData();
        }
    }

    @Override
    public void onShowCity(List<ProvinceBean> list) {
        // The city list differs by province, so old entries are removed before new ones are set.
        mCityPopView.clear();
        ProvinceBean bean = new ProvinceBean();
        bean.setSelected(false);
        bean.setId(0);
        bean.setName("不限");
        // The passed list is changed in place: "不限" with id 0 goes first, so choosing it sets city
        // back to "0".
        list.add(0, bean);
        mCityPopView.setData(list);
    }

    @Override
    public void onShowProperty(List<PropertyBean> list) {
        PropertyBean bean = new PropertyBean();
        bean.setSelected(false);
        bean.setValue("0");
        bean.setName("不限");
        // Value "0" marks the unrestricted entry, which the click handler maps to an empty
        // property list.
        list.add(0, bean);
        mPropertyPopView.setData(list);
    }

    @Override
    public void onShowProvince(List<ProvinceBean> list) {
        ProvinceBean bean = new ProvinceBean();
        bean.setSelected(false);
        bean.setId(0);
        bean.setName("不限");
        list.add(0, bean);
        mProvincePopView.setData(list);
    }

    @Override
    public void onShowSchoolList(PageBean<List<MainSchoolBean>> data) {
        // Stops the pull-to-refresh spinner if this answer came from a refresh.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        // The server's current page replaces the one set before the request, keeping the load-more
        // check in step with the data actually received.
        maxPage = data.getLast_page();
        page = data.getCurrentPage();
        // A null or empty page shows the empty state with an animated image and leaves the adapter
        // as it is.
        if (data.getData() == null || data.getData().size() <= 0) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View mEmptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (mEmptyView != null) {
                ImageView mImageView = mEmptyView.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(mImageView);
            }
            return;
        }
        // Switches back to content only when another state, such as empty, is showing.
        if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        }
        // On the last page the adapter is told no more rows follow, before the rows are added.
        if (page >= maxPage) {
            mAdapter.completeAll();
        }
        mAdapter.setData(data.getData());
    }

    @Override
    public void onShowSpecialty(List<PropertyBean> list) {
        PropertyBean bean = new PropertyBean();
        bean.setSelected(false);
        bean.setValue("0");
        bean.setName("不限");
        list.add(0, bean);
        mSpecialtyPopView.setData(list);
    }

    @Override
    public void showError(int code, String msg) {
        // After the base error handling, the spinner is stopped and the empty state is shown in
        // place of the list.
        super.showError(code, msg);
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }
}
