/*
 * Shows the chapters of a course as rows with a title, a free-trial badge, a play or lock icon
 * and, for chapters with a live session, that session's status and start time. Whether a row is
 * playable depends on the purchase flag passed at construction and on each chapter's trial
 * permission. Tapping a row whose session is live stores its introduction through
 * ConstantsKt.setNOTICE and hands the session and position to the listener; pending or ended
 * sessions only show a warning toast.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.YunXiBean;
import com.ralvavik.kaoyantong.utils.ConstantsKt;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 云析 直播 章节 Adapter
 */
public class YunXiSectionsAdapter extends RecyclerView.Adapter<YunXiSectionsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<YunXiBean> mData;
    private Context mContext;
    /**
     * Purchase flag; the value 1 gives every chapter the play icon whatever its trial permission.
     */
    private int isBuy;

    public YunXiSectionsAdapter(Context context, int isBuy) {
        mContext = context;
        mData = new ArrayList<>();
        this.isBuy = isBuy;
        mInflater = LayoutInflater.from(context);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<YunXiBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_zhi_bo_section,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the live session, not the chapter bean, when a live row is tapped.
     */
    private OnItemClickListener<YunXiBean.YunxiLiveBean> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<YunXiBean.YunxiLiveBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final YunXiBean mBean = mData.get(position);
        holder.mSectionTv.setText(mBean.getTitle());

        // The badge shows only for trial permission 2; every path sets its visibility, so a
        // recycled holder never keeps a stale badge.
        if (mBean.getTryPermissions() == 2) {
            holder.isFreeChapter.setVisibility(View.VISIBLE);
        } else {
            holder.isFreeChapter.setVisibility(View.INVISIBLE);

        }

        // isBuy 1, or trial permission 2 or 1, gives the play icon; any other case, such as isBuy
        // 0 with permission 0, gives the lock icon.
        if (isBuy == 1) {
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
        } else if (mBean.getTryPermissions() == 2) {
            holder.isFreeChapter.setVisibility(View.VISIBLE);
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
        } else if (mBean.getTryPermissions() == 1) {
            holder.isFreeChapter.setVisibility(View.INVISIBLE);
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
        } else {
            holder.isFreeChapter.setVisibility(View.INVISIBLE);
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_lesson_lock));
        }


        if (mBean.getYunxi_live() != null) {
            holder.mStatusTv.setVisibility(View.VISIBLE);
            // Captured as final for the click listener, so a tap acts on the status seen at bind
            // time; only 1 selects the image and uses the blue colour, while 0 and every other
            // value stay grey and unselected.
            final int status = mBean.getYunxi_live().getStatus();
            if (status == 0) {
                holder.mStatusTv.setText("待播");
                holder.image.setSelected(false);
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            } else if (status == 1) {
                holder.mStatusTv.setText("直播");
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                holder.image.setSelected(true);
            } else {
                holder.mStatusTv.setText("结束");
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
                holder.image.setSelected(false);
            }
            holder.mDateTv.setText(mBean.getYunxi_live().getStart_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing at all, not even the warning toasts.
                    if (onItemClickListener != null) {
                        if (status == 0) {
                            Toasty.warning(mContext, "直播未开始").show();

                        } else if (status == 1) {
                            // Set before the listener runs, so anything that reads NOTICE at that
                            // point sees the introduction of the session being opened.
                            ConstantsKt.setNOTICE(mBean.getYunxi_live().getIntroduction());
                            onItemClickListener.onItemClick(mBean.getYunxi_live(), position);

                        } else {
                            Toasty.warning(mContext, "直播已结束").show();
                        }
                    }
                }
            });
        } else {
            // INVISIBLE still lays out the status view, so rows without a live session keep the
            // same height and alignment.
            holder.mStatusTv.setVisibility(View.INVISIBLE);
            // a recycled holder may still carry the listener of a previous live section
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSectionTv)
        TextView mSectionTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.isFreeChapter)
        ImageView isFreeChapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
