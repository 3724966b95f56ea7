/*
 * Two-tab order screen with a waiting-for-payment header and a paid header, where itemPosition
 * holds the active tab. onViewClicked changes itemPosition only when a different tab is tapped,
 * then calls openTab. openTab resets both headers with clearTab, marks the chosen one and calls
 * showFragment. showFragment builds one FragmentTransaction per call, runs hideFragment on it
 * first and creates each tab's fragment lazily.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.fragment.order.OrderPayedFragment;
import com.ralvavik.kaoyantong.ui.fragment.order.OrderWaitPayFragment;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.mWaitPayLine)
    View mWaitPayLine;
    @BindView(R.id.mWaitPayLayout)
    RelativeLayout mWaitPayLayout;
    @BindView(R.id.mPayedLine)
    View mPayedLine;
    @BindView(R.id.mPayedLayout)
    RelativeLayout mPayedLayout;
    /**
     * Active tab: 0 is waiting-for-payment, 1 is paid; starting at 1 makes the paid tab the first
     * one shown.
     */
    private int itemPosition = 1;
    private FragmentManager manager;
    private OrderPayedFragment mOrderPayedFragment;
    private OrderWaitPayFragment mOrderWaitPayFragment;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        // The only assignment of manager; showFragment dereferences it, including in the call just
        // below, so this must run before any openTab or showFragment call.
        manager = getSupportFragmentManager();
        showFragment(itemPosition);

    }

    @Override
    protected void initData() {
            openTab(itemPosition);
    }
    @OnClick({R.id.mPayedLayout, R.id.mWaitPayLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPayedLayout:
                // Tapping the tab that is already active does nothing, so showFragment is not run
                // again for it.
                if (itemPosition != 1) {
                    itemPosition = 1;
                    openTab(1);
                }

                break;
            case R.id.mWaitPayLayout:
                if (itemPosition != 0) {
                    itemPosition = 0;
                    openTab(0);
                }
                break;
            default:
                break;

        }
    }


    private void openTab(int index) {
        clearTab();
        switch (index) {
            case 0:
                mWaitPayLayout.setSelected(true);
                mWaitPayLine.setVisibility(View.VISIBLE);
                showFragment(index);
                break;
            case 1:
                mPayedLayout.setSelected(true);
                mPayedLine.setVisibility(View.VISIBLE);
                showFragment(index);
                break;
            default:
                break;
        }
    }
    private void clearTab() {
        mWaitPayLayout.setSelected(false);
        mPayedLayout.setSelected(false);
        // INVISIBLE rather than GONE keeps each underline's space, so the header row does not
        // shift when tabs switch.
        mWaitPayLine.setVisibility(View.INVISIBLE);
        mPayedLine.setVisibility(View.INVISIBLE);
    }
    private void showFragment(int position) {
        FragmentTransaction ft = manager.beginTransaction();
        hideFragment(ft);
        switch (position) {
            case 0:
                if (mOrderWaitPayFragment == null) {
                    mOrderWaitPayFragment = new OrderWaitPayFragment();
                    ft.add(R.id.mFrameLayout, mOrderWaitPayFragment);
                } else {
                    ft.show(mOrderWaitPayFragment);
                }
                break;
            case 1:
                // The fragment is created once and kept in mOrderPayedFragment; later calls pass
                // that same instance to T.
                if (mOrderPayedFragment == null) {
                    mOrderPayedFragment = new OrderPayedFragment();
                    ft.add(R.id.mFrameLayout, mOrderPayedFragment);
                } else {
                    ft.show(mOrderPayedFragment);
                }
                break;
        }
        ft.commit();
    }
    private void hideFragment(FragmentTransaction ft) {
        // Each fragment exists only after showFragment has run for its position, hence the null
        // checks.
        if (mOrderWaitPayFragment != null) {
            ft.hide(mOrderWaitPayFragment);
        }
        if (mOrderPayedFragment != null) {
            ft.hide(mOrderPayedFragment);
        }
    }
}
