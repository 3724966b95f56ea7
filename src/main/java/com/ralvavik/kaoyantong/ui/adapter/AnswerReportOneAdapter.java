/*
 * Shows one numbered cell per reported question, marking a cell selected when that question's
 * answer_result is 1. The list only grows through setData and empties through clearData, and cells
 * are numbered by position, not by any field of the bean.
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
import com.ralvavik.kaoyantong.bean.AnswerReportBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerReportOneAdapter extends RecyclerView.Adapter<AnswerReportOneAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<AnswerReportBean.QuestionBean> mData = new ArrayList<>();


    public AnswerReportOneAdapter(Context context) {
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
     * Appends, so reloading without clearData repeats the numbers after the old ones.
     */
    public void setData(List<AnswerReportBean.QuestionBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Numbers are 1-based: position 0 shows 1. Selection is set true or false each time, so a
        // recycled cell never keeps another row's state.
        holder.mNumTv.setText(String.valueOf(position + 1));
        holder.mNumTv.setSelected(mData.get(position).getAnswer_result() == 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_answer_report_one, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNumTv)
        TextView mNumTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
