/*
 * Confirms a submitted invoice request; the confirm button and the back key both end the screen
 * through onBackPressed, so result 10001 is set either way before finishing.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;

/**
 * 开票申请提交成功：完成时回传 10001，填写开票信息页随之关闭
 */
public class OpenInvoiceSuccessActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_open_invoice_success;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.mConfirmBtn).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        setResult(10001);
        finish();
    }
}
