/*
 * Shows a message after an exchange and sends the user onward based on the integer extra "type"
 * from the starting intent, which may be 1, 2 or 3. For type 3, the back icon in the title bar
 * just finishes; for any other type it reopens GoodsDetailActivity with the goods_id and
 * goods_type extras passed through. The confirm button opens the coupon list for type 2 and
 * returns to the goods details for type 1. For type 3 it finishes with RESULT_OK.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.ui.activity.CouponListActivity;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * 兑换成功
 */

public class ExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mAConfirmBtn)
    Button mAConfirmBtn;
    /**
     * Read from the intent with default 0. Any value other than 1, 2 or 3 leaves mContentTv as
     * laid out and makes the confirm button do nothing.
     */
    private int type;

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", 0);
        LogUtil.d("type", type + "");
        if (type == 1) {
            mContentTv.setText("兑换成功，实物将在14个工作日内发出，请注意查收。");
        } else if (type == 2) {
            mContentTv.setText("兑换成功，请到个人中心—优惠券中查看");
        } else if (type == 3){
            mContentTv.setText("兑换成功，快去体验VIP特权吧！");
        }
        mTitleBar.getLeftImg().setOnClickListener(view -> {
            if (type == 3){
                finish();
            } else {
                goToDetailsActivity();
            }
        });
    }

    private void goToDetailsActivity() {
        String goodType = getIntent().getStringExtra("goods_type");
        String goodsId = getIntent().getStringExtra("goods_id");
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back a GoodsDetailActivity already in the task and
        // closes the screens above it instead of stacking a new copy; finish() then closes this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("goods_type", goodType);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @OnClick(R.id.mAConfirmBtn)
    public void onViewClicked() {
        if (type == 2) {
            if (Utils.isClickAllowed()) {
                Intent couponIntent = new Intent(mContext, CouponListActivity.class);
                startActivity(couponIntent);
            }
        } else if (type == 1){
            goToDetailsActivity();
        } else if (type == 3){
            // Type 3 reports RESULT_OK to whichever activity started this one for a result.
            setResult(RESULT_OK);
            finish();
        }
    }
}
