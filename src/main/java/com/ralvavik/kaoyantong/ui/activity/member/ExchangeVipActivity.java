/*
 * Lets the user type or scan a code and submit it through ExchangeVipPre.exchangeCoupon. A
 * TextWatcher enables the exchange button and changes its text colour only while the input is
 * non-empty. Scanning starts QRScannerActivity for a result and copies its barCode extra into the
 * input, which runs the watcher in turn. On success the presenter calls
 * onShowExchangeCouponResult, which shows a toast and clears the input, disabling the button
 * again.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.persenter.ExchangeVipPre;
import com.ralvavik.kaoyantong.persenter.iView.IExchangeVipView;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.zxing.QRScannerActivity;

/**
 * VIP兑换码兑换
 */
public class ExchangeVipActivity extends BaseMvpActivity<ExchangeVipPre> implements IExchangeVipView {
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mScannerImg)
    ImageView mScannerImg;
    @BindView(R.id.mExchangeVipBtn)
    Button mExchangeVipBtn;

    @Override
    protected ExchangeVipPre createPresenter() {
        return new ExchangeVipPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_exchange_vip;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onReLogin() {

    }

    /**
     * The button state follows the text: empty text disables it with colour color_8c98b3, and any
     * other text, whitespace included, enables it with color_2775ff.
     */
    private void enable() {
        if (isNullOrEmpty(mInputEt.getText().toString())) {
            mExchangeVipBtn.setEnabled(false);
            mExchangeVipBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
        } else {
            mExchangeVipBtn.setEnabled(true);
            mExchangeVipBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
        }
    }

    /**
     * Treats null and the empty string alike; a string of spaces counts as filled.
     */
    private boolean isNullOrEmpty(String valueOf) {
        return valueOf == null || "".equals(valueOf);
    }

    @Override
    protected void initViews() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText from a scan result and the clearing
                // after a successful exchange.
                enable();
            }
        });
    }

    @OnClick({R.id.mScannerImg, R.id.mExchangeVipBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mScannerImg:
                if (Utils.isClickAllowed()) {
                    Intent scannerIntent = new Intent(this, QRScannerActivity.class);
                    // onActivityResult checks request code 10001 again to pick out the scanner's
                    // answer.
                    startActivityForResult(scannerIntent, 10001);
                }
                break;
            case R.id.mExchangeVipBtn:
                // The code is sent exactly as typed, without trimming.
                String s = mInputEt.getText().toString();
                mPresenter.exchangeCoupon(s);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 10001 is used; a cancelled scan leaves the input as it was.
        if (resultCode == RESULT_OK) {
            if ((requestCode == 10001)) {
                String barCodeStr = data.getStringExtra("barCode");
                if (!isNullOrEmpty(barCodeStr)) {
                    mInputEt.setText(barCodeStr);
                    mInputEt.clearFocus();
                } else {
                    ToastUtils.showToast("扫描结果为空");
                }
            }
        }
    }

    @Override
    public void onShowExchangeCouponResult(Object data) {
        ToastUtils.showToast("兑换成功,请到优惠券里查看");
        // Clearing the input triggers the watcher, which disables the button until a new code is
        // entered.
        mInputEt.setText("");
    }
}
