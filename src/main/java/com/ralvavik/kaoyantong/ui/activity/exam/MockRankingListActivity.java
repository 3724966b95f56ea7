/*
 * Shows the score ranking for one mock exam event. The event id comes from the launching intent,
 * initViews asks the presenter for page 1, and each response arrives in onShowMockExamRank, which
 * fills the header (top scorer, the user's own rank, score and first two paper scores) and passes
 * rows to the adapter. The fields page and maxPage hold the paging state: the refresh listener
 * resets it, the load-more listener advances it, and every response overwrites it with the
 * server's values. Sharing builds a web card and a bottom sheet whose buttons start the share SDK,
 * and umShareListener closes the sheet or reopens the prompt dialog.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.MockExamRankBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MockExamRankPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IMockExamRankView;
import com.ralvavik.kaoyantong.ui.adapter.RankingListAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import com.afollestad.materialdialogs.MaterialDialog;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.text.MessageFormat;

/**
 * Describe: 模考分数排行榜
 */
public class MockRankingListActivity extends BaseMvpActivity<MockExamRankPresenter> implements IMockExamRankView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mHeadSloganTv)
    TextView mHeadSloganTv;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mRankingTv)
    TextView mRankingTv;
    @BindView(R.id.mLayout)
    FrameLayout mLayout;
    @BindView(R.id.mPhotoImg)
    RoundCornerImageView mPhotoImg;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.mUserScoreTv)
    TextView mUserScoreTv;
    @BindView(R.id.mSubjectOneTv)
    TextView mSubjectOneTv;
    @BindView(R.id.mSubjectTwoTv)
    TextView mSubjectTwoTv;
    @BindView(R.id.mFirstPhotoImg)
    RoundCornerImageView mFirstPhotoImg;
    @BindView(R.id.mmFirstNameTv)
    TextView mmFirstNameTv;
    @BindView(R.id.mFirstScoreTv)
    TextView mFirstScoreTv;
    @BindView(R.id.mRankingImg)
    ImageView mRankingImg;
    @BindView(R.id.mShadeImg)
    ImageView mShadeImg;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RankingListAdapter mAdapter;


    /**
     * Read from the "eventId" intent extra in initViews and sent with every page request and share
     * link; it stays null if the extra is absent.
     */
    private String eventId;

    /**
     * Starts at 1 and is reset to 1 on refresh. The load-more listener increments it, then each
     * response overwrites it with the server's current_page.
     */
    private int page = 1;
    /**
     * The last page number reported by the server. While it stays 1, load-more never requests
     * another page.
     */
    private int maxPage = 1;
    /**
     * While this is null, the share thumbnail is the bundled app logo instead of an image from
     * this value.
     */
    private String shareIcon = null;
    /**
     * The share sheet most recently shown. Each showDialog(url, title) call replaces it, and back
     * press, the cancel button and the share callbacks dismiss it.
     */
    private AlertDialog builderShare;

    @Override
    protected int initLayoutId() {
        // A window feature must be requested before content is set, so the request is made here,
        // alongside choosing the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        // The title bar's right image opens the same share sheet as the prompt dialog's positive
        // button, with this event's ranking page link.
        mTitleBar.getRightImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isClickAllowed()) {
                    String h5_url = "http://h5.example/#/RankingList?event_id=" + eventId;
                    showDialog(h5_url, "模考分数排行榜");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // A translucent status bar lets content draw beneath it, so the title bar and header are
        // padded by the status bar height below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //获取状态栏高度
        int mBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mTitleBar.setPadding(0, mBarHeight, 0, 0);
        // The header starts below the status bar and a 49 dp title bar. For example, a 72 px
        // status bar at density 3 plus 147 px gives a top padding of 219 px.
        mHeaderLayout.setPadding(0, DensityUtils.dipToPx(mContext, 49) + mBarHeight, 0, 0);
        // The header's height is known only after layout, so the threshold is computed on the
        // first global layout, and the listener then removes itself so it runs once.
        mHeaderLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 头部滑出后，标题栏改为不透明背景
                mHeaderLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The collapse distance at which the header is hidden behind the title bar. For
                // example, a 600 px header minus (72 px status bar + 132 px for 44 dp) gives 396
                // px.
                final int scrollRangeVideo = mHeaderLayout.getHeight() - (mBarHeight + DensityUtils.dipToPx(mContext, 44));
                appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                    // verticalOffset is 0 when the app bar is fully expanded and grows more
                    // negative as it collapses, so its absolute value is compared.
                    if (Math.abs(verticalOffset) >= scrollRangeVideo) {
                        mTitleBar.setBgColor(R.color.color_2371ff);
                    } else {
                        mTitleBar.setBgColor(R.color.transparent);
                    }
                });
            }
        });
        // Pull-to-refresh is enabled only at offset 0 (app bar fully expanded), so a refresh
        // starts only from the top of the screen.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        });
        eventId = getIntent().getStringExtra("eventId");
        // Refresh empties the adapter and refetches from page 1; onShowMockExamRank stops the
        // spinner when the response arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            page = 1;
            mPresenter.getMockExamRank(eventId, page);
        });
        // Requests page + 1 while page < maxPage. For example, at page 2 of 3 it asks for page 3,
        // and at page 3 of 3 it calls completeAll instead.
        OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                if (page < maxPage) {
                    page++;
                    mPresenter.getMockExamRank(eventId, page);
                } else {
                    mAdapter.completeAll();
                }
            }
        };
        mRecyclerView.addOnScrollListener(onLoadMoreListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        // getItemAnimator can return null, hence the check; new rows then fade in from the left
        // over 400 ms.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(400);
        }
        mAdapter = new RankingListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        // The shade image is a copy of a bundled background, blurred with radius 40.
        Glide.with(mContext).load(R.mipmap.bg_rank_list_shade).apply(RequestOptions.bitmapTransform(new BlurTransformation(40))).into(mShadeImg);
        // The prompt dialog is shown on every entry, before the first page request goes out.
        showDialog();
        mPresenter.getMockExamRank(eventId, page);
    }

    /**
     * Renders a laid-out view into an RGB_565 bitmap at its current size. A view with zero width
     * or height makes createBitmap throw, so the view must already be measured.
     */
    private static Bitmap drawMeasureView(View view) {
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }


    @Override
    protected MockExamRankPresenter createPresenter() {
        return new MockExamRankPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can report back to umShareListener after the
        // sharing app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Closes an open share sheet before the normal back handling runs.
        if (builderShare != null) {
            if (builderShare.isShowing()) {
                builderShare.dismiss();
            }
        }
        super.onBackPressed();
    }

    /**
     * 获取列表数据
     *
     * @param data
     */
    @Override
    public void onShowMockExamRank(MockExamRankBean data) {
        // Stops the spinner started by a pull-to-refresh; for load-more responses it is already
        // off.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // The server's paging values replace the local ones, so later load-more checks compare
        // against what the server returned, not what was requested.
        maxPage = data.getLast_page();
        page = data.getCurrent_page();
        if (data.getData() != null) {
            if (data.getData().size() > 0) {
                // Once the last page has arrived, the adapter is marked complete. For example,
                // current_page 3 with last_page 3 triggers this call.
                if (page >= maxPage) {
                    mAdapter.completeAll();
                }
                // Only page 1 sets the header's top scorer, taken from its first row; later pages
                // leave it unchanged.
                if (page == 1) {
                    GlideUtils.loadImageView(mContext, mFirstPhotoImg, data.getData().get(0).getMember().getAvatar());
                    mFirstScoreTv.setText("分数：" + data.getData().get(0).getSumScore());
                    mmFirstNameTv.setText(data.getData().get(0).getMember().getNickname());
                }
                // Hands this page's rows to the adapter; the refresh listener clears the adapter
                // before it refetches page 1.
                mAdapter.setData(data.getData());
            }
        }

        // Ranks 1 to 3 show a medal image and hide the number. Any other value, including 0, hides
        // the image and shows the number as text.
        int rank = data.getUser_ranking();
        if (rank == 1) {
            mRankingImg.setVisibility(View.VISIBLE);
            mRankingTv.setVisibility(View.GONE);
            mRankingImg.setImageResource(R.mipmap.ic_ranking_first);
        } else if (rank == 2) {
            mRankingImg.setVisibility(View.VISIBLE);
            mRankingTv.setVisibility(View.GONE);
            mRankingImg.setImageResource(R.mipmap.ic_ranking_second);
        } else if (rank == 3) {
            mRankingImg.setVisibility(View.VISIBLE);
            mRankingTv.setVisibility(View.GONE);
            mRankingImg.setImageResource(R.mipmap.ic_ranking_third);
        } else {
            mRankingImg.setVisibility(View.GONE);
            mRankingTv.setVisibility(View.VISIBLE);
            mRankingTv.setText(String.valueOf(data.getUser_ranking()));
        }
        GlideUtils.loadImageView(mContext, mPhotoImg, data.getMember().getAvatar());
        mNameTv.setText(data.getMember().getNickname());
        mUserScoreTv.setText(String.valueOf(data.getSumScore()));
        // Subject scores are filled only when at least two papers are present; with fewer, both
        // text views keep their earlier text.
        if (data.getUser_paper().size() > 1) {
            mSubjectOneTv.setText(MessageFormat.format("{0}　　{1}", data.getUser_paper().get(0).getPaper().getName(), data.getUser_paper().get(0).getScore()));
            mSubjectTwoTv.setText(MessageFormat.format("{0}　　{1}", data.getUser_paper().get(1).getPaper().getName(), data.getUser_paper().get(1).getScore()));
        }
    }

    /**
     * A prompt that neither back nor an outside touch can dismiss. Its positive button opens the
     * share sheet for this event, and its negative button finishes the activity. The share error
     * and cancel callbacks show it again.
     */
    private void showDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("考试时间尚未开始或已结束")
                .positiveText("分享")
                .negativeText("返回")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                .onPositive((materialDialog, dialogAction) -> {
                    String h5_url = "http://h5.example/#/RankingList?event_id=" + eventId;
                    showDialog(h5_url, "模考分数排行榜");
                })
                .onNegative((materialDialog, dialogAction) -> finish())
                .show();
    }

    /**
     * umeng 分享结果回调监听
     */
    private UMShareListener umShareListener = new UMShareListener() {

        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("开始分享 ----》 platform：" + platform);
            // The sheet is closed as soon as the share begins, so it does not stay behind the
            // sharing app.
            builderShare.dismiss();
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("platform：" + platform);
            // A successful share hides the blurred shade image.
            mShadeImg.setVisibility(View.GONE);
            builderShare.dismiss();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                LogUtil.i("throw: " + t.getMessage());
            }
            builderShare.dismiss();
            // After a failure, the prompt returns so the user can share again or leave.
            showDialog();
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("platform：" + platform + "取消分享");
            // A cancelled share also brings the prompt back.
            showDialog();
        }
    };

    /**
     * Builds a web card with a fixed title, the given title as description and a thumbnail, then
     * shows a new bottom sheet. Each call inflates fresh views and replaces builderShare, which
     * the buttons and umShareListener then act on.
     */
    private void showDialog(String url, String title) {
        UMWeb web = new UMWeb(url);
        web.setTitle("考研通");
        web.setDescription(title);
        // Uses the bundled logo when no icon has been set, otherwise the shareIcon value.
        if (shareIcon == null) {
            web.setThumb(new UMImage(mContext, R.mipmap.app_logo));
        } else {
            web.setThumb(new UMImage(mContext, shareIcon));
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(dialogView).
                        fullWith(true).
                        setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();

        TextView mWeChatTv = dialogView.findViewById(R.id.mWeChatTv);
        TextView mFriendTv = dialogView.findViewById(R.id.mFriendTv);
        TextView mCancelTv = dialogView.findViewById(R.id.mCancelTv);
        // The two share buttons differ only in platform, SHARE_MEDIA.WEIXIN here and WEIXIN_CIRCLE
        // below, and both report to umShareListener.
        mWeChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MockRankingListActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        mFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(MockRankingListActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; unlike a share error or cancel, it does not bring
                // the prompt back.
                builderShare.dismiss();
            }
        });
    }
}
