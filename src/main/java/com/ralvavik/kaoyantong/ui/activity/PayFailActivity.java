/*
 * Payment-failed screen. On creation it reports the failure to PayFailPre with the orderId and
 * orderType extras. Its two buttons either close the screen or open the course details. The
 * presenter's reply in onShowPayFailResult is not used.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.persenter.PayFailPre;
import com.ralvavik.kaoyantong.persenter.iView.IPayFailView;

public class PayFailActivity extends BaseMvpActivity<PayFailPre> implements IPayFailView {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pay_fail;
    }

    @Override
    protected PayFailPre createPresenter() {
        return new PayFailPre();
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null for an absent extra, and such nulls are passed to payFail
        // unchanged.
        String orderId = getIntent().getStringExtra("orderId");
        String orderType = getIntent().getStringExtra("orderType");
        mPresenter.payFail(orderId, orderType);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mRePayBtn, R.id.mLookCourseBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRePayBtn:
                // Retry only closes this screen, returning to whatever activity lies beneath it.
                finish();

                break;
            case R.id.mLookCourseBtn:
                String mId = getIntent().getStringExtra("mId");
                Intent intent = new Intent(this, CourseDetailsActivity.class);
                // With CLEAR_TOP, an existing CourseDetailsActivity in the task is brought forward
                // with the activities above it removed, and this screen then finishes as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mId", mId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowPayFailResult(BaseBean data) {

    }
}
