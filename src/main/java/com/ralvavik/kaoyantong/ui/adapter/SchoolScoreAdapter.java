/*
 * Shows score records in a RecyclerView, one row per record, with five text fields filled from the
 * record at that position. setData appends records to the held list and redraws every row.
 * onCreateViewHolder inflates the score row layout and its ViewHolder binds the five views by id,
 * and onBindViewHolder then copies the record's year, English score, comprehensive score, total
 * score and profession into them.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.SchoolScoreBean;

import java.util.ArrayList;
import java.util.List;

public class SchoolScoreAdapter extends RecyclerView.Adapter<SchoolScoreAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SchoolScoreBean> mData;

    public SchoolScoreAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the existing records rather than replacing them; this adapter has no method to
     * clear them, so calling it twice with the same list shows each record twice.
     */
    public void setData(List<SchoolScoreBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field is set on each bind, so a recycled row never keeps text from the record it
        // showed before.
        SchoolScoreBean bean = mData.get(position);
        holder.mYearTv.setText(bean.getYear());
        holder.mEnglishTv.setText(bean.getEnglish_score());
        holder.mSyntheticalTv.setText(bean.getColligate_score());
        holder.mTotalTv.setText(bean.getTotal_score());
        holder.mMajorTv.setText(bean.getProfession());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_score, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mYearTv)
        TextView mYearTv;
        @BindView(R.id.mEnglishTv)
        TextView mEnglishTv;
        @BindView(R.id.mSyntheticalTv)
        TextView mSyntheticalTv;
        @BindView(R.id.mTotalTv)
        TextView mTotalTv;
        @BindView(R.id.mMajorTv)
        TextView mMajorTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
