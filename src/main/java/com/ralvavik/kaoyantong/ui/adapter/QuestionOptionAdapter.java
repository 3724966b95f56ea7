/*
 * Lists the answer options of one question. Each row shows the option label in a SelectorTextView,
 * the option text, and an image view that is shown only when the option has an image path. Options
 * are appended with setData and removed with clearData, each followed by a full refresh. There is
 * no footer row, so the row count equals the option count.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.ralvavik.kaoyantong.bean.QuestionDetailBean;
import com.ralvavik.kaoyantong.widgets.SelectorTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionOptionAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<QuestionDetailBean.QuestionsBean.OptionBean> mData;

    public QuestionOptionAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Adds to the existing options, so call clearData first when switching questions or the old
     * options stay.
     */
    public void setData(List<QuestionDetailBean.QuestionsBean.OptionBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mSelectorTv.setText(mData.get(position).getOption());
        holder.mAnswerTv.setText(mData.get(position).getText());
        // Visibility is set in both branches because recycled holders keep the state of the option
        // they showed before.
        if (TextUtils.isEmpty(mData.get(position).getImg())) {
            holder.mAnswerImg.setVisibility(View.GONE);
        } else {
            holder.mAnswerImg.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, since getItemViewType is not overridden.
        return new ViewHolder(mInflater.inflate(R.layout.item_question_option, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSelectorTv)
        SelectorTextView mSelectorTv;
        @BindView(R.id.mAnswerTv)
        TextView mAnswerTv;
        @BindView(R.id.mAnswerImg)
        ImageView mAnswerImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
