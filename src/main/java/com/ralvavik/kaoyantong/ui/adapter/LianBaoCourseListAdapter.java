/*
 * Lists the courses of one group with a name, category, discounted price and a selector for
 * courses not yet bought. Tapping the selector flips the selected flag stored on the course bean,
 * tells the listener, then redraws every row so the selectors match the beans. The listener set
 * through setOnItemClick should be in place before rows bind, since the tap handler is only
 * attached when it is non-null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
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
import com.ralvavik.kaoyantong.bean.LianBaoCourseBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LianBaoCourseListAdapter extends RecyclerView.Adapter<LianBaoCourseListAdapter.ViewHolder> {

    private Context mContext;
    private List<LianBaoCourseBean.CourseBean> mData;
    private LayoutInflater mInflater;
    private LianBaoCourseListAdapter.OnItemClick onItemClick;

    public LianBaoCourseListAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        this.mInflater = LayoutInflater.from(mContext);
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
     * Appends to the current rows; call clearData first when a full replace is needed.
     */
    public void setDataList(List<LianBaoCourseBean.CourseBean> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClick(LianBaoCourseListAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LianBaoCourseBean.CourseBean mBean = mData.get(position);
        holder.mTypeTv.setText(mBean.getCategory_info().getName());
        holder.mPriceTv.setText(MessageFormat.format("¥{0}", mBean.getDiscount_price()));

        // A bought course (is_buy equal to 1) gets the "（已购）" suffix and loses its selector, so it
        // cannot be chosen; any other value shows the selector.
        if (mBean.getIs_buy() == 1) {
            holder.mNameTv.setText(MessageFormat.format("{0}（已购）", mBean.getCourse_name()));
            holder.mSelectorTv.setVisibility(View.GONE);
        } else {
            holder.mNameTv.setText(mBean.getCourse_name());
            holder.mSelectorTv.setVisibility(View.VISIBLE);
        }
        // The selector's drawn state always follows the bean's flag, which also resets state left
        // on recycled holders.
        holder.mSelectorTv.setSelected(mBean.isSelect());

        // Only the last row hides its divider, keeping its space with INVISIBLE; with three
        // courses, position 2 hides it and positions 0 and 1 show it.
        if (position == mData.size() - 1) {
            holder.mLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        // The click handler is attached only when a listener exists at bind time, so one set later
        // takes effect from the next rebind.
        if (onItemClick != null) {
            holder.mSelectorTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the callback so the listener sees the new state,
                    // and notifyDataSetChanged then rebinds the rows to redraw the selector.
                    mBean.setSelect(!mBean.isSelect());
                    onItemClick.onChooseClick();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_lian_bao_course_list, parent, false));
    }

    public interface OnItemClick {
        void onChooseClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mTypeTv)
        TextView mTypeTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mSelectorTv)
        ImageView mSelectorTv;
        @BindView(R.id.mLine)
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
