/*
 * Shows the user's points balance and a two-tab grid of exchangeable goods, backed by
 * MyAccumulatePre. Tabs with ids 0 and 1 set goodType and ask the presenter for page 1 of 16
 * goods; the presenter answers through onShowGoodsListResult, which replaces the grid or shows an
 * empty state. Opening a good starts GoodsDetailActivity with request code 200, and a result code
 * of 10001 makes the presenter fetch user info, which onShowUserInfo stores and shows as the new
 * balance. A scroll listener, attached only once the header image is laid out, fades a solid
 * header in as the page scrolls.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.persenter.MyAccumulatePre;
import com.ralvavik.kaoyantong.persenter.iView.IMyAccumulateView;
import com.ralvavik.kaoyantong.ui.activity.EveryDayWelfareActivity;
import com.ralvavik.kaoyantong.ui.adapter.AccumulatePointsExchangeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.MySpacesItemDecoration;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe : 我的积分页面
 */

public class MyAccumulateActivity extends BaseMvpActivity<MyAccumulatePre> implements IMyAccumulateView,
        ObservableScrollView.ScrollViewListener {


    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.mMyPointsTv)
    TextView mMyPointsTv;
    @BindView(R.id.mExpressTv)
    TextView mExpressTv;
    @BindView(R.id.mGetPointsBtn)
    Button mGetPointsBtn;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.mBackBlackImg)
    ImageView mBackBlackImg;
    @BindView(R.id.mTitleBlackTv)
    TextView mTitleBlackTv;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mTabRv)
    RecyclerView mTabRv;
    @BindView(R.id.mMyRecyclerView)
    MyRecyclerView mMyRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Grid adapter for the goods; its contents are replaced wholesale on every non-empty result.
     */
    private AccumulatePointsExchangeAdapter mAdapter;
    /**
     * Scroll distance over which the header fades in; it stays 0 until the background image has a
     * height, and the scroll listener is not attached before then.
     */
    private int scrollHeight = 0;
    /**
     * Category id of the selected tab, starting at 0 to match the tab marked selected in
     * initViews; also sent to the detail screen as goods_type.
     */
    private int goodType = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_accumulate;
    }

    @Override
    protected MyAccumulatePre createPresenter() {
        return new MyAccumulatePre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        // Initial load for category 0, first page, 16 items; later loads come only from tab
        // clicks.
        mPresenter.getGoodsList(goodType + "", 1, 16);
    }

    @Override
    protected void initViews() {
        // Both the support and the platform action bar are hidden, since the layout draws its own
        // title bars.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        //设置透明状态栏,不改变View
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置白色状态栏
        ScreenUtils.setAndroidNativeLightStatusBar(this, true);
        // Both title layouts are padded by the status bar height so their content sits below the
        // translucent status bar.
        int mBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, mBarHeight, 0, 0);
        mTitleLayout.setPadding(0, mBarHeight, 0, 0);
        //监听顶部图片高度,下滑改变试图
        background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height is read and the listener attached a single time,
                // not on every later layout pass.
                background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int backgroundHeight = background.getHeight();
                // Fade distance is the image height less dp2px(41) and the status bar height; for
                // example a 600 px image, dp2px(41) of 123 and a 72 px bar give 405.
                scrollHeight = (backgroundHeight - (DensityUtils.dp2px(42 - 1) + mBarHeight));
                // Attached only after scrollHeight is known; if it came out 0 or less, any
                // positive y takes the fully-opaque branch, so the division in onScrollChanged
                // never divides by zero.
                mScrollView.setScrollViewListener(MyAccumulateActivity.this);
            }
        });
        // Balance comes from stored user data rather than a request; onShowUserInfo refreshes it
        // later.
        mMyPointsTv.setText(String.valueOf(SPUtils.getScore(mContext)));//账户余积分情况
        //初始化Tab布局
        List<CategoryBean> tab_title = new ArrayList<>();
        tab_title.add(new CategoryBean(0, "实物", true));
        tab_title.add(new CategoryBean(1, "优惠券", false));
        //分类列表集合
        mTabRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        HomeTabAdapter mHomeTabAdapter = new HomeTabAdapter(mContext, true);
        mTabRv.setAdapter(mHomeTabAdapter);
        // Clicking the already-selected tab does nothing, so no duplicate request is sent;
        // otherwise the highlight moves, goodType is updated before the request, and page 1 of the
        // new category is loaded.
        mHomeTabAdapter.setItemClick((bean, position) -> {
            if (!bean.isSelect()) {
                mHomeTabAdapter.setSelectTab(position);
                goodType = bean.getId();
                mPresenter.getGoodsList(bean.getId() + "", 1, 16);
            }
        });
        mHomeTabAdapter.clearData();
        mHomeTabAdapter.setData(tab_title);
        //商品列表集合
        mMyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMyRecyclerView.addItemDecoration(new MySpacesItemDecoration(
                DensityUtils.dp2px(mContext, 15),
                DensityUtils.dp2px(mContext, 15),
                ContextCompat.getColor(mContext, R.color.live_pad_red)));
        mAdapter = new AccumulatePointsExchangeAdapter(mContext);
        mMyRecyclerView.setAdapter(mAdapter);
        // Passes the current goodType so the detail screen gets the selected category; request
        // code 200 is the one onActivityResult checks.
        mAdapter.setOnItemClickListener((dataEntity, position) -> {
            if (Utils.isClickAllowed()) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", String.valueOf(dataEntity.getId()));
                intent.putExtra("goods_type", String.valueOf(goodType));
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10001 on request 200 refreshes the balance; any other return leaves it
        // unchanged.
        if (10001 == resultCode && requestCode == 200) {
            mPresenter.getUserInfo();//刷新用户信息
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the solid header is hidden and fully transparent while the other
        // title layout is fully shown.
        if (y <= 0) {
            mHeaderLayout.setAlpha(0);
            mBackBlackImg.setAlpha(0);
            mTitleBlackTv.setAlpha(0);
            mTitleLayout.setAlpha(1);
            mHeaderLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            if (mHeaderLayout.getVisibility() != View.GONE) {
                mHeaderLayout.setVisibility(View.GONE);
            }
        } else if (y <= scrollHeight) {
            if (mHeaderLayout.getVisibility() != View.VISIBLE) {
                mHeaderLayout.setVisibility(View.VISIBLE);
            }
            if (mTitleLayout.getVisibility() != View.VISIBLE) {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            float scale = (float) y / scrollHeight;
            float alpha = (255 * scale);
            mHeaderLayout.setAlpha(scale);
            mBackBlackImg.setAlpha(scale);
            mTitleBlackTv.setAlpha(scale);
            mTitleLayout.setAlpha(1 - scale);
            mHeaderLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            mHeaderLayout.setAlpha(1);
            mBackBlackImg.setAlpha(1);
            mTitleBlackTv.setAlpha(1);
            mTitleLayout.setAlpha(0);
            if (mTitleLayout.getVisibility() != View.GONE) {
                mTitleLayout.setVisibility(View.GONE);
            }
            mHeaderLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onShowGoodsListResult(int page, int lastPage, List<GoodsListBean> list) {
        // page and lastPage are not read here; a non-empty list always replaces the current items
        // rather than appending to them.
        if (null != list && list.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            mAdapter.clearData();
            mAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (null != emptyView) {
                // 设置空数据提示图
                ImageView noData = emptyView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().load(Integer.valueOf(R.mipmap.ic_no_data_gif)).into(noData);
            }
        }
    }

    @Override
    public void onShowUserInfo(UserInfoBean userInfo) {
        // Stored first so that the balance read back on the next line reflects the fresh user
        // info.
        SPUtils.saveBaseUserInfo(mContext, userInfo);
        mMyPointsTv.setText(String.valueOf(SPUtils.getScore(mContext)));//刷新积分
    }

    @OnClick({R.id.mMoreGoodsTv, R.id.mExpressTv, R.id.mGetPointsBtn, R.id.mBackBlackImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the page at once; the other three targets are gated by
            // Utils.isClickAllowed before opening their screen.
            case R.id.mBackBlackImg:
                finish();
                break;
            case R.id.mExpressTv://物流公司
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, ExpressListActivity.class));
                }
                break;
            case R.id.mMoreGoodsTv://更多商品
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, ExchangeGoodsActivity.class));
                }
                break;
            case R.id.mGetPointsBtn://免费赚积分
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, EveryDayWelfareActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
