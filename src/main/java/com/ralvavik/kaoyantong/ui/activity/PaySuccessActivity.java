/*
 * Payment-succeeded screen whose every exit goes through backDetails: the title-bar back image,
 * the view-course button and the system back button.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mLookCourseBtn)
    Button mLookCourseBtn;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews() {
        mTitleBar.getLeftImg().setOnClickListener(view -> backDetails());
    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.mLookCourseBtn)
    public void onViewClicked(View v) {
        backDetails();
    }

    /**
     * Opens CourseDetailsActivity for the mId extra with NEW_TASK and CLEAR_TOP, so an existing
     * details screen in the task returns with the screens above it removed. It then finishes this
     * one.
     */
    private void backDetails() {
        String mId = getIntent().getStringExtra("mId");
        Intent intent = new Intent(this, CourseDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mId", mId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving always lands on the course details for
        // mId rather than on the screen that started this one.
        backDetails();
    }
}
