/*
 * Confirmation screen with two exits. The title bar's back icon and the system back key both
 * reopen CourseDetailsActivity for the course id in the "mId" extra and close this screen. The
 * look-course button opens MainActivity with "index" set to 1.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class FreePaySuccessActivity extends BaseActivity {

    @BindView(R.id.mLookCourseBtn)
    Button mLookCourseBtn;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_free_pay_success;
    }

    @Override
    protected void initViews() {
        mTitleBar.getLeftImg().setOnClickListener(view -> {
            backDetails();
        });

    }

    /**
     * Reads "mId" from the launching intent on each call and forwards it unchanged under the same
     * key.
     */
    private void backDetails(){
        String courseId = getIntent().getStringExtra("mId");
        AppManager.Instance().forwardActivity(this, CourseDetailsActivity.class,"mId",courseId);
        finish();
    }

    /**
     * Overridden so the back key goes through backDetails instead of only finishing.
     */
    @Override
    public void onBackPressed() {
        backDetails();
    }

    @OnClick(R.id.mLookCourseBtn)
    public void onViewClicked() {
        // Unlike backDetails, this path does not call finish().
        AppManager.Instance().forwardActivity(this, MainActivity.class,"index",1);
    }
}
