/*
 * Launch screen. It hides any action bar, makes the status bar translucent and logs deep-link data
 * from the intent. It also starts a JVerification pre-login whose outcome is saved through
 * SPUtils. One second later it forwards to AdvertisementActivity and closes itself.
 */
package com.ralvavik.kaoyantong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    private Disposable mTimerDisposable;

    @Override
    protected int initLayoutId() {//打开全屏模式
        // requestWindowFeature only works before content is added to the window, so it is called
        // here while the layout id is being fetched.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        return R.layout.activity_splash;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();//去掉标题栏
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明

        Intent intent = getIntent();
        intent.getScheme();
        Uri data = intent.getData();
        // Data is present only when the activity is opened through a link. The host and the key1
        // and key2 query values are only logged.
        if (data != null) {
            String host = data.getHost();
            String dataString = intent.getDataString();
            String id = data.getQueryParameter("key1");
            String name = data.getQueryParameter("key2");
            LogUtil.d("host: " + host + " dataString: " + dataString + " key1: " + id + " key2: " + name);
        }

        canJVerification();

        // Emits once after 1000 ms, which moves to the next screen with a slide animation and
        // finishes the splash so Back does not return to it.
        mTimerDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                AppManager.Instance().forwardActivity(mContext, AdvertisementActivity.class);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                finish();
            }
        });
    }

    private void canJVerification() {
        // Waits up to 5000 ms. SPUtils stores true only when the result code is 7000, and false
        // for any other code.
        JVerificationInterface.preLogin(SplashActivity.this, 5000, (code, content) -> {
            LogUtil.d("---------> preLogin code = " + code + ", message = " + content);
            SPUtils.canJVerification(SplashActivity.this, code == 7000);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }
}
