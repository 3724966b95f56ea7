/*
 * Lists course exams in a RecyclerView, each row showing the exam name, a status and a divider.
 * Items arrive through setData and are removed by clearData, and both refresh every row. On bind,
 * the status value picks the label text, the selected state of label and icon, and the text color.
 * A click listener set before binding reports the bean and its position.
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
import com.ralvavik.kaoyantong.bean.CourseExamBean;

import java.util.ArrayList;
import java.util.List;

public class CourseExamAdapter extends RecyclerView.Adapter<CourseExamAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Optional, and it must be set before rows are bound, since the click handler is attached only
     * during binding.
     */
    private OnItemClickListener<CourseExamBean> onItemClickListener;
    private LayoutInflater mInflater;
    private List<CourseExamBean> mData;

    public CourseExamAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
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

    /**
     * Appends after the current items; call clearData first to replace them.
     */
    public void setData(List<CourseExamBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<CourseExamBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseExamBean bean = mData.get(position);
        holder.mNameTv.setText(bean.getName());

        // The last row hides its divider: with 3 items, position 2 hides it while 0 and 1 show it.
        // Both branches set visibility because recycled rows keep their old state, and the full
        // refresh after setData restores the divider on the row that used to be last.
        if (position == getItemCount() - 1) {
            holder.mLineView.setVisibility(View.GONE);
        } else {
            holder.mLineView.setVisibility(View.VISIBLE);
        }

        // Status 2 or above counts as done, while 0 and 1 fall to the not-done branch. Selected is
        // set on both label and icon so they change state together.
        if (bean.getStatus() > 1) {
            holder.mStatusTv.setText("已做");
            holder.mStatusTv.setSelected(true);
            holder.mStatusIconImg.setSelected(true);
            holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
        } else {
            holder.mStatusTv.setText("未做");
            holder.mStatusTv.setSelected(false);
            holder.mStatusIconImg.setSelected(false);
            holder.mStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(bean, position);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course_exam, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;
        @BindView(R.id.mStatusIconImg)
        ImageView mStatusIconImg;
        @BindView(R.id.mLineView)
        View mLineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
