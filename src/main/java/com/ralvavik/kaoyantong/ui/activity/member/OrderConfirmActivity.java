/*
 * Confirms the redemption of one goods item for 研值 points. initViews reads goods_type and, for "0"
 * only, shows the address block and asks for the default address. initListener reads goods_id and
 * requests the goods details, which fill the cover, name, cost and remaining balance. The shown
 * address comes from the default lookup or from AddressListActivity, and its id is kept. The
 * exchange button submits goodsId, goodsType and addressId, and a successful result opens
 * ExchangeSuccessActivity.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;
import com.ralvavik.kaoyantong.persenter.OrderConfirmPre;
import com.ralvavik.kaoyantong.persenter.iView.IOrderConfirmView;
import com.ralvavik.kaoyantong.ui.activity.AddressListActivity;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.text.MessageFormat;

public class OrderConfirmActivity extends BaseMvpActivity<OrderConfirmPre> implements IOrderConfirmView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.order_address)
    ImageView orderAddress;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mPhoneTv)
    TextView mPhoneTv;
    @BindView(R.id.mAddressTv)
    TextView mAddressTv;
    @BindView(R.id.mAddressLayout)
    RelativeLayout mAddressLayout;
    @BindView(R.id.mCoverImg)
    RoundCornerImageView mCoverImg;
    @BindView(R.id.mGoodsNameTv)
    TextView mGoodsNameTv;
    @BindView(R.id.mGoodsPriceTv)
    TextView mGoodsPriceTv;
    @BindView(R.id.mPointsValueTv)
    TextView mPointsValueTv;
    @BindView(R.id.mSurplusNumTv)
    TextView mSurplusNumTv;
    @BindView(R.id.mExchangeBtn)
    Button mExchangeBtn;

    private String goodsId;
    private String goodsType;		//1 考研虚拟产品 0 线下实物产品
    /**
     * addressId stays null until loadAddress receives a non-null bean, so for goods types other
     * than "0" the order is submitted with a null address.
     */
    private String addressId;

    @Override
    protected OrderConfirmPre createPresenter() {
        return new OrderConfirmPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onReLogin() {
    }

    /**
     * A null bean leaves the address shown earlier, and addressId, unchanged. The region text and
     * the street details are joined with no separator.
     */
    private void loadAddress(AddressBean addressBean) {
        if (addressBean != null) {
            addressId = String.valueOf(addressBean.getId());
            mNameTv.setText(addressBean.getName());
            mPhoneTv.setText(addressBean.getMobile());
            mAddressTv.setText(MessageFormat.format("{0}{1}", addressBean.getAddress_text(), addressBean.getAddress_details()));
        }
    }


    @Override
    protected void initListener() {
        goodsId = getIntent().getStringExtra("goods_id");
        // goodsType is passed here but set in initViews, so this call depends on initViews having
        // run first.
        mPresenter.getGoodsDetails(goodsId, goodsType);
    }

    @Override
    protected void initViews() {
		goodsType = getIntent().getStringExtra("goods_type");
        // Only the exact string "0" shows the address block. Any other value, or a missing extra,
        // hides it and skips the default-address request.
        if ("0".equals(goodsType)) {
            mAddressLayout.setVisibility(View.VISIBLE);
            mPresenter.getDefaultAddress();
        } else {
            mAddressLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mAddressLayout, R.id.mExchangeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAddressLayout:
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    // Request code 20020 is the one onActivityResult matches to read the chosen
                    // address back.
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 20020);
                }
                break;
            case R.id.mExchangeBtn:
                if (Utils.isClickAllowed()) {
                    mPresenter.submitOrder(goodsId, goodsType, addressId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 20020 is read, and its "data" extra is cast to
        // AddressBean.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20020:
                    loadAddress((AddressBean) data.getSerializableExtra("data"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onShowDefaultAddressResult(AddressBean addressBean) {
        loadAddress(addressBean);
    }

    @Override
    public void onShowExchangeResult() {
        // The two branches differ only in the "type" extra: 1 for goods type "0", 2 for any other.
        if ("0".equals(goodsType)) {
            Intent intent = new Intent(mContext, ExchangeSuccessActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("goods_id",goodsId);
            intent.putExtra("goods_type",goodsType);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ExchangeSuccessActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("goods_id",goodsId);
            intent.putExtra("goods_type",goodsType);
            startActivity(intent);
        }
    }

    @Override
    public void onShowGoodsDetailsResult(GoodsDetailBean bean) {
        GlideUtils.loadImageView(mContext, mCoverImg, bean.getCover_image());
        mGoodsNameTv.setText(bean.getGoods_name());
        // The redeem cost appears twice, once with the 研值 suffix and once bare. The remaining
        // balance comes from getScore.
        mGoodsPriceTv.setText(MessageFormat.format("{0}研值", bean.getRedeem_points()));
        mPointsValueTv.setText(MessageFormat.format("{0}", bean.getRedeem_points()));
        mSurplusNumTv.setText(MessageFormat.format("兑换后剩余{0}研值", bean.getScore()));
    }
}
