/*
 * Shows a course's chapters, each with a nested RecyclerView of lessons that expands or collapses
 * on tap. The isLive value passed at construction picks the child adapter for every row: 1 uses
 * BaiJiaYunSectionsAdapter, 2 uses YunXiSectionsAdapter, and any other value uses
 * RecordSectionsAdapter. Each child's taps go to the matching OnItemClickListener method. The open
 * and playing flags live on the CourseCatalogueBean objects, so a chapter toggle or a
 * startPlayerStatus call changes the beans and then redraws the whole list.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CourseCatalogueBean;
import com.ralvavik.kaoyantong.bean.RecordVideoBean;
import com.ralvavik.kaoyantong.bean.YunXiBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 课程目录 父类adapter
 */
public class CourseCatalogueAdapter extends RecyclerView.Adapter<CourseCatalogueAdapter.ViewHolder> {
    private Context mContext;

    private List<CourseCatalogueBean> mData;

    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Fixed for the adapter's lifetime; showing a different lesson type needs a new adapter.
     */
    private int isLive;
    /**
     * Passed unchanged to every child adapter created in onBindViewHolder.
     */
    private int isBuy;

    public CourseCatalogueAdapter(Context mContext, int isLive, int isBuy) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
        this.isLive = isLive;
        this.isBuy = isBuy;

        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Adds to the current list; call clearData first to replace the chapters.
     */
    public void setData(List<CourseCatalogueBean> courseCatalogueBean) {
        mData.addAll(courseCatalogueBean);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //播放状态处理、改变
    public void startPlayerStatus(int superPosition, int position) {
        // Marks one chapter and one of its lessons as playing and clears every other flag. With
        // superPosition 1 and position 2, chapter 1 and its lesson 2 become true and all others
        // false, and an out-of-range pair clears everything. Only the recorded lesson lists are
        // walked, and each chapter's course_video_lesson must be non-null.
        int superCount = getItemCount();
        for (int i = 0; i < superCount; i++) {
            //处理父类
            if (i == superPosition) {
                mData.get(i).setStatus(true);
            } else {
                mData.get(i).setStatus(false);
            }
            //处理子类
            List<RecordVideoBean> videos = mData.get(i).getCourse_video_lesson();
            int subCount = videos.size();
            for (int j = 0; j < subCount; j++) {
                if (i == superPosition && j == position) {
                    videos.get(j).setStatus(true);
                } else {
                    videos.get(j).setStatus(false);
                }
            }
        }
        // A full refresh is needed because both the old and the new highlighted chapter change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseCatalogueBean courseCatalogueBean = mData.get(position);
        holder.mChapterNameTv.setText(courseCatalogueBean.getTitle());
        // The open flag sets both the arrow's selected state and the lesson list's visibility.
        // GONE removes a collapsed list from the layout.
        if (courseCatalogueBean.isOpen()) {
            holder.mArrowStatusImg.setSelected(true);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.mArrowStatusImg.setSelected(false);
            holder.mRecyclerView.setVisibility(View.GONE);
        }


        //处理播放状态改变
        if (courseCatalogueBean.isStatus()) {
            // A chapter flagged by startPlayerStatus gets the highlight color, and the else branch
            // resets reused rows.
            holder.mChapterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
        } else {
            holder.mChapterNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_262626));
        }

        //设置子adapter
        if (isLive == 1) {
            //直播--百家云
            BaiJiaYunSectionsAdapter baiJiaYunSectionsAdapter = new BaiJiaYunSectionsAdapter(mContext, isBuy);
            // A new child adapter is created on every bind, so each full refresh rebuilds every
            // lesson list from the beans.
            holder.mRecyclerView.setAdapter(baiJiaYunSectionsAdapter);
            baiJiaYunSectionsAdapter.setData(courseCatalogueBean.getCourse_baijiayun_lesson());
            baiJiaYunSectionsAdapter.setOnItemClickListener((room_id, token, status) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onBaiJiaYunClick(room_id, token, status);
                }
            });
            // A tap flips the chapter's open flag and redraws the list. A chapter with no lessons
            // stays as it is and shows a warning toast. The lesson list must be non-null for the
            // size check.
            holder.itemView.setOnClickListener(v -> {
                if (courseCatalogueBean.getCourse_baijiayun_lesson().size() > 0) {
                    courseCatalogueBean.setOpen(!courseCatalogueBean.isOpen());
                    notifyDataSetChanged();
                } else {
                    Toasty.warning(mContext, "没有章节").show();
                }
            });
        } else if (isLive == 2) {
            //直播-云系
            YunXiSectionsAdapter yunXiSectionsAdapter = new YunXiSectionsAdapter(mContext, isBuy);
            holder.mRecyclerView.setAdapter(yunXiSectionsAdapter);
            yunXiSectionsAdapter.setData(courseCatalogueBean.getCourse_yunxi_lesson());
            // Only the lesson bean is passed on; the child's isPlay argument is dropped.
            yunXiSectionsAdapter.setOnItemClickListener((yunxiLiveBean, isPlay) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onYunXiZhiBoClick(yunxiLiveBean);
                }
            });
            holder.itemView.setOnClickListener(v -> {
                if (courseCatalogueBean.getCourse_yunxi_lesson().size() > 0) {
                    courseCatalogueBean.setOpen(!courseCatalogueBean.isOpen());
                    notifyDataSetChanged();
                } else {
                    Toasty.warning(mContext, "没有章节").show();
                }
            });
        } else {
            //录播
            RecordSectionsAdapter recordSectionsAdapter = new RecordSectionsAdapter(mContext, isBuy);
            holder.mRecyclerView.setAdapter(recordSectionsAdapter);
            recordSectionsAdapter.setData(courseCatalogueBean.getCourse_video_lesson());
            // The chapter index is the position captured at bind time. With lessonPosition it
            // gives the same pair that startPlayerStatus takes, and the lesson's watch_time is
            // passed along.
            recordSectionsAdapter.setOnItemClickListener((video, lessonPosition) -> {
                if (onItemClickListener != null) {
                    int watch_time = video.getWatch_time();
                    onItemClickListener.onLuBoClick(video, position, lessonPosition, watch_time);
                }
            });
            // The same toggle as the other branches, checked against the recorded lesson list.
            holder.itemView.setOnClickListener(v -> {
                if (courseCatalogueBean.getCourse_video_lesson().size() > 0) {
                    courseCatalogueBean.setOpen(!courseCatalogueBean.isOpen());
                    notifyDataSetChanged();
                } else {
                    Toasty.warning(mContext, "没有章节").show();
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course_chapter, parent, false));
    }

    /**
     * Non-static, so its constructor can read the adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mView)
        LinearLayout mView;
        @BindView(R.id.mChapterNameTv)
        TextView mChapterNameTv;
        @BindView(R.id.mArrowStatusImg)
        ImageView mArrowStatusImg;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //设置内部的阿丹特尔
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // The layout manager is attached once per holder, not on each bind. Nested scrolling
            // is off so the inner list does not take part in nested scrolling with the outer list.
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }


    /**
     * 监听
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped recorded lesson, its chapter and lesson indexes, and that lesson's
         * watch time.
         */
        void onLuBoClick(RecordVideoBean recordVideoBean, int chapterPosition, int lessonPosition, int watch_time);

        /**
         * Passed on unchanged from BaiJiaYunSectionsAdapter's click callback.
         */
        void onBaiJiaYunClick(String room_id, String token, int status);

        void onYunXiZhiBoClick(YunXiBean.YunxiLiveBean course_yunxi_lesson);

    }
}
