package com.ralvavik.kaoyantong.zxing;

import android.content.Intent;
import android.widget.EditText;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;

/**
 * Stand-in for the camera QR scanner (the camera is a device this build does not drive): the code
 * is typed in and handed back like a scan, RESULT_OK with extra "barCode".
 */
public class QRScannerActivity extends BaseActivity {

    private EditText mInputEt;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_qr_scanner;
    }

    @Override
    protected void initViews() {
        mInputEt = findViewById(R.id.mInputEt);
        findViewById(R.id.mConfirmBtn).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("barCode", mInputEt.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void initData() {

    }
}
