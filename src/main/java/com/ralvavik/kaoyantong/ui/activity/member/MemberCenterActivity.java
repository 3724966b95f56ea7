/*
 * Runs the member center screen: it shows the user's profile and VIP status, sells membership
 * cards with an optional coupon and a chosen payment method, and lists reward goods under two
 * tabs. initListener loads the card list and goods; a card-list result preselects the first card
 * and the WeChat option, then asks for coupons. The open button creates an order through the
 * presenter, onShowCreateMemberOrder requests the payment data, and onShowMemberCardPayResult
 * either starts a WeChat or Alipay payment or reports the server's result directly. The purchase
 * fields (payType, cardId, couponId, cardPrice, hasCoupon) are shared by these callbacks, and the
 * presenter callbacks use the adapters built in initViews. Scrolling fades between a transparent
 * title over the header image and an opaque white header.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.kennyc.view.MultiStateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.PayResult;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MemberCenterPre;
import com.ralvavik.kaoyantong.persenter.iView.IMemberCenterView;
import com.ralvavik.kaoyantong.ui.activity.CouponListActivity;
import com.ralvavik.kaoyantong.ui.adapter.AccumulatePointsExchangeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.ui.adapter.VipTypeAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.MySpacesItemDecoration;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through IMemberCenterView, and as the scroll listener that drives
 * the header fade.
 */
public class MemberCenterActivity extends BaseMvpActivity<MemberCenterPre> implements IMemberCenterView, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.mBackBlackImg)
    ImageView mBackBlackImg;

    @BindView(R.id.mTitleBlackTv)
    TextView mTitleBlackTv;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    /**
     * Scroll distance in pixels over which the white header fades in. It stays 0 until the
     * background image has been laid out.
     */
    private int scrollHeight = 0;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mVipValidDateTv)
    TextView mVipValidDateTv;
    @BindView(R.id.mVipImg)
    ImageView mVipImg;
    @BindView(R.id.mPhotoImg)
    CircleImageView mPhotoImg;
    @BindView(R.id.mVipTypeRv)
    RecyclerView mVipTypeRv;
    @BindView(R.id.mOpenVipBtn)
    Button mOpenVipBtn;
    @BindView(R.id.mTabRv)
    RecyclerView mTabRv;
    @BindView(R.id.mMyRecyclerView)
    MyRecyclerView mMyRecyclerView;
    /**
     * Shows the purchasable membership cards. onShowMemberCardList fills it, and refreshData
     * clears its selection.
     */
    private VipTypeAdapter vipTypeAdapter;
    /**
     * Shows the reward goods for the selected tab. Each goods result replaces its contents.
     */
    private AccumulatePointsExchangeAdapter mAdapter;
    @BindView(R.id.mCouponTv)
    TextView mCouponTv;
    @BindView(R.id.mWeChatLayout)
    LinearLayout mWeChatLayout;
    @BindView(R.id.mALiLayout)
    LinearLayout mALiLayout;
    @BindView(R.id.mBalanceLayout)
    LinearLayout mBalanceLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected MemberCenterPre createPresenter() {
        return new MemberCenterPre();
    }

    /**
     * A value of -1 means no method is chosen, and the open button refuses to create an order in
     * that state.
     */
    private int payType = -1; // 0:微信 1:支付宝 2:余额
    /**
     * A value of 0 means no card is selected. Both the open button and the coupon row check for
     * that.
     */
    private int cardId = 0; // 卡id
    /**
     * A value of 0 sends the order without a coupon. It is reset whenever no coupon fits the card
     * price.
     */
    private int couponId = 0; // 优惠券id
    /**
     * Parsed from the card's discount price and compared with each coupon's threshold
     * (meet_amount).
     */
    private double cardPrice = 0; // 会员卡的价格
    /**
     * Decides whether the coupon row opens the picker. onShowCouponBean sets it and refreshData
     * clears it.
     */
    private boolean hasCoupon = true;
    /**
     * Id of the selected goods tab. It starts at 0 to match the tab that is selected at first, is
     * sent with every goods request and is passed on to the goods detail screen.
     */
    private int goodType = 0; // 奖励商品的类型

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = msg.getData();
                    String orderId = bundle.getString("orderId");
                    String orderType = bundle.getString("orderType");


                    // 按支付宝返回的 resultStatus 提示支付结果
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.info(mContext, "支付成功").show();
                        refreshData();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toasty.info(mContext, "支付结果确认中").show();
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Toasty.info(mContext, "已取消").show();
                            } else {
                                if (TextUtils.equals(resultStatus, "6002")) {
                                    Toasty.info(mContext, "网络连接出错").show();
                                } else if (TextUtils.equals(resultStatus, "4000")) {
                                    Toasty.info(mContext, "订单支付失败").show();
                                } else {
                                    Toasty.info(mContext, "其它支付错误").show();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Resets the payment choice and deselects all three option layouts. Each option click calls
     * this first, so at most one layout appears selected.
     */
    private void clearPayWay() {
        payType = -1;
        mWeChatLayout.setSelected(false);
        mALiLayout.setSelected(false);
        mBalanceLayout.setSelected(false);
    }

    /**
     * Dispatches the bound clicks. Navigation, purchase and coupon actions only proceed when
     * Utils.isClickAllowed() returns true; picking a payment option is not gated.
     */
    @OnClick({R.id.mBackBlackImg, R.id.mWeChatLayout, R.id.mALiLayout, R.id.mBalanceLayout, R.id.mOpenVipBtn, R.id.mMoreGoodsTv, R.id.mExchangeVipLayout, R.id.mSendVipLayout, R.id.mCouponLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mExchangeVipLayout: {
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, ExchangeVipActivity.class));
                }
            }
            break;
            case R.id.mMoreGoodsTv: {
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, ExchangeGoodsActivity.class));
                }
            }
            break;
            case R.id.mWeChatLayout: {
                clearPayWay();
                payType = 0;
                mWeChatLayout.setSelected(true);
            }
            break;
            case R.id.mALiLayout: {
                clearPayWay();
                payType = 1;
                mALiLayout.setSelected(true);
            }
            break;
            case R.id.mBalanceLayout: {
                clearPayWay();
                payType = 2;
                mBalanceLayout.setSelected(true);
            }
            break;
            case R.id.mOpenVipBtn: {
                if (Utils.isClickAllowed()) {
                    // The card is checked before the payment type, so when both are missing the
                    // user is asked for a card first.
                    if (cardId != 0) {
                        if (payType != -1) {
                            LogUtil.d("购买会员", payType + " " + cardId + " " + couponId);
                            // The order result comes back in onShowCreateMemberOrder, which goes
                            // on to request the payment data.
                            mPresenter.createMemberOrder(payType, cardId, couponId);
                        } else {
                            ToastUtils.showToast("请选择支付方式");
                        }
                    } else {
                        ToastUtils.showToast("请选择会员卡");
                    }
                }
            }
            break;
            case R.id.mBackBlackImg: {
                // Every exit path (this button, the title-bar back button and onBackPressed)
                // returns result code 10001 to the caller.
                setResult(10001);
                finish();
            }
            break;

            case R.id.mCouponLayout: {
                if (Utils.isClickAllowed()) {
                    // A card is required because the picked coupon is validated against cardPrice
                    // in onActivityResult.
                    if (cardId != 0) {
                        if (hasCoupon) {
                            Intent intent = new Intent(mContext, CouponListActivity.class);
                            intent.putExtra("type", "use");
                            intent.putExtra("couponType", "1");
                            // The request code 20014 is matched in onActivityResult. The "use" and
                            // "1" extras are passed through to the coupon list screen.
                            startActivityForResult(intent, 20014);
                        } else {
                            ToastUtils.showToast("您暂时没有可用的优惠券");
                        }
                    } else {
                        ToastUtils.showToast("请先选择会员卡");
                    }
                }
            }
            break;
                case R.id.mSendVipLayout: {
                    if (Utils.isClickAllowed()) {
                        startActivity(new Intent(mContext, SendVipActivity.class));
                    }
                }
            break;
        }
    }

    /**
     * Clears the card, coupon and payment choices after a successful purchase, then fetches the
     * user info, which arrives in onShowUserInfo. With cardId at 0 and hasCoupon false, the user
     * must pick a card again before buying or opening coupons.
     */
    private void refreshData() {
        couponId = 0;
        cardId = 0;
        cardPrice = 0;
        clearPayWay();
        vipTypeAdapter.clearSelect();
        hasCoupon = false;
        mCouponTv.setText("您暂时没有优惠券");
        mCouponTv.setTextColor(Color.parseColor("#969696"));
        mPresenter.getUserInfo();
    }

    @Override
    protected void initListener() {
        // Fills the header from values cached in SPUtils, not from the network; onShowUserInfo
        // updates it later.
        mNameTv.setText(SPUtils.getNickName(mContext));
        GlideUtils.loadPhoto(mContext, mPhotoImg, SPUtils.getAvatar(mContext));
        if (SPUtils.isVip(mContext)) {
            mVipImg.setSelected(true);
            mVipValidDateTv.setTextColor(Color.parseColor("#A9C0FF"));
            mVipValidDateTv.setText(MessageFormat.format("{0}到期", SPUtils.getVipDate(mContext)));
            mOpenVipBtn.setText("续费会员");
        } else {
            mVipImg.setSelected(false);
            mVipValidDateTv.setTextColor(Color.parseColor("#c9c9c9"));
            mVipValidDateTv.setText("您还未开通VIP会员");
            mOpenVipBtn.setText("开通会员");
        }
        // Loads the cards and the first page of goods (page 1, 16 items) for the current tab type.
        mPresenter.getMemberCardList();
        mPresenter.getGoodsList(String.valueOf(goodType), 1, 16);
    }

    @Override
    protected void initViews() {
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        if (null != getActionBar()) {
            getActionBar().hide();
        }
        // The translucent status bar lets the header draw behind it, and the status-bar-height
        // padding below keeps the header and title content clear of it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ScreenUtils.setAndroidNativeLightStatusBar(this, true);
        final int mBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, mBarHeight, 0, 0);
        mTitleLayout.setPadding(0, mBarHeight, 0, 0);
        mTitleBar.getLeftImg().setOnClickListener((v) -> {
            setResult(10001);
            finish();
        });

        final ViewTreeObserver vto = background.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run only once. The background's height is known
                // only after the first layout pass.
                background.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int headHeight = background.getHeight();
                // The fade ends where the title bar (41dp plus the status bar) meets the bottom of
                // the image. For example, a 600px image with 123px for 41dp at density 3 and a
                // 72px status bar gives 600 - 195 = 405.
                scrollHeight = headHeight - (DensityUtils.dp2px(41) + mBarHeight);
                // The scroll listener is attached only here, after scrollHeight is computed, so
                // onScrollChanged never divides by an uncomputed 0.
                mScrollView.setScrollViewListener(MemberCenterActivity.this);
            }
        });

        mVipTypeRv.setLayoutManager(new LinearLayoutManager(mContext));
        mVipTypeRv.setNestedScrollingEnabled(false);
        // This second layout manager replaces the one set two lines above, so the cards scroll
        // horizontally.
        mVipTypeRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        vipTypeAdapter = new VipTypeAdapter(mContext);
        mVipTypeRv.setAdapter(vipTypeAdapter);
        // A card tap records its id and price, then refetches coupons so onShowCouponBean picks a
        // coupon that fits the new price.
        vipTypeAdapter.setOnItemClickListener((data, position) -> {
            cardId = data.getId();
            cardPrice = Utils.getDouble(data.getDiscount_price());
            mPresenter.getCouponList();
        });

        // Two fixed tabs whose ids (0 and 1) are sent as the goods type. The first starts
        // selected, matching goodType's initial 0.
        List<CategoryBean> mDatas = new ArrayList<>();
        mDatas.add(new CategoryBean(0, "实物", true));
        mDatas.add(new CategoryBean(1, "优惠券", false));

        mTabRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter(mContext, true);
        mTabRv.setAdapter(homeTabAdapter);
        homeTabAdapter.setItemClick((data, position) -> {
           // Tapping the tab that is already selected does nothing, which avoids reloading the
           // same list.
           if (!data.isSelect()) {
               homeTabAdapter.setSelectTab(position);
               goodType = data.getId();
               mPresenter.getGoodsList(String.valueOf(data.getId()), 1, 16);
           }
        });
        homeTabAdapter.clearData();
        homeTabAdapter.setData(mDatas);

        mMyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        int space = DensityUtils.dp2px(mContext, 15f);
        // Adds 15dp spacing between the grid items.
        mMyRecyclerView.addItemDecoration(new MySpacesItemDecoration(space, space, ContextCompat.getColor(mContext, R.color.live_pad_red)));
        mAdapter = new AccumulatePointsExchangeAdapter(mContext);
        mMyRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((data, position) -> {
            if (Utils.isClickAllowed()) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The goods id and the current tab type are passed to the detail screen as
                // strings.
                intent.putExtra("goods_id", String.valueOf(data.getId()));
                intent.putExtra("goods_type", String.valueOf(goodType));
                startActivity(intent);
            }
        });
    }



    @Override
    protected void onReLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with result code 10001 for request 20014 is handled; any other
        // result leaves the coupon unchanged.
        if (10001 == resultCode) {
            if (requestCode == 20014 && data != null) {
                CouponBean couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                double amount = Utils.getDouble(couponBean.getCoupon().getMeet_amount());
                // The coupon is applied only if the card price reaches its threshold. For example,
                // a card at 98 and a coupon needing 100 gives a warning toast, and couponId keeps
                // its previous value.
                if (cardPrice >= amount) {
                    couponId = couponBean.getId();
                    mCouponTv.setText(MessageFormat.format("满{0}减{1}", PriceUtils.removeUnUseZero(couponBean.getCoupon().getMeet_amount()), PriceUtils.removeUnUseZero(couponBean.getCoupon().getDiscount_amount())));
                    mCouponTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                } else {
                    Toasty.warning(mContext, "不满足满减条件").show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(10001);
        super.onBackPressed();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (y <= 0) {
            mHeaderLayout.setAlpha(0);
            mBackBlackImg.setAlpha(0f);
            mTitleBlackTv.setAlpha(0);
            mTitleLayout.setAlpha(1);
            mHeaderLayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            if (mHeaderLayout.getVisibility() != View.GONE) {
                mHeaderLayout.setVisibility(View.GONE);
            }
            if (mTitleLayout.getVisibility() != View.VISIBLE) {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
        } else if (y <= scrollHeight) {
            if (mHeaderLayout.getVisibility() != View.VISIBLE) {
                mHeaderLayout.setVisibility(View.VISIBLE);
            }
            if (mTitleLayout.getVisibility() != View.VISIBLE) {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            // For example, with scrollHeight 400 and y 100, scale is 0.25. The header and black
            // title get alpha 0.25, the overlay gets 0.75, and the background alpha becomes (int)
            // 63.75 = 63.
            float scale = (float) y / scrollHeight;
            float alpha = (255 * scale);
            mHeaderLayout.setAlpha(scale);
            mBackBlackImg.setAlpha(scale);
            mTitleBlackTv.setAlpha(scale);
            mTitleLayout.setAlpha(1 - scale);
            mHeaderLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            mHeaderLayout.setAlpha(1);
            mBackBlackImg.setAlpha(1f);
            mTitleBlackTv.setAlpha(1);
            mTitleLayout.setAlpha(0);
            if (mTitleLayout.getVisibility() != View.GONE) {
                mTitleLayout.setVisibility(View.GONE);
            }
            mHeaderLayout.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }
    }

    @Override
    public void onShowCouponBean(List<CouponBean> bean) {
        if (bean != null && bean.size() > 0) {
            int position = -1;
            for (int i = 0; i < bean.size(); i++) {
                CouponBean couponBean = bean.get(i);
                double amount = Utils.getDouble(couponBean.getCoupon().getMeet_amount());
                if (cardPrice >= amount) {
                    hasCoupon = true;
                    // position is set only together with hasCoupon = true, so bean.get(position)
                    // below is reached only with a valid index.
                    position = i;
                    break;
                } else {
                    hasCoupon = false;
                }
            }

            if (hasCoupon) {
                couponId = bean.get(position).getId();
                mCouponTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                mCouponTv.setText(MessageFormat.format("满{0}减{1}", PriceUtils.removeUnUseZero(bean.get(position).getCoupon().getMeet_amount()), PriceUtils.removeUnUseZero(bean.get(position).getCoupon().getDiscount_amount())));
            } else {
                couponId = 0;
                mCouponTv.setText("您暂时没有优惠券");
                mCouponTv.setTextColor(Color.parseColor("#969696"));
            }
        } else {
            hasCoupon = false;
            couponId = 0;
            mCouponTv.setText("您暂时没有优惠券");
            mCouponTv.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public void onShowCreateMemberOrder(CreateMemberOrderBean bean) {
        // Passes the new order's id straight on to request payment; the payment data returns in
        // onShowMemberCardPayResult.
        mPresenter.wakeUpPay(String.valueOf(bean.getId()));
    }

    @Override
    public void onShowGoodsListResult(int page, int lastPage, List<GoodsListBean> list) {
        // Each non-empty result replaces the whole grid. An empty or null list switches to the
        // empty state, with an animated GIF shown in that view's imageView.
        if (list != null && list.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            mAdapter.clearData();
            mAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View empty = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (null != empty) {
                ImageView iv = empty.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(iv);
            }
        }
    }

    @Override
    public void onShowMemberCardList(List<MemberCardBean> list) {
        // Preselects the first card together with the WeChat option, so the user can buy at once,
        // and fetches coupons for that card's price. An empty list leaves all selection state
        // unchanged.
        if (list.size() > 0) {
            list.get(0).setSelect(true);
            cardId = list.get(0).getId();
            cardPrice = Utils.getDouble(list.get(0).getDiscount_price());
            vipTypeAdapter.setData(list);
            payType = 0;
            mWeChatLayout.setSelected(true);
            mPresenter.getCouponList();
        }
    }

    @Override
    public void onShowMemberCardPayResult(OrderPayBean bean) {
        // When need_pay is 1, the payment is handed to the SDK that matches payType. Otherwise the
        // server has already settled the order, and a non-zero pay_result counts as success.
        if (bean.getNeed_pay() == 1) {
            if (payType == 0) {
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                msgApi.registerApp("YOUR_WX_APP_ID");
                // Every PayReq field is copied from the server's wx block, and sendReq passes the
                // request to the WeChat app. No result for this path is handled in this class.
                PayReq request = new PayReq();
                request.appId = bean.getWx().getAppid();
                request.partnerId = bean.getWx().getPartnerid();
                request.prepayId = bean.getWx().getPrepayid();
                request.packageValue = bean.getWx().getPackageX();
                request.nonceStr = bean.getWx().getNoncestr();
                request.timeStamp = bean.getWx().getTimestamp();
                request.sign = bean.getWx().getSign();
                msgApi.sendReq(request);
            } else if (payType == 1) {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // is posted to mHandler as message 1, with the order id and order type in the
                // bundle.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(MemberCenterActivity.this);
                    Map<String, String> result = alipay.payV2(bean.getAli(), true);

                    Bundle data = new Bundle();
                    data.putString("orderId", String.valueOf(bean.getOrder_id()));
                    data.putString("orderType", String.valueOf(bean.getOrder_type()));
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                };

                // 在后台线程中调起支付宝支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtils.showToast("余额成功");
            }
        } else {
            if (bean.getPay_result() != 0) {
                // 支付成功
                ToastUtils.showToast("购买成功");
                // A successful server-side payment resets the selection and refreshes the user
                // info, the same as the Alipay "9000" path.
                refreshData();
            } else {
                ToastUtils.showToast("购买失败");
            }
        }
    }

    @Override
    public void onShowUserInfo(UserInfoBean bean) {
        // Caches the fetched user info first, then reads the expiry date back from SPUtils, so the
        // displayed date is whatever saveBaseUserInfo stored.
        SPUtils.saveBaseUserInfo(mContext, bean);
        mVipImg.setSelected(true);
        mVipValidDateTv.setTextColor(Color.parseColor("#A9C0FF"));
        mVipValidDateTv.setText(MessageFormat.format("{0}到期", SPUtils.getVipDate(mContext)));
    }
}
