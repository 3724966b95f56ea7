/*
 * Shows one of four teacher-verification screens inside R.id.mFrameLayout, chosen by the "status"
 * string extra. initViews maps the status to a position. showFragment then builds one transaction
 * that hides every fragment created so far and either adds the chosen one (the first time) or
 * shows it again. The four fields cache the fragments, so each is created at most once per
 * activity instance, and later showFragment calls only toggle visibility.
 */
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
        // A status other than "0" to "3", including a missing extra (null), matches no branch, so
        // the frame stays empty.
        String status = getIntent().getStringExtra("status");

        // Status "1" maps to position 0, the AuthSuccessFragment, and "3" maps to position 1, the
        // AuthFailFragment.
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



    /**
     * Public so that other code can switch screens after startup; it relies on manager having been
     * set in initViews. A position outside 0 to 3 still commits a transaction, but that
     * transaction only hides the existing fragments.
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);

        switch (position) {
            case 0:
                if (successFragment == null) {
                    successFragment = new AuthSuccessFragment();
                    transaction.add(R.id.mFrameLayout, successFragment);
                } else {
                    transaction.show(successFragment);
                }
                break;
            case 1:
                if (failFragment == null) {
                    failFragment = new AuthFailFragment();
                    transaction.add(R.id.mFrameLayout, failFragment);
                } else {
                    transaction.show(failFragment);
                }
                break;
            case 2:
                if (authingFragment == null) {
                    authingFragment = new AuthingFragment();
                    transaction.add(R.id.mFrameLayout, authingFragment);
                } else {
                    transaction.show(authingFragment);
                }
                break;
            case 3:
                if (noAuthFragment == null) {
                    noAuthFragment = new NoAuthFragment();
                    transaction.add(R.id.mFrameLayout, noAuthFragment);
                } else {
                    transaction.show(noAuthFragment);
                }
                break;

        }
        // The hide, add and show steps collected above are applied together as one transaction.
        transaction.commit();
    }


    /**
     * A null field means that fragment was never added, so there is nothing to hide for it.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (successFragment != null) {
            transaction.hide(successFragment);
        }
        if (failFragment != null) {
            transaction.hide(failFragment);
        }
        if (authingFragment != null) {
            transaction.hide(authingFragment);
        }
        if (noAuthFragment != null) {
            transaction.hide(noAuthFragment);
        }
    }
}
