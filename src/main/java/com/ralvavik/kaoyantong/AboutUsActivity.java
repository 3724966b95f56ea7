/*
 * Screen showing the app name from resources and the installed version name; BaseActivity calls
 * initViews before initData, so the name is set before the version is read.
 */
package com.ralvavik.kaoyantong;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * 关于我们: app name and the installed version (opened from SettingActivity).
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;

    @BindView(R.id.mAppNameTv)
    TextView mAppNameTv;

    @BindView(R.id.mVersionTv)
    TextView mVersionTv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        mAppNameTv.setText(R.string.app_name);
    }

    @Override
    protected void initData() {
        try {
            // Reads this package's own version name. If the lookup throws NameNotFoundException,
            // the stack trace is printed and mVersionTv keeps the text it already had.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mVersionTv.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
