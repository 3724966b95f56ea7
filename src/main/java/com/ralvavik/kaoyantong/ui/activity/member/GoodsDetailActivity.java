/*
 * Shows one redeemable goods item, leads on to confirming the exchange, and holds a bottom share
 * sheet. The goods id and type come from intent extras, which initListener reads from the launch
 * intent and onNewIntent from later ones. Each read sends them to the presenter, which answers
 * through onShowGoodsDetailsResult to fill the banner and text views. The exchange button passes
 * the same two fields to OrderConfirmActivity, and the banner is started, stopped and destroyed
 * with the activity's lifecycle.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.MyUMShareListener;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.GoodsDetailPre;
import com.ralvavik.kaoyantong.persenter.iView.IGoodsDetailView;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import java.text.MessageFormat;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPre> implements IGoodsDetailView {
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mTopBanner)
    Banner mTopBanner;
    @BindView(R.id.mInfoPointsValueTv)
    NoTopBottomSpaceTextView mInfoPointsValueTv;
    @BindView(R.id.mGoodsNameTv)
    TextView mGoodsNameTv;
    @BindView(R.id.mGoodsDetailTv)
    TextView mGoodsDetailTv;
    @BindView(R.id.mPointsValueTv)
    TextView mPointsValueTv;
    @BindView(R.id.mSurplusNumTv)
    TextView mSurplusNumTv;
    @BindView(R.id.mExchangeRuleTv)
    TextView mExchangeRuleTv;
    @BindView(R.id.mExchangeBtn)
    Button mExchangeBtn;

    /**
     * Set from the "goods_id" extra; null when that extra is missing, and passed on unchanged to
     * the presenter and the order page.
     */
    private String goodsId;

    private String goodsType;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViews() {
        mTopBanner.addBannerLifecycleObserver(this);
        // The title bar's back image and the system back key both set result code 10001 before
        // finishing, so the caller gets the same result either way.
        mTitleBar.getLeftImg().setOnClickListener(view -> {
            setResult(10001);
            finish();
        });
    }

    @OnClick({R.id.mExchangeBtn})
    public void onViewClicked() {
        // The order page opens only when Utils.isClickAllowed returns true; otherwise the tap is
        // dropped.
        if (Utils.isClickAllowed()) {
            //跳转到确认兑换页面
            Intent intent = new Intent(mContext, OrderConfirmActivity.class);
            intent.putExtra("goods_id", goodsId);
            intent.putExtra("goods_type", goodsType);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(10001);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //onNewIntent，第一次跳进来是没有值的，这个时候再次跳，新值会覆盖到老的这个，
        //第二次跳的时候会把值带进来
        goodsId = intent.getStringExtra("goods_id");
        // Both fields are replaced, not merged: an extra absent from the new intent becomes null
        // instead of keeping the earlier value, and that null goes to getGoodsDetails.
        goodsType = intent.getStringExtra("goods_type");
        //调用后台接口处理业务逻辑
        mPresenter.getGoodsDetails(goodsId, goodsType);
        LogUtil.d("goodsId", goodsId);
        LogUtil.d("goodsType", goodsType);
    }

    @Override
    protected void initListener() {
        //接受上一个页面传过来的数据， 商品id和商品类型
        Intent intent = getIntent();
        // Reads the same two keys onNewIntent reads, but from the launch intent, then asks the
        // presenter for the details.
        goodsId = intent.getStringExtra("goods_id");
        goodsType = intent.getStringExtra("goods_type");
        //调用后台接口处理业务逻辑
        mPresenter.getGoodsDetails(goodsId, goodsType);
    }

    /**
     * 分享给朋友弹出框
     */
    private AlertDialog builderShare;

    /**
     * Builds a share link with a fixed title and description and the app logo as thumbnail. It
     * then shows a full-width, non-cancelable dialog from the bottom with backgroundLight 0.5. The
     * two share rows send that link to WEIXIN or WEIXIN_CIRCLE with a listener that is given the
     * dialog, and the cancel row dismisses it.
     */
    private void showDialog() {
        UMWeb web = new UMWeb("https://www.jianshu.com/p/4317e3749a13");
        web.setTitle("title");
        web.setDescription("Description");
        web.setThumb(new UMImage(mContext, R.mipmap.app_logo));

        View view = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();
        TextView mWeChatTv = (TextView) view.findViewById(R.id.mWeChatTv);
        TextView mFriendTv = (TextView) view.findViewById(R.id.mFriendTv);
        TextView mCancelTv = (TextView) view.findViewById(R.id.mCancelTv);
        mWeChatTv.setOnClickListener(v -> {
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(new MyUMShareListener(builderShare)).
                    share();
        });
        mFriendTv.setOnClickListener(v -> {
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new MyUMShareListener(builderShare)).
                    share();
        });
        mCancelTv.setOnClickListener(v -> {
            builderShare.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected GoodsDetailPre createPresenter() {
        return new GoodsDetailPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowGoodsDetailsResult(GoodsDetailBean goodsDetailBean) {
        // Sets a new banner adapter over the returned image list and loads each page through
        // GlideUtils; every result also registers the lifecycle observer and a new CircleIndicator
        // again.
        mTopBanner.setAdapter(new BannerImageAdapter<String>(goodsDetailBean.getGoods_images()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideUtils.loadImageView(mContext, holder.imageView, data);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));

        mGoodsNameTv.setText(goodsDetailBean.getGoods_name());
        // The same redeem_points value fills both the header and the points row.
        mInfoPointsValueTv.setText(String.valueOf(goodsDetailBean.getRedeem_points()));
        mPointsValueTv.setText(String.valueOf(goodsDetailBean.getRedeem_points()));
        // Description and exchange rules arrive as HTML and are rendered as styled text instead of
        // showing their tags.
        mGoodsDetailTv.setText(Html.fromHtml(goodsDetailBean.getDescription()));
        mExchangeRuleTv.setText(Html.fromHtml(goodsDetailBean.getExchange_rules()));
        //是否可兑换
        if (goodsDetailBean.getIs_buy_can() == 0) {
            mExchangeBtn.setEnabled(false);
            mSurplusNumTv.setText(MessageFormat.format("还差{0}研值", goodsDetailBean.getScore()));
        } else {
            mExchangeBtn.setEnabled(true);
            mSurplusNumTv.setText(MessageFormat.format("兑换后剩余{0}研值", goodsDetailBean.getScore()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
//        开始轮播
        mTopBanner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
//        停止轮播
        mTopBanner.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with start in onStart and stop in onStop; destroy is the last call made on the
        // banner.
        mTopBanner.destroy();
    }
}
