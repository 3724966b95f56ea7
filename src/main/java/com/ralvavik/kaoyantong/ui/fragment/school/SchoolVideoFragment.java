/*
 * Shows a school's videos in a two-column grid and opens a tapped one in TikTokActivity. freshData
 * asks the presenter for a school's videos. onShowSchoolVideo either fills the adapter or shows
 * the empty state with an animated image. The click listener set in initViewsAndListener passes
 * the tapped position and the item's school id as Intent extras.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.SchoolVideoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.SchoolVideoPre;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolVideoView;
import com.ralvavik.kaoyantong.ui.activity.tiktok.TikTokActivity;
import com.ralvavik.kaoyantong.ui.adapter.SchoolVideoAdapter;

import java.util.List;

/**
 * 学校视频
 */
public class SchoolVideoFragment extends BaseMvpFragment<SchoolVideoPre> implements ISchoolVideoView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private SchoolVideoAdapter mAdapter;

    public void freshData(String schoolId) {
        mPresenter.getSchoolVideo(schoolId);
    }

    @Override
    protected void initViewsAndListener() {
        // With two columns, items fill row by row, so position 3 sits in the second row, right
        // column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new SchoolVideoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<SchoolVideoBean>() {
            @Override
            public void onItemClick(SchoolVideoBean item, int position) {
                // The extras use the keys "position" and "schoolId", and the receiving screen must
                // read them under these names.
                Intent intent = new Intent(mContext, TikTokActivity.class);
                // position is the index of the tapped item in the adapter.
                intent.putExtra("position", position);
                // The school id is sent as a String, so 42 becomes "42" and must be read back with
                // getStringExtra.
                intent.putExtra("schoolId", String.valueOf(item.getSchool_id()));
                startActivity(intent);

            }
        });

    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onShowSchoolVideo(PageBean<List<SchoolVideoBean>> data) {
        // Data must not be null. An empty reply leaves earlier grid items in the adapter behind
        // the empty state.
        if (!data.getData().isEmpty()) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(data.getData());
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyview = multiStateView.getView(MultiStateView.ViewState.EMPTY);

            // The GIF is loaded only when the empty-state view exists.
            if (emptyview != null) {
                ImageView imageView = (ImageView) emptyview.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }

    @Override
    protected SchoolVideoPre createPresenter() {
        return new SchoolVideoPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_school_video;
    }
}
