/*
 * Lists the sections of a recorded course and styles each row by purchase flag, trial permission
 * and watch status. The purchase flag is fixed at construction, and rows are appended through
 * setData. onBindViewHolder sets the text colour, icons, the free-trial badge and a progress value
 * from 0 to 100. A click reaches the listener only when the section has a video with a non-empty
 * URL and the purchase, trial-permission and VIP rules allow it; otherwise a warning toast is
 * shown.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.RecordVideoBean;
import com.ralvavik.kaoyantong.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 录播出Adapter
 */
public class RecordSectionsAdapter extends RecyclerView.Adapter<RecordSectionsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Purchase flag for the whole course. Only the value 1 is treated as bought, and any other
     * value follows the trial-permission rules.
     */
    private int isBuy;
    private List<RecordVideoBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<RecordVideoBean> onItemClickListener;

    public RecordSectionsAdapter(Context mContext, int isBuy) {
        this.mContext = mContext;
        this.isBuy = isBuy;
        mData = new ArrayList<>();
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
     * Appends to the current list, so call clearData first to replace it.
     */
    public void setData(List<RecordVideoBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<RecordVideoBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_record_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RecordVideoBean recordVideoBean = mData.get(position);

        holder.mSectionTv.setText(recordVideoBean.getTitle());//标题名称

        // For bought courses the title colour follows status: blue when true, dark otherwise.
        if (isBuy == 1) {
            if (recordVideoBean.isStatus()) {
                holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_un_do));
            } else {
                holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
                holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_252525));
            }
            //已购买
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
        } else {
            //未购买
            if (recordVideoBean.getTryPermissions() == 2) {
                // Trial permission 2 shows the free-chapter badge and styles the title and icon by
                // status.
                holder.isFreeChapter.setVisibility(View.VISIBLE);
                //免费试用章节
                if (recordVideoBean.isStatus()) {
                    holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                    holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_un_do));
                } else {
                    holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
                    holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_252525));
                }
            } else {
                // INVISIBLE hides the badge but keeps its space. Permission 1 is styled the same
                // way by status, and any other value gets the lock icon and a dark title.
                holder.isFreeChapter.setVisibility(View.INVISIBLE);
                if (recordVideoBean.getTryPermissions() == 1) {
                    if (recordVideoBean.isStatus()) {
                        holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                        holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_un_do));
                    } else {
                        holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
                        holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_252525));
                    }
                } else {
                    //锁定章节
                    holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_lesson_lock));
                    holder.mSectionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_252525));
                }
            }
        }

        // The watch fraction is scaled to a whole percent, truncating toward zero: 0.456 gives
        // 45.6 and then 45, shown as 观看至45% and as progress 45 of the max 100.
        int percent = (int) (recordVideoBean.getWatch_percent() * 100);
        holder.mPercentTv.setText(MessageFormat.format("观看至{0}%", percent));
        holder.mProgressBar.setProgress(percent);

        // A section without a video gets no click listener in this bind.
        if (recordVideoBean.getAliyun_video() != null) {

            holder.itemView.setOnClickListener(view -> {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if (onItemClickListener != null) {
                    // For a bought course any section opens when its video URL is non-empty, and
                    // an empty URL only shows a warning.
                    if (isBuy == 1) {
                        if (recordVideoBean.getAliyun_video().getVideo_oss_url().isEmpty()) {
                            Toasty.warning(mContext, "暂时没有录入视频").show();
                        } else {
                            onItemClickListener.onItemClick(recordVideoBean, position);
                        }
                    } else {
                        int tryPermissions = recordVideoBean.getTryPermissions();
                        // VIP state is queried on each click rather than at bind time.
                        boolean vip = SPUtils.isVip(mContext);
                        // Permission 2 opens only for VIP users, permission 1 opens for everyone,
                        // and any other value asks the user to sign up first. Both paths that open
                        // a section still require a non-empty video URL.
                        if (tryPermissions == 2) {
                            if (vip) {
                                if (recordVideoBean.getAliyun_video().getVideo_oss_url().isEmpty()) {
                                    Toasty.warning(mContext, "暂时没有录入视频").show();
                                } else {
                                    onItemClickListener.onItemClick(recordVideoBean, position);
                                }
                            } else {
                                Toasty.warning(mContext, "仅Vip可免费观看").show();
                            }
                        } else if (tryPermissions == 1) {
                            if (recordVideoBean.getAliyun_video().getVideo_oss_url().isEmpty()) {
                                Toasty.warning(mContext, "暂时没有录入视频").show();
                            } else {
                                onItemClickListener.onItemClick(recordVideoBean, position);
                            }
                        } else {
                            Toasty.warning(mContext, "请先报名").show();
                        }
                    }
                }
            });

        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSectionTv)
        TextView mSectionTv;
        @BindView(R.id.mProgressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.mPercentTv)
        TextView mPercentTv;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.isFreeChapter)
        ImageView isFreeChapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fixing the max at 100 lets the bound percent be used directly as progress, and the
            // platform clamps values above the max.
            mProgressBar.setMax(100);
        }

    }

}
