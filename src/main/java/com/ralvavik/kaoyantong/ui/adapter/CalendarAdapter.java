/*
 * Shows DayBean days, each with a week label, a date and a course marker, and keeps one selected
 * day. The selection is stored in each bean's today flag. During binding, a flagged date is set
 * selected and white, an unflagged date is set unselected and grey, and the marker's selected
 * state follows isHasCourse. A tap, when a listener is set, clears every flag, sets the tapped
 * one, and then reports the bean and its position to the OnItemClickListener.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.DayBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<DayBean> mData;
    private Context mContext;
    private OnItemClickListener<DayBean> onItemClickListener;

    public CalendarAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    //清除选中
    private void clearSelect() {
        // Only flags that are currently true are flipped. The whole list is redrawn because the
        // previously selected position is not recorded.
        for (DayBean bean : mData) {
            if (bean.isToday()) bean.setToday(false);
        }
        notifyDataSetChanged();
    }

    //刷新
    private void refresh(int position) {
        // Runs after clearSelect, so exactly one bean ends up flagged. For example, tapping
        // position 3 while position 5 was flagged leaves only 3 flagged.
        mData.get(position).setToday(true);
        notifyItemChanged(position);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<DayBean> data) {
        // Appends to the existing days; call clearData first to replace them.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DayBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DayBean mBean = mData.get(position);
        holder.mWeekTv.setText(mBean.getNum());
        holder.mDateTv.setText(mBean.getDay());
        // isToday serves as the selection flag. Both branches set the selected state and the
        // color, so a recycled row never keeps the previous row's look.
        if (mBean.isToday()) {
            holder.mDateTv.setSelected(true);
            holder.mDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        } else {
            holder.mDateTv.setSelected(false);
            holder.mDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));

        }
        // Only the selected state is set here; how the marker looks then depends on the view's own
        // drawable.
        if (mBean.isHasCourse()) {
            holder.mHasCourse.setSelected(true);
        } else {
            holder.mHasCourse.setSelected(false);
        }
        // Click handlers are attached only if a listener was set before this row was bound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flags are updated before the listener runs, so the listener sees the
                    // tapped bean already marked as selected.
                    clearSelect();
                    refresh(position);
                    onItemClickListener.onItemClick(mBean, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mWeekTv)
        TextView mWeekTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mHasCourse)
        View mHasCourse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
