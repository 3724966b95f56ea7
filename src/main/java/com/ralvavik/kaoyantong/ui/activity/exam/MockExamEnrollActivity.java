/*
 * Shows a mock exam the user has not enrolled in yet and lets them enroll, read the rules or share
 * a signup link. initViews reads objectId from the launching Intent and asks the presenter for
 * details. onShowMockExamDetails fills the screen and caches the name and rule text that the share
 * sheet and rule dialog read later. The enroll button goes through the presenter, and
 * onShowMockExamEnroll then hands the same objectId to MockExamWaitActivity and closes this
 * screen. Sharing builds a web card for the Umeng share SDK and offers SHARE_MEDIA.WEIXIN or
 * WEIXIN_CIRCLE in a bottom sheet.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.MockExamDetailBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MockExamEnrollPre;
import com.ralvavik.kaoyantong.persenter.iView.IMockExamEnrollView;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.MessageFormat;

/**
 * 模考-未报名考试状态
 */
public class MockExamEnrollActivity extends BaseMvpActivity<MockExamEnrollPre> implements IMockExamEnrollView {
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mExamTimeTv)
    TextView mExamTimeTv;
    @BindView(R.id.mNumTv)
    TextView mNumTv;
    @BindView(R.id.mEnrollBtn)
    Button mEnrollBtn;
    /**
     * Rule text from the latest detail response; showRule displays it, so it is null until
     * onShowMockExamDetails has run.
     */
    private String mExamRule;
    /**
     * Exam id from the launching Intent, reused for the detail and enroll requests, the share link
     * and the handoff to the waiting screen.
     */
    private String objectId;
    /**
     * While null, the share card uses the bundled app logo as its thumbnail; otherwise this string
     * is passed to UMImage as the image source.
     */
    private String shareIcon = null;
    private String mMockName = null;

    /**
     * Latest share sheet shown; the share callbacks, its cancel button and onBackPressed all
     * dismiss it through this field, and each showDialog call replaces it.
     */
    private AlertDialog builderShare;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mock_exam_enroll;
    }

    @Override
    protected void initListener() {
        mTitleBar.getRightImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isClickAllowed()) {
                    // The signup link carries objectId as its id parameter; mMockName is null if
                    // the details have not arrived yet.
                    String content = "http://h5.mockexam.example/#/signUp?id=" + objectId;
                    showDialog(content, mMockName);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        objectId = getIntent().getStringExtra("objectId");
        // The presenter answers through onShowMockExamDetails.
        mPresenter.getMockExamDetail(objectId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK so it can complete share flows that returned
        // through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Closes an open share sheet first, then lets the default back handling run.
        if (builderShare != null && builderShare.isShowing()) {
            builderShare.dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Builds the shared web card and shows a bottom sheet with three actions: share to WEIXIN,
     * share to WEIXIN_CIRCLE, or cancel. The link is content, title becomes the card description,
     * and the card title is fixed.
     */
    private void showDialog(String content, String title) {
        UMWeb web = new UMWeb(content);
        web.setTitle("考研通");//标题
        web.setDescription(title);//描述

        if (shareIcon == null) {
            UMImage imagelocal = new UMImage(mContext, R.mipmap.app_logo);
            web.setThumb(imagelocal);  //缩略图
        } else {
            UMImage image = new UMImage(mContext, shareIcon);
            web.setThumb(image);  //缩略图
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog
                .Builder(mContext)
                .setContentView(dialogView)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();
        TextView weChatTv = dialogView.findViewById(R.id.mWeChatTv);
        TextView friendTv = dialogView.findViewById(R.id.mFriendTv);
        TextView cancelTv = dialogView.findViewById(R.id.mCancelTv);
        weChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons reuse the same UMWeb and umShareListener; only the target
                // platform differs.
                new ShareAction(MockExamEnrollActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN) //传入平台
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }
        });
        friendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MockExamEnrollActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) //传入平台
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderShare.dismiss();
            }
        });

    }

    /**
     * Shared callback for both share buttons: start, success and error dismiss the sheet, while
     * cancel only logs and leaves the sheet open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            LogUtil.i("开始分享 ----》 platform" + platform);
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform);
            builderShare.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable is logged only when present; the sheet is dismissed either way.
            if (t != null) {
                LogUtil.i("throw: " + t.getMessage());
            }
            builderShare.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform + "取消分享");
        }
    };

    /**
     * The generated binding routes clicks from both views here, and the view id picks the action.
     */
    @OnClick({R.id.mEnrollBtn, R.id.mRuleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnrollBtn:
                // The result of the enroll request arrives in onShowMockExamEnroll.
                mPresenter.mockExamEnroll(objectId);
                break;
            case R.id.mRuleTv:
                showRule();
                break;
        }
    }

    /**
     * Centered dialog showing the cached rule text; its confirm button only dismisses it.
     */
    private void showRule() {
        new MaterialDialog
                .Builder(this).title("考试规则").titleGravity(GravityEnum.CENTER)
                .content(mExamRule)
                .positiveText("确认").buttonsGravity(GravityEnum.CENTER)
                .backgroundColorRes(R.color.color_ebeff2)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected MockExamEnrollPre createPresenter() {
        return new MockExamEnrollPre();
    }

    @Override
    public void onShowMockExamDetails(MockExamDetailBean mockExamDetailBean) {
        // Caches the name for the share description and the rules for showRule; the enroll button
        // label comes from the server's apply text.
        mMockName = mockExamDetailBean.getName();
        mTitleTv.setText(mockExamDetailBean.getName());
        // Example: a buy count of 35 is shown as 已报名35人.
        mNumTv.setText("已报名" + mockExamDetailBean.getBuy_count() + "人");
        mExamRule = mockExamDetailBean.getExamination_rules();
        mEnrollBtn.setText(mockExamDetailBean.getApply_text());
        // MessageFormat puts start_time into {0} and end_time into {1}, on two lines.
        String text = MessageFormat.format("开始时间：{0}\n结束时间：{1}",
                mockExamDetailBean.getStart_time(),
                mockExamDetailBean.getEnd_time());
        mExamTimeTv.setText(text);
    }

    @Override
    public void onShowMockExamEnroll(Object msg) {
        // After a successful enroll, the waiting screen opens for the same exam, and finish()
        // removes this screen from the back stack.
        es.dmoral.toasty.Toasty.success(mContext, "报名成功").show();
        Intent intent = new Intent(mContext, MockExamWaitActivity.class);
        intent.putExtra("objectId", String.valueOf(objectId));
        startActivity(intent);
        finish();
    }

    /**
     * Empty override; this screen adds no handling for re-login.
     */
    @Override
    protected void onReLogin() {

    }
}
