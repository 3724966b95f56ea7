/*
 * Feeds a RecyclerView of share records, one row per record, showing the record's date and, for
 * rows with shares, a nested list filled by its own ShareCourseAdapter. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the same list position. setData appends to the shared list and clearData empties it. Each one
 * notifies the RecyclerView so the shown rows stay in step with the list.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.MyShareRecordBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MyShareRecordBean.RecordBean> mData;

    public MyShareAdapter(Context context) {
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

    @Override
    public int getItemViewType(int position) {
        // Only the first record can use the no-share row, and only when its is_have is 0. Every
        // other position, and a first record with any other value, uses type 1. The list is
        // non-empty whenever this runs, since positions stay below getItemCount.
        if (position == 0 && mData.get(0).getIs_have() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyShareRecordBean.RecordBean bean = mData.get(position);
        if (viewHolder instanceof NoShareHolder) {
            ((NoShareHolder) viewHolder).mDateTv.setText(MessageFormat.format("{0} 今天",
                    DateTimeUtils.getTime(bean.getTimestamp() * 1000L, new SimpleDateFormat("MM月dd日", Locale.CHINA))));
        } else if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Only the top row gets the 今天 suffix. Timestamps are taken as seconds and multiplied
            // by 1000, so 86400 becomes 86400000 ms before formatting.
            if (position == 0) {
                holder.mDateTv.setText(MessageFormat.format("{0} 今天",
                        DateTimeUtils.getTime(bean.getTimestamp() * 1000L, new SimpleDateFormat("MM月dd日", Locale.CHINA))));
            } else {
                holder.mDateTv.setText(DateTimeUtils.getTime(bean.getTimestamp() * 1000L, new SimpleDateFormat("MM月dd日", Locale.CHINA)));
            }
            // A new inner adapter is made on each bind, so a recycled holder drops the previous
            // record's course list.
            ShareCourseAdapter adapter = new ShareCourseAdapter(mContext);
            holder.mRecyclerView.setAdapter(adapter);
            adapter.setDataList(bean.getList());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NoShareHolder(mInflater.inflate(R.layout.item_no_share, parent, false));
        }
        return new ViewHolder(mInflater.inflate(R.layout.item_my_share_list, parent, false));
    }


    public void setData(List<MyShareRecordBean.RecordBean> list) {
        // The inserted range starts at the old size: with 3 rows held and 2 added, positions 3 and
        // 4 are announced.
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs after bind so that mRecyclerView is already set. The holder is an inner
            // class, which lets it reach the outer mContext.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    public class NoShareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDateTv)
        TextView mDateTv;

        public NoShareHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
