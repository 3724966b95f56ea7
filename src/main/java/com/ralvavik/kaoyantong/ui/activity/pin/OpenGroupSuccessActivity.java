/*
 * Shows the progress of one group. initListener and onReLogin both pass the "id" and "groupId"
 * intent extras to the presenter, and its onShowGroupDetails fills in the vacancy count and member
 * list, starts a one-second countdown to the group's end time and wires the invite button. The
 * invite button opens a bottom share dialog whose two entries share a web page through the share
 * SDK; umShareListener closes that dialog when sharing starts or fails. mTimer holds the single
 * running countdown, which is cancelled before a new one starts and in onDestroy.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.ralvavik.kaoyantong.bean.GroupDetailsBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.OpenGroupDetailsPre;
import com.ralvavik.kaoyantong.persenter.iView.IOpenGroupDetailsView;
import com.ralvavik.kaoyantong.ui.adapter.CanTuanUserListAdapter;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import com.jaeger.library.StatusBarUtil;

import java.text.MessageFormat;

/**
 * @packageName com.ralvavik.kaoyantong.ui.activity.pin
 * 开团成功
 */
public class OpenGroupSuccessActivity extends BaseMvpActivity<OpenGroupDetailsPre> implements IOpenGroupDetailsView {

    @BindView(R.id.mCountDownHourTv)
    TextView mCountDownHourTv;
    @BindView(R.id.mCountDownMinuteTv)
    TextView mCountDownMinuteTv;
    @BindView(R.id.mCountDownSecondTv)
    TextView mCountDownSecondTv;
    @BindView(R.id.mLackNumTv)
    TextView mLackNumTv;
    @BindView(R.id.mCanTuanRv)
    RecyclerView mCanTuanRv;
    @BindView(R.id.mInviteFriendBtn)
    Button mInviteFriendBtn;
    /**
     * Share dialog from the latest showDialog call; the cancel button and umShareListener dismiss
     * it.
     */
    private AlertDialog builderShare;
    /**
     * Countdown started by the latest onShowGroupDetails call, or null when none is running.
     */
    private CountDownTimer mTimer;

    @Override
    protected OpenGroupDetailsPre createPresenter() {
        return new OpenGroupDetailsPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_open_group_success;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_fec752));
        mCanTuanRv.setLayoutManager(new LinearLayoutManager(this));
        // This horizontal manager replaces the one set on the line above, so the member list
        // scrolls sideways.
        mCanTuanRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initListener() {
        // These are the strings MyPinTuanListActivity puts in; either is null if the screen is
        // started without them.
        String id = getIntent().getStringExtra("id");
        String groupId = getIntent().getStringExtra("groupId");
        mPresenter.getGroupDetails(id, groupId);
    }

    @Override
    protected void onReLogin() {
        String id = getIntent().getStringExtra("id");
        String groupId = getIntent().getStringExtra("groupId");
        mPresenter.getGroupDetails(id, groupId);
    }

    @Override
    public void onShowGroupDetails(GroupDetailsBean mBean) {
        mLackNumTv.setText(String.valueOf(mBean.getVacancy_number()));
        CanTuanUserListAdapter mAdapter = new CanTuanUserListAdapter(this);
        mCanTuanRv.setAdapter(mAdapter);
        // A new adapter is made on every result, so a reload shows only the newest member list.
        mAdapter.setData(mBean.getUser_member());
        /*剩余时间*/
        long endTime = mBean.getEnd_time() * 1000L;
        // end_time is in seconds, hence the multiplication by 1000 to compare it with the
        // millisecond clock; e.g. an end 3,725 s after now gives totalCountTime 3,725,000 ms,
        // first shown as 01:02:05.
        long currentTime = System.currentTimeMillis();
        long totalCountTime;
        // A second result, for example after re-login, would otherwise leave the old timer ticking
        // alongside the new one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // A group already past its end time gets no timer, and the button is disabled at once with
        // the same text onFinish uses.
        if (endTime - currentTime > 0) {
            totalCountTime = endTime - currentTime;
            final TextView hour = findViewById(R.id.mCountDownHourTv);
            final TextView minute = findViewById(R.id.mCountDownMinuteTv);
            final TextView second = findViewById(R.id.mCountDownSecondTv);
            // Ticks every 1000 ms, and each tick writes hours, minutes and seconds through
            // formatTime; onFinish disables the invite button when the time runs out.
            mTimer = new CountDownTimer(totalCountTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    formatTime(millisUntilFinished, hour, minute, second);
                }

                @Override
                public void onFinish() {
                    mInviteFriendBtn.setText("拼团结束");
                    mInviteFriendBtn.setEnabled(false);
                }
            };
            mTimer.start();
        } else {
            mInviteFriendBtn.setText("拼团结束");
            mInviteFriendBtn.setEnabled(false);
        }
        mInviteFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mBean at click time to build a relative path from the record id, the
                // course id and the group id; the description shows the discount price after
                // PriceUtils.removeUnUseZero.
                String shareUrl = "/GroupWork?id=" + mBean.getId() + "&course_id=" + mBean.getCourse_info().getId() + "&group_id=" + mBean.getGroup_id();
                String shareTitle = mBean.getCourse_info().getCourse_name();
                String shareImageUrl = mBean.getCourse_info().getCourse_image();
                String shareDescribe = "考研通限时拼团课程，仅需" + PriceUtils.removeUnUseZero(mBean.getDiscount_price()) + "元，等你参团";
                showDialog(shareUrl, shareTitle, shareImageUrl, shareDescribe);
            }
        });
    }

    private void showDialog(String shareUrl, String shareTitle, String shareImageUrl, String shareDescribe) {
        // The relative path is appended after the '#' of a fixed page address; the title,
        // description and thumbnail come from the course.
        final UMWeb web = new UMWeb("http://h5.share.example/#" + shareUrl);
        web.setTitle(shareTitle);
        web.setDescription(shareDescribe);
        web.setThumb(new UMImage(mContext, shareImageUrl));
        // A new layout and dialog are made on every click, and the new dialog replaces
        // builderShare.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog.Builder(mContext)
            .setContentView(inflate)
            .fullWith(true)
            .setCancelAble(false)
            .fromBottom(true)
            .backgroundLight(0.5)
            .show();
        TextView weChat_tv = inflate.findViewById(R.id.mWeChatTv);
        TextView friends_tv = inflate.findViewById(R.id.mFriendTv);
        TextView cancel_tv = inflate.findViewById(R.id.mCancelTv);
        // Both entries share the same web object, one to WEIXIN and one to WEIXIN_CIRCLE, and both
        // report to umShareListener.
        weChat_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(OpenGroupSuccessActivity.this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .share();
            }
        });
        friends_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(OpenGroupSuccessActivity.this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .share();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sharing.
                builderShare.dismiss();
            }
        });
    }

    /**
     * @param timeMillis timeMillis millis
     * @param hour       格式化小时
     * @param minute     格式化分钟
     * @param second     格式化秒
     */
    public void formatTime(long timeMillis, TextView hour, TextView minute, TextView second) {
        // Hours are not capped at 24. E.g. 3,725,000 ms gives 3,725 s and 62 min, so hour 1,
        // minute 2 and second 5, shown as 01, 02 and 05.
        long totalSecond = timeMillis / 1000;
        long totalMinute = totalSecond / 60;
        int hourLong = (int) (totalMinute / 60);
        int minuteLong = (int) (totalMinute % 60);
        int secondLong = (int) (totalSecond % 60);
        // Each part below 10 gets a leading zero, so each text shows at least two digits, and
        // hours of 100 or more show three; the nested branches repeat that rule for each part.
        if (hourLong < 10) {
            hour.setText(MessageFormat.format("0{0}", Integer.valueOf(hourLong)));
            if (minuteLong < 10) {
                minute.setText(MessageFormat.format("0{0}", Integer.valueOf(minuteLong)));
                if (secondLong < 10) {
                    second.setText(MessageFormat.format("0{0}", Integer.valueOf(secondLong)));
                } else {
                    second.setText(String.valueOf(secondLong));
                }
            } else {
                minute.setText(MessageFormat.format("{0}", Integer.valueOf(minuteLong)));
                if (secondLong < 10) {
                    second.setText(MessageFormat.format("0{0}", Integer.valueOf(secondLong)));
                } else {
                    second.setText(String.valueOf(secondLong));
                }
            }
        } else {
            hour.setText(String.valueOf(hourLong));
            if (minuteLong < 10) {
                minute.setText(MessageFormat.format("0{0}", Integer.valueOf(minuteLong)));
            } else {
                minute.setText(String.valueOf(minuteLong));
            }
            if (secondLong < 10) {
                second.setText(MessageFormat.format("0{0}", Integer.valueOf(secondLong)));
            } else {
                second.setText(String.valueOf(secondLong));
            }
        }
    }

    /**
     * Dismisses builderShare when sharing starts and on error; onResult and onCancel only log. The
     * message of a non-null throwable is logged before dismissing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("开始分享 ----》 platform" + platform);
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI so the share SDK can finish the share and
        // call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from writing to the views after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
