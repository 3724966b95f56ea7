/*
 * Lists recent live broadcasts in a vertical RecyclerView and decides, for each tapped item,
 * whether to open its live room or its course page. The presenter is asked for data in
 * initListener and answers through onShowRecentLive, which replaces the adapter's contents. Taps
 * need a stored login token; without one the user is sent to the login screen.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.persenter.RecentLyLiveTelecastPre;
import com.ralvavik.kaoyantong.persenter.iView.IRecentLyLiveTelecastView;
import com.ralvavik.kaoyantong.ui.adapter.RecentlyLiveTelecastAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 近期直播
 */
public class RecentlyLiveTelecastActivity extends BaseMvpActivity<RecentLyLiveTelecastPre> implements IRecentLyLiveTelecastView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RecentlyLiveTelecastAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_recent_ly_live_telecast;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecentlyLiveTelecastAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // A live room opens only when the item is bought (is_buy 1), its status is 1 and it has a
        // student code. Any other combination, for example is_buy 0 with status 1, opens
        // CourseDetailsActivity with the course id passed as the string extra "mId".
        mAdapter.setOnItemClickListener((model, pos) -> {
            int mCourseId = model.getCourse_id();
            String token = SPUtils.getToken(mContext);
            if (token.isEmpty()) {
                AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
                return;
            }
            int isBuy = model.getIs_buy();
            int liveStatus = model.getStatus();
            String key = model.getStudent_code();
            if (isBuy == 1 && liveStatus == 1 && key != null) {
                // The SDK prefix is set just before entering a room, so both enterRoom variants
                // below see it.
                LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                String avatar = SPUtils.getAvatar(mContext);
                // An empty stored avatar selects the enterRoom overload that takes no avatar
                // argument. Either way, messages from the SDK are shown as warning toasts.
                if (avatar.isEmpty()) {
                    LiveSDKWithUI.enterRoom(mContext,
                            key,
                            SPUtils.getNickName(mContext),
                            msg -> Toasty.warning(mContext, msg).show()
                    );
                } else {
                    LiveSDKWithUI.enterRoom(mContext,
                            key,
                            SPUtils.getNickName(mContext),
                            SPUtils.getAvatar(mContext),
                            msg -> Toasty.warning(mContext, msg).show()
                    );
                }
            } else {
                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(mCourseId));
            }
        });
    }

    @Override
    protected void initListener() {
        // Fetches with argument 1; the results arrive later through onShowRecentLive.
        mPresenter.getRecentLive(1);
    }

    @Override
    public void onShowRecentLive(List<RecentLiveBean> beans) {
        // Clearing first makes each result replace the list rather than append to it. mAdapter is
        // created in initViews, so initViews must have run before any results arrive.
        mAdapter.clearData();
        mAdapter.setData(beans);
    }

    @Override
    protected RecentLyLiveTelecastPre createPresenter() {
        return new RecentLyLiveTelecastPre();
    }

    @Override
    protected void onReLogin() {

    }
}
