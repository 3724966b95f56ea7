/*
 * Shows a vertically paging list of school videos, one JzvdStd player per page, and starts
 * playback on whichever page becomes selected. The presenter fetches the list for the intent's
 * "schoolId", and onShowSchoolVideo replaces mData, refreshes the adapter and jumps to the saved
 * position, clamped into range. The position field is shared by the page callback, playCurrent and
 * that jump, so a reload (as in onReLogin) returns to the last selected page. Pausing releases
 * every player, and back is first offered to Jzvd.backPress.
 */
package com.ralvavik.kaoyantong.ui.activity.tiktok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.SchoolVideoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.SchoolVideoPre;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolVideoView;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校视频：上下滑动切换，打开时定位到 position，播放当前页的视频（schoolId 学校的视频列表）
 */
public class TikTokActivity extends BaseMvpActivity<SchoolVideoPre> implements ISchoolVideoView {

    ViewPager2 mViewPager;
    private final List<SchoolVideoBean> mData = new ArrayList<>();
    private int position;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected SchoolVideoPre createPresenter() {
        return new SchoolVideoPre();
    }

    @Override
    protected void initViews() {
        // Defaults to 0 without the extra; it is only a request, clamped once the list arrives.
        position = getIntent().getIntExtra("position", 0);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.setAdapter(new VideoAdapter());
        ImageView backImg = findViewById(R.id.mBackImg);
        backImg.setOnClickListener(view -> finish());
    }

    @Override
    protected void initListener() {
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pos) {
                position = pos;
                // Deferred to a later pass so the new page's holder has a chance to be attached
                // and bound; if it still is not found, playCurrent does nothing.
                mViewPager.post(() -> playCurrent());
            }
        });
        // Relies on initViews having set mViewPager; results come back through onShowSchoolVideo.
        mPresenter.getSchoolVideo(getIntent().getStringExtra("schoolId"));
    }

    private void playCurrent() {
        // Relies on ViewPager2 holding its RecyclerView as its first child.
        RecyclerView rv = (RecyclerView) mViewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder != null) ((VideoHolder) holder).jzvdStd.startVideo();
    }

    @Override
    public void onShowSchoolVideo(PageBean<List<SchoolVideoBean>> result) {
        mData.clear();
        mData.addAll(result.getData());
        mViewPager.getAdapter().notifyDataSetChanged();
        // Clamps the requested page into the list, e.g. position 5 with 3 videos gives min(5, 2) =
        // 2, and an empty list gives min(5, max(-1, 0)) = 0; no animation, so no pages are
        // scrolled through.
        mViewPager.setCurrentItem(Math.min(position, Math.max(mData.size() - 1, 0)), false);
    }

    @Override
    protected void onReLogin() {
        // Refetches after a re-login; position is kept, so the same page is shown again if it
        // still exists.
        mPresenter.getSchoolVideo(getIntent().getStringExtra("schoolId"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all players so none keeps playing after the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tiktok, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int pos) {
            SchoolVideoBean bean = mData.get(pos);
            // Only prepares the player with url and title; playback starts from playCurrent, not
            // here.
            holder.jzvdStd.setUp(bean.getVideo_url(), bean.getVideo_title(), Jzvd.SCREEN_NORMAL);
            GlideUtils.loadImageView(mContext, holder.jzvdStd.posterImageView, bean.getImage_url());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        JzvdStd jzvdStd;

        VideoHolder(View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.jzvdStd);
        }
    }
}
