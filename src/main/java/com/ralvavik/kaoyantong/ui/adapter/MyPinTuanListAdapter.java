/*
 * Shows PinTuanCourseBean entries, with a live countdown for entries that are still open. Each
 * bind fills the cover and title and then branches on status. Status 0 starts a one-second
 * CountDownTimer toward end_time when that moment is still ahead, and any other status shows the
 * finished state. Every started timer is stored both on its ViewHolder and in mTimerList, so a
 * rebind can cancel the holder's old timer and clearData can cancel all of them.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.PinTuanCourseBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPinTuanListAdapter extends RecyclerView.Adapter<MyPinTuanListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PinTuanCourseBean> mData;
    /**
     * Holds every timer started by onBindViewHolder that was not removed at a rebind. clearData
     * cancels all of them and empties the list.
     */
    private List<CountDownTimer> mTimerList;
    private OnItemClickListener<PinTuanCourseBean> onItemClickListener;

    public MyPinTuanListAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(this.mContext);
        mTimerList = new ArrayList<>();

    }

    /**
     * Appends rather than replaces, so clearData must run first to start over.
     */
    public void setData(List<PinTuanCourseBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        // Timers are cancelled before the list is dropped; otherwise they would keep ticking and
        // writing into recycled row views.
        for (CountDownTimer count : mTimerList) {
            if (count != null) {
                count.cancel();
            }
        }
        mTimerList.clear();
        notifyDataSetChanged();
    }

    /**
     * Turns milliseconds into zero-padded H:M:S text, and hours are not wrapped at 24. For
     * example, 3,725,000 ms gives 3725 s and 62 min, so hour 1, minute 2, second 5, and the result
     * is 01:02:05. 100 hours gives three hour digits.
     */
    public String formatTime(long time) {
        long seconds = time / 1000;
        long minute = seconds / 60;
        int hour = (int) (minute / 60);
        int minuteRemainder = (int) (minute % 60);
        int secondRemainder = (int) (seconds % 60);
        // Each of the three parts gets a leading 0 only when it is below 10, and these nested
        // branches spell out every case.
        if (hour < 10) {
            if (minuteRemainder < 10) {
                if (secondRemainder < 10) {
                    return "0" + hour + ":0" + minuteRemainder + ":0" + secondRemainder;
                } else {
                    return "0" + hour + ":0" + minuteRemainder + ":" + secondRemainder;
                }
            } else {
                if (secondRemainder < 10) {
                    return "0" + hour + ":" + minuteRemainder + ":0" + secondRemainder;
                } else {
                    return "0" + hour + ":" + minuteRemainder + ":" + secondRemainder;
                }
            }
        } else {
            if (minuteRemainder < 10) {
                if (secondRemainder < 10) {
                    return hour + ":0" + minuteRemainder + ":0" + secondRemainder;
                } else {
                    return hour + ":0" + minuteRemainder + ":" + secondRemainder;
                }
            } else {
                if (secondRemainder < 10) {
                    return hour + ":" + minuteRemainder + ":0" + secondRemainder;
                } else {
                    return hour + ":" + minuteRemainder + ":" + secondRemainder;
                }
            }
        }

    }


    public void setOnItemClickListener(OnItemClickListener<PinTuanCourseBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_my_pin_tuan_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PinTuanCourseBean mBean = mData.get(position);
        // A recycled holder may still own a timer from its previous row. Cancelling it stops that
        // countdown from overwriting this row's time text.
        if (holder.timer != null) {
            holder.timer.cancel();
            mTimerList.remove(holder.timer);
        }
        if (mBean.getCourse_info() != null) {
            PinTuanCourseBean.CourseInfoBean course_info = mBean.getCourse_info();
            // Loading is skipped for an empty image path.
            if (!course_info.getCourse_image().isEmpty()) {
                GlideUtils.loadImageView(mContext, holder.mCoverImg,mBean.getCourse_info().getCourse_image());
            }
            holder.mTitleTv.setText(course_info.getCourse_name());
        }
        if (mBean.getStatus() == 0) {
            holder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
            holder.mStatusTv.setText("距离拼团结束还有");
            holder.mButtonTv.setText("邀请好友");
            holder.mButtonTv.setSelected(true);
            long nowTime = System.currentTimeMillis();
            // end_time is in seconds. Casting to long before multiplying by 1000 keeps the
            // millisecond value from overflowing int.
            if ((long) mBean.getEnd_time() * 1000 > nowTime) {
                holder.mTimeTv.setVisibility(View.VISIBLE);
                long residueTime = (long) mBean.getEnd_time() * 1000 - nowTime;

                // Ticks every 1000 ms with the remaining time. onFinish switches the row to the
                // ended text once the end is reached.
                CountDownTimer timer = new CountDownTimer(residueTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.mTimeTv.setText(formatTime(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        holder.mTimeTv.setVisibility(View.GONE);
                        holder.mStatusTv.setText("拼团结束");
                    }
                };
                mTimerList.add(timer);
                holder.timer = timer;
                timer.start();

            } else {
                holder.mTimeTv.setVisibility(View.GONE);
                holder.mStatusTv.setText("拼团结束");
            }
        } else {
            // Any status other than 0 shows the success state and hides both countdown views. It
            // also clears the selected state that the status 0 branch sets on the button.
            holder.mPinTuanStatusTv.setVisibility(View.GONE);
            holder.mTimeTv.setVisibility(View.GONE);
            holder.mStatusTv.setText("拼团成功");
            holder.mButtonTv.setText("查看课程");
            holder.mButtonTv.setSelected(false);
        }

        // Registered again on every bind, so the button reports the bean and position of the row
        // it now shows.
        holder.mButtonTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mBean, position);
                }
            }
        });

    }


    /**
     * Not static, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mButtonTv)
        TextView mButtonTv;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;
        @BindView(R.id.mPinTuanStatusTv)
        TextView mPinTuanStatusTv;
        @BindView(R.id.mTimeTv)
        TextView mTimeTv;
        /**
         * The countdown currently driving mTimeTv, or null if none was ever started for this
         * holder. It may still point to a timer that has been cancelled.
         */
        CountDownTimer timer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
