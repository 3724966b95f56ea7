/*
 * Lists the live sessions of a course and decides on tap whether one may be opened. isBuy, fixed
 * at construction, and each bean's tryPermissions choose the icon and free marker, while the live
 * status chooses the label and colour. A tap goes through the same flags and SPUtils.isVip, and
 * reaches the listener only via playing, which passes room id, student code and status for status
 * 1 or 3 and shows a warning toast otherwise. Rows without live info get empty text and no click
 * handler.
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
import com.ralvavik.kaoyantong.bean.BaiJiaYunBean;
import com.ralvavik.kaoyantong.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class BaiJiaYunSectionsAdapter extends RecyclerView.Adapter<BaiJiaYunSectionsAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<BaiJiaYunBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * 1 gives every section the playable icon and lets taps skip the trial checks; any other value
     * applies each section's tryPermissions.
     */
    private int isBuy;

    public BaiJiaYunSectionsAdapter(Context context, int isBuy) {
        mContext = context;
        mData = new ArrayList<>();
        this.isBuy = isBuy;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Status 0 warns not started, 1 or 3 reach the listener, anything else warns ended; the
     * listener is not null-checked here, so the click handler checks it first.
     */
    private void playing(int status, String room_id, String student_code) {
        if (status == 0) {
            Toasty.warning(mContext, "直播未开始").show();
        } else if (status == 1 || status == 3) {
            onItemClickListener.onItemClickListener(room_id, student_code, status);
        } else {
            Toasty.warning(mContext, "直播已结束").show();
        }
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
     * Appends; call clearData before loading another course's sections.
     */
    public void setData(List<BaiJiaYunBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BaiJiaYunBean bean = mData.get(position);
        holder.mSectionTv.setText(bean.getTitle());
        if (isBuy == 1) {
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
        } else {
            // 2 shows the free marker and playable icon, 1 the playable icon without marker,
            // anything else the lock icon; e.g. 0 on an unbought course shows locked.
            if (bean.getTryPermissions() == 2) {
                holder.isFreeChapter.setVisibility(View.VISIBLE);
                holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
            } else if (bean.getTryPermissions() == 1) {
                holder.isFreeChapter.setVisibility(View.INVISIBLE);
                holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_zhi_bo_do));
            } else {
                holder.isFreeChapter.setVisibility(View.INVISIBLE);
                holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_lesson_lock));
            }
        }
        if (bean.getBaijiayun_live() != null) {
            // Copied to an effectively final local so the click lambda uses the status seen at
            // bind time.
            int status = bean.getBaijiayun_live().getStatus();
            holder.mDateTv.setText(bean.getBaijiayun_live().getStart_time()); //获取开播时间
            // 0 waiting, 1 live, 3 replay, anything else ended; only 1 sets the selected state and
            // the highlight colour.
            if (status == 0) {
                holder.mStatusTv.setText("待播");
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            } else if (status == 1) {
                holder.mStatusTv.setText("直播");
                holder.mStatusTv.setSelected(true);
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
            } else if (status == 3) {
                holder.mStatusTv.setText("回放");
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            } else {
                holder.mStatusTv.setText("结束");
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            }
            holder.itemView.setOnClickListener(v -> {
                // With no listener set, taps do nothing, not even the warning toasts.
                if (onItemClickListener != null) {
                    if (isBuy == 1) {
                        playing(status, bean.getBaijiayun_live().getRoom_id(), bean.getBaijiayun_live().getStudent_code());
                    } else {
                        int tryPermissions = bean.getTryPermissions();
                        // 2 needs VIP before playing; 1 repeats the status checks playing makes,
                        // so its toasts match; any other value asks the user to sign up first.
                        if (tryPermissions == 2) {
                            if (SPUtils.isVip(mContext)) {
                                playing(status, bean.getBaijiayun_live().getRoom_id(), bean.getBaijiayun_live().getStudent_code());
                            } else {
                                Toasty.warning(mContext, "仅Vip可免费观看").show();
                            }
                        } else if (tryPermissions == 1) {
                            if (status == 0) {
                                Toasty.warning(mContext, "直播未开始").show();
                            } else if (status == 1 || status == 3) {
                                playing(status, bean.getBaijiayun_live().getRoom_id(), bean.getBaijiayun_live().getStudent_code());
                            } else {
                                Toasty.warning(mContext, "直播已结束").show();
                            }
                        } else {
                            Toasty.warning(mContext, "请先报名").show();
                        }
                    }
                }
            });
        } else {
            // Clearing texts and the click handler keeps a recycled holder from showing or acting
            // on a previous row's session.
            holder.mDateTv.setText("");
            holder.mStatusTv.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_zhi_bo_section, parent, false));
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSectionTv)
        TextView mSectionTv;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.isFreeChapter)
        ImageView isFreeChapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //条目点击事件监听
    public interface OnItemClickListener {
        /**
         * Receives the tapped session's room id and student code with its status, which playing
         * passes only as 1 or 3.
         */
        void onItemClickListener(String room_id, String student_code, int status);
    }
}
