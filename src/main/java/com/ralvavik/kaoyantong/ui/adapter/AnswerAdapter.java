/*
 * Shows the options of one question and keeps which are selected on each OptionBean, the state
 * shared by every method here. A tap in onBindViewHolder changes those flags by the option's type,
 * then getAnswerList gathers the selected labels for the listener and the whole list is redrawn.
 * setData appends, so clearData must run before loading another question.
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
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.QuestionBean;
import com.ralvavik.kaoyantong.widgets.SelectorTextView;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<QuestionBean.OptionBean> mData;
    private OnItemClickListener<List<String>> onItemClickListener;

    public AnswerAdapter(Context context) {
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Used before a single-choice tap so at most one option stays selected; the click handler
     * notifies again afterwards.
     */
    private void clearSelector() {
        for (QuestionBean.OptionBean bean : mData) {
            bean.setSelector(false);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Labels come back in list order, e.g. options A, B, C with A and C selected give [A, C];
     * nothing selected gives an empty list.
     */
    public List<String> getAnswerList() {
        List<String> list = new ArrayList<>();
        for (QuestionBean.OptionBean bean : mData) {
            if (bean.isSelector())
                list.add(bean.getOption());
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, so new options follow any old ones unless clearData ran first.
     */
    public void setData(List<QuestionBean.OptionBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<List<String>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mSelectorTv.setText(mData.get(position).getOption());
        holder.mAnswerTv.setText(mData.get(position).getText());
        if (TextUtils.isEmpty(mData.get(position).getImg())) {
            holder.mAnswerImg.setVisibility(View.GONE);
        } else {
            holder.mAnswerImg.setVisibility(View.VISIBLE);
        }
        // The lambda captures this value; each click ends in notifyDataSetChanged, which rebinds
        // the row and refreshes it before the next tap.
        boolean selector = mData.get(position).isSelector();
        holder.mSelectorTv.setSelect(selector);
        final int type = mData.get(position).getType();
        holder.mSelectorTv.setOnClickListener(v -> {
            // Type 3 toggles only this option; type 0 clears all others first; any other type
            // changes no flag but still reaches the listener.
            if (type == 3) { //多选
                if (selector) {
                    mData.get(position).setSelector(false);
                } else {
                    mData.get(position).setSelector(true);
                }
            } else if (type == 0) {  //单选
                clearSelector();
                mData.get(position).setSelector(true);
            }
            // The listener is optional and gets the whole current selection, not just the tapped
            // option.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAnswerList(), position);
            }
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_question_seletor, parent, false));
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
