/*
 * Lists each reported question with its number, the user's answer, the correct answer and the
 * analysis text. Beans arrive through setData, which appends, and are read only in
 * onBindViewHolder; clearData empties the list before a reload.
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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AnswerReportTwoAdapter extends RecyclerView.Adapter<AnswerReportTwoAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<AnswerReportBean.QuestionBean> mData = new ArrayList<>();


    public AnswerReportTwoAdapter(Context context) {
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

    public void setData(List<AnswerReportBean.QuestionBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // MessageFormat turns position 0 into "1."; numbers from 1000 up are grouped by locale,
        // e.g. position 999 gives "1,000." in an English locale.
        holder.mNumTv.setText(MessageFormat.format("{0}.", position + 1));
        // StringUtils.join with "," turns [A, C] into "A,C"; a null value yields null, which
        // setText shows as empty.
        holder.mAnswerTv.setText(StringUtils.join(mData.get(position).getAnswer_user(),","));
        holder.mRightTv.setText(StringUtils.join(mData.get(position).getAnswer(),","));
        holder.mAnalysisTv.setText(mData.get(position).getAnalysis());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_answer_report_two, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mAnswerTv)
        TextView mAnswerTv;
        @BindView(R.id.mRightTv)
        TextView mRightTv;
        @BindView(R.id.mAnalysisTv)
        TextView mAnalysisTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
