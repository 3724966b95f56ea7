/*
 * Shows an exam the user has enrolled in, lists its papers and opens a chosen paper as a web page
 * in MockExamActivity. The presenter's detail response goes to onShowMockExamDetails, which drops
 * entries without a paper, copies exam-level labels onto each entry and gives the list to
 * MockExamWaitAdapter. A tapped entry becomes a URL chosen by its record status. Entries not in
 * status 2 pass through goToExam, which checks the paper's time window and starts the exam with
 * request code 10001. A matching result clears and reloads the list. A translucent header fades in
 * as the list scrolls, and the rule and share actions work as on the enroll screen.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.MockExamDetailBean;
import com.ralvavik.kaoyantong.bean.PaperBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MockExamEnrollPre;
import com.ralvavik.kaoyantong.persenter.iView.IMockExamEnrollView;
import com.ralvavik.kaoyantong.ui.adapter.MockExamWaitAdapter;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

import java.util.Iterator;
import java.util.List;

public class MockExamWaitActivity extends BaseMvpActivity<MockExamEnrollPre> implements IMockExamEnrollView {

    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mBackImg)
    ImageView mBackImg;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mRuleImg)
    ImageView mRuleImg;
    @BindView(R.id.mShareImg)
    ImageView mShareImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Rule text from the latest detail response, shown by the rule dialog; null until details
     * arrive.
     */
    private String mExamRule;
    /**
     * Created in initViews; setData fills it from the details, and onActivityResult clears it
     * before reloading.
     */
    private MockExamWaitAdapter mAdapter;
    /**
     * Exam id taken from the Intent in initViews, reused for every detail request and for the
     * share link.
     */
    private String objectId;
    /**
     * Latest share sheet, dismissed by the share callbacks, its cancel button and onBackPressed.
     */
    private AlertDialog builderShare;
    /**
     * While null, the share thumbnail is the bundled app logo.
     */
    private String shareIcon = null;
    private String mMockName = null;

    @Override
    protected int initLayoutId() {
        // Android accepts requestWindowFeature only before content is added, so it is called here,
        // before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_mock_eaxm_wait;
    }

    @Override
    protected void initListener() {
        // The detail result comes back through onShowMockExamDetails.
        mPresenter.getMockExamDetail(objectId);
    }

    @Override
    protected void initViews() {
        // Both the support action bar and the platform action bar are hidden when present, leaving
        // the custom header as the only top bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // With a translucent status bar, content draws beneath it, so the header is padded by the
        // status bar height to keep its contents below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        /**
         * 添加toolbar顶部高度
         * */
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, statusBarHeight, 0, 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MockExamWaitAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Fixed dp sizes, converted to pixels for the current screen density.
        int headerHeight = DensityUtils.dipToPx(mContext, 286);
        int toolbarHeight = DensityUtils.dipToPx(mContext, 59);

        /**
         * 设置透明落后距离
         * */
        int scrollDistance = headerHeight - statusBarHeight - toolbarHeight;
        // The fade runs over the header height minus the status bar and toolbar; at density 1 with
        // a 24 px status bar that is 286 - 24 - 59 = 203 px.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll, built from each dy because onScrolled reports only
            // deltas.
            int mmRvScrollY = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY += dy;
                // Only alpha changes; the color stays the same blue, fully transparent at or above
                // the top.
                if (mmRvScrollY <= 0) {
                    //表示完全透明
                    mHeaderLayout.setBackgroundColor(Color.argb(0, 0x23, 0x7a, 0xff));
                } else if (mmRvScrollY <= scrollDistance) {
                    // Linear fade: with a 203 px distance, a total of 101 px gives a scale of
                    // about 0.4975 and, after truncation, an alpha of 126; past 203 px the alpha
                    // stays at 255.
                    float scale = (float) mmRvScrollY / scrollDistance;
                    //算出 0~255之间对应的值
                    float alpha = (255 * scale);
                    mHeaderLayout.setBackgroundColor(Color.argb((int) alpha, 0x23, 0x7a, 0xff));
                } else {
                    //表示完全不透明
                    mHeaderLayout.setBackgroundColor(Color.argb(255, 0x23, 0x7a, 0xff));
                }
            }
        });
        // The handlers below read objectId when they run, not when they are created, so setting it
        // after they are built still works.
        objectId = getIntent().getStringExtra("objectId");

        mAdapter.setOnItemClickListener(new OnItemClickListener<PaperBean>() {
            @Override
            public void onItemClick(PaperBean data, int position) {
                // Builds a web URL from the entry's paper id, event id, record id and question
                // type, plus the stored token. Status 2 opens the answer sheet directly, with no
                // time check and no result request. Status 1 and every other value open the
                // question page at the record's stem number through goToExam.
                int status = data.getRecord().getStatus();
                String paperId = String.valueOf(data.getPaper_id());
                String eventId = String.valueOf(data.getEvent_id());
                String name = data.getPaper().getName();
                String record_id = String.valueOf(data.getRecord().getId());
                String type = data.getPaper().getQuestion_type();
                String url;
                if (status == 2) {
                    url = "https://h5.mockexam.example/#/AnswerSheet?paper_id=" +
                            paperId +
                            "&event_id=" + eventId +
                            "&course_id=0&record_id=" +
                            record_id + "&token=" + SPUtils.getToken(mContext) +
                            "&type=" + type;
                    LogUtil.d("---------> paper_id=" + paperId + " record_id=" + record_id);
                    Intent intent = new Intent(mContext, MockExamActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", name);
                    startActivity(intent);

                } else if (status == 1) {
                    // Status 1 and the fallback branch send the same parameters, only in a
                    // different order.
                    url =
                            "https://h5.mockexam.example/" +
                                    "#/question?paper_id=" +
                                    paperId +
                                    "&event_id=" + eventId +
                                    "&course_id=0&record_id=" +
                                    record_id +
                                    "&index=" +
                                    data.getRecord().getStem_number() +
                                    "&type=" + type +
                                    "&token=" +
                                    SPUtils.getToken(mContext);
                    LogUtil.d("---------> paper_id=" + paperId + " record_id=" + record_id);
                    goToExam(url, name, data);

                } else {
                    url =
                            "https://h5.mockexam.example/" +
                                    "#/question?paper_id=" +
                                    paperId +
                                    "&record_id=" +
                                    record_id +
                                    "&index=" +
                                    data.getRecord().getStem_number() +
                                    "&event_id=" +
                                    eventId +
                                    "&course_id=0&token=" +
                                    SPUtils.getToken(mContext) +
                                    "&type=" + type;
                    LogUtil.d("---------> paper_id=" + paperId + " record_id=" + record_id);
                    goToExam(url, name, data);
                }
            }
        });

        mBackImg.setOnClickListener(view -> finish());
        // The rule and share buttons read mExamRule and mMockName when clicked, so they reflect
        // the latest detail response.
        mRuleImg.setOnClickListener(view -> new MaterialDialog
                .Builder(mContext).title("考试规则").titleGravity(GravityEnum.CENTER)
                .content(mExamRule)
                .positiveText("确认").buttonsGravity(GravityEnum.CENTER)
                .backgroundColorRes(R.color.color_ebeff2)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show());
        mShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "http://h5.mockexam.example/#/signUp?id=" + objectId;
                showDialog(content, mMockName);
            }
        });

    }

    /**
     * Opens the exam only while the current time lies between the paper's start and end times,
     * both parsed to epoch milliseconds; outside that window, a warning toast is shown and nothing
     * starts. A time exactly equal to either bound counts as open.
     */
    private void goToExam(String url, String name, PaperBean data) {
        long startTime = DateTimeUtils.getTimeInMillis(data.getPaper().getStart_time());
        long endTime = DateTimeUtils.getTimeInMillis(data.getPaper().getEnd_time());
        LogUtil.d("endTime: " + data.getPaper().getEnd_time() + " - " + endTime);

        if (System.currentTimeMillis() < startTime) {
            Toasty.warning(mContext, "考试尚未开始").show();
            return;
        }
        if (System.currentTimeMillis() > endTime) {
            Toasty.warning(mContext, "考试已结束").show();
            return;
        }
        Intent intent = new Intent(mContext, MockExamActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        // The extras carry the record's remaining time, a show-time flag set to true, the paper's
        // open-limit value and the three ids as strings.
        intent.putExtra("remainingTime", data.getRecord().getRemaining_time());
        intent.putExtra("isShowTime", true);
        intent.putExtra("isOpenLimit", data.getPaper().getIs_open_limit());

        intent.putExtra("recordId", String.valueOf(data.getRecord().getId()));
        intent.putExtra("paperId", String.valueOf(data.getPaper_id()));
        intent.putExtra("eventId", String.valueOf(data.getEvent_id()));
        // onActivityResult matches request code 10001 to reload the list.
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //考试页返回后刷新页面
        if (resultCode == 10001 && requestCode == 10001) {
            mAdapter.clearData();
            mPresenter.getMockExamDetail(objectId);
        }
    }

    @Override
    public void onBackPressed() {
        if (builderShare != null && builderShare.isShowing()) {
            builderShare.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    protected MockExamEnrollPre createPresenter() {
        return new MockExamEnrollPre();
    }

    @Override
    public void onShowMockExamDetails(MockExamDetailBean mockExamDetailBean) {
        // The header uses getTitle(), while getName() is kept for the share description.
        mTitleTv.setText(mockExamDetailBean.getTitle());
        mExamRule = mockExamDetailBean.getExamination_rules();
        mMockName = mockExamDetailBean.getName();
        List<PaperBean> list = mockExamDetailBean.getPaper();
        // Entries whose getPaper() is null are removed through the iterator, which allows removal
        // during traversal; the click handler and goToExam call getPaper() on each entry.
        Iterator<PaperBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPaper() == null) {
                iterator.remove();
            }
        }
        // Each remaining entry receives the exam-level time_text and type_text_before, so the
        // adapter can read them per item.
        for (PaperBean data : list) {
            data.setTime_text(mockExamDetailBean.getTime_text());
            data.setType_text_before(mockExamDetailBean.getType_text_before());
        }
        mAdapter.setData(list);
    }

    /**
     * Empty: this screen sends no enroll request, so there is no result to handle.
     */
    @Override
    public void onShowMockExamEnroll(Object msg) {

    }

    @Override
    protected void onReLogin() {

    }

    /**
     * Builds a UMWeb card with a fixed title, the exam name as its description and a thumbnail
     * from shareIcon or the app logo. It shows it in a bottom sheet offering WEIXIN, WEIXIN_CIRCLE
     * and cancel.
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
                new ShareAction(MockExamWaitActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN) //传入平台
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }
        });
        friendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MockExamWaitActivity.this)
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
     * Start, success and error dismiss the share sheet; cancel only logs and leaves the sheet
     * open.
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
     * 复制链接到剪贴板
     */
    private void copyUrl(String url) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, url);
        cmb.setPrimaryClip(clipData);
    }
}
