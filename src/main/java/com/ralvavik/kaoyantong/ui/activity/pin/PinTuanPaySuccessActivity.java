/*
 * Confirmation screen opened by PinTuanPayActivity after an Alipay success. The title bar's back
 * icon and the system back key both reopen the course details for the course id received as "mId".
 * The button asks AppManager to open MainActivity with "index" set to 1.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PinTuanPaySuccessActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mLookCourseBtn)
    Button mLookCourseBtn;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pin_tuan_pay_success;
    }

    @Override
    protected void initData() {
    }

    private void backDetails() {
        String courseId = getIntent().getStringExtra("mId");
        Intent detailsIntent = new Intent(PinTuanPaySuccessActivity.this,
                PinTuanCourseDetailActivity.class);
        // With CLEAR_TOP, an existing details screen in the task comes forward with the activities
        // above it removed, instead of a second one being stacked. This screen then finishes
        // itself.
        detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        detailsIntent.putExtra("mId", courseId);
        startActivity(detailsIntent);
        finish();
    }

    @Override
    protected void initViews() {
        mTitleBar.getLeftImg().setOnClickListener(view -> backDetails());
    }

    @OnClick(R.id.mLookCourseBtn)
    public void onViewClicked(View view) {
        AppManager.Instance().forwardActivity(PinTuanPaySuccessActivity.this, MainActivity.class, "index", 1);
    }

    /**
     * Does not call super, so back always goes through backDetails, which does the finishing and
     * returns to the course details instead of just closing.
     */
    @Override
    public void onBackPressed() {
        backDetails();
    }
}
