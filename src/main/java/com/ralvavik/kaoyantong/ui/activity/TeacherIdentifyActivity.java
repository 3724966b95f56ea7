package com.ralvavik.kaoyantong.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.fragment.teacher.AuthFailFragment;
import com.ralvavik.kaoyantong.ui.fragment.teacher.AuthSuccessFragment;
import com.ralvavik.kaoyantong.ui.fragment.teacher.AuthingFragment;
import com.ralvavik.kaoyantong.ui.fragment.teacher.NoAuthFragment;

public class TeacherIdentifyActivity extends BaseActivity {

    private NoAuthFragment noAuthFragment;
    private AuthingFragment authingFragment;
    private AuthSuccessFragment successFragment;
    private AuthFailFragment failFragment;
    private FragmentManager manager;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_teacher_identify;
    }

    @Override
    protected void initViews() {
        manager = getSupportFragmentManager();
        String status = getIntent().getStringExtra("status");

        if ("1".equals(status)) {
            showFragment(0);
        } else if ("3".equals(status)) {
            showFragment(1);
        } else if ("2".equals(status)) {    //审核中
            showFragment(2);
        } else if ("0".equals(status)) {    //未认证
            showFragment(3);
        }


    }

    @Override
    protected void initData() {

    }



    public void showFragment(int position) {
        FragmentTransaction transaction = manager.j();
        hideFragment(transaction);

        switch (position) {
            case 0:
                if (successFragment == null) {
                    successFragment = new AuthSuccessFragment();
                    transaction.f(R.id.mFrameLayout, successFragment);
                } else {
                    transaction.T(successFragment);
                }
                break;
            case 1:
                if (failFragment == null) {
                    failFragment = new AuthFailFragment();
                    transaction.f(R.id.mFrameLayout, failFragment);
                } else {
                    transaction.T(failFragment);
                }
                break;
            case 2:
                if (authingFragment == null) {
                    authingFragment = new AuthingFragment();
                    transaction.f(R.id.mFrameLayout, authingFragment);
                } else {
                    transaction.T(authingFragment);
                }
                break;
            case 3:
                if (noAuthFragment == null) {
                    noAuthFragment = new NoAuthFragment();
                    transaction.f(R.id.mFrameLayout, noAuthFragment);
                } else {
                    transaction.T(noAuthFragment);
                }
                break;

        }
        transaction.q();
    }


    private void hideFragment(FragmentTransaction transaction) {
        if (successFragment != null) {
            transaction.y(successFragment);
        }
        if (failFragment != null) {
            transaction.y(failFragment);
        }
        if (authingFragment != null) {
            transaction.y(authingFragment);
        }
        if (noAuthFragment != null) {
            transaction.y(noAuthFragment);
        }
    }
}
