/*
 * Shows the activity_sign_up_success layout. View and data setup do nothing, and the single bound
 * button mLookCourseBtn is connected to onViewClicked through Butter Knife.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;

/**
 * 描述： 报名成功
 */
public class SignUpSuccessActivity extends BaseActivity {

    @BindView(R.id.mLookCourseBtn)
    Button mLookCourseBtn;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_sign_up_success;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.mLookCourseBtn)
    public void onViewClicked() {
    }
}
