/*
 * Settings screen with one switch that mirrors the share-guide preference in SPUtils: its starting
 * state is read from the preference, and each toggle writes the new value straight back.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.utils.SPUtils;

public class DialogSettingActivity extends BaseActivity {

    @BindView(R.id.mSwitch)
    Switch mSwitch;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_dialog_setting;
    }

    @Override
    protected void initViews() {
        mSwitch.setChecked(SPUtils.getIsShowShareGuild(mContext));

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is stored at once, with no separate save step.
                SPUtils.setIsShowShareGuild(mContext, isChecked);
            }
        });

    }

    @Override
    protected void initData() {

    }
}
