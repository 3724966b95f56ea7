/*
 * Shows one question per row from a list of AnswerBean: its number out of the total, its text, a
 * type label and a nested list of options. Each bind builds a fresh AnswerAdapter for the row's
 * inner RecyclerView and fills it with the options of the bean's first question entry. When a
 * listener is set, option clicks are forwarded outward with the question's row position. setData
 * swaps in the caller's list, and getCurrentCourseBean reads from that same list. The listener
 * must be set before rows are bound for it to reach them.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private Context context;
    /**
     * setData replaces this reference instead of copying, so clearData empties whatever list the
     * caller last passed in.
     */
    private List<AnswerBean> mListBean;

    public ViewPagerAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListBean = new ArrayList<>();
    }

    public void clearData() {
        mListBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
     */
    public AnswerBean getCurrentCourseBean(int position) {
        return mListBean.get(position);
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public void setData(List<AnswerBean> beans) {
        mListBean = beans;
        notifyDataSetChanged();
    }

    private OnItemClickListener<List<String>> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<List<String>> listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AnswerBean bean = mListBean.get(position);

        // Numbers are shown 1-based: the first of 12 rows displays 1 beside a total of 12.
        holder.mPositionTv.setText(String.valueOf(position + 1));
        holder.mTotalTv.setText(String.valueOf(getItemCount()));
        holder.mQuestionTv.setText(bean.getContent());

        // Only types 0 and 3 set a label; for any other type mStatusTv keeps the text it already
        // had.
        if (bean.getType() == 0) {
            holder.mStatusTv.setText("(单项选择)");
        } else if (bean.getType() == 3) {
            holder.mStatusTv.setText("(多项选择)");
        }


        // A new inner adapter on every bind drops options left from a previous question on this
        // recycled holder.
        AnswerAdapter mAdapter = new AnswerAdapter(context);
        holder.mRecyclerView.setAdapter(mAdapter);

        // Only the first element of getQuestion() supplies options; an empty list leaves the inner
        // list without rows.
        if (bean.getQuestion().size() > 0)
            mAdapter.setData(bean.getQuestion().get(0).getOption());

        if (onItemClickListener != null)
            mAdapter.setOnItemClickListener(new OnItemClickListener<List<String>>() {
                @Override
                public void onItemClick(List<String> data, int pos) {
                    // The inner pos is discarded and the outer row position is passed with the
                    // data the inner adapter reports, so the listener learns which question was
                    // answered.
                    onItemClickListener.onItemClick(data, position);
                }
            });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_question, parent, false));
    }

    /**
     * Not static, so the constructor can use the adapter's context when building the layout
     * manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mPositionTv)
        TextView mPositionTv;
        @BindView(R.id.mTotalTv)
        TextView mTotalTv;
        @BindView(R.id.mQuestionTv)
        TextView mQuestionTv;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the inner list does not scroll by itself inside the outer
            // one.
            mRecyclerView.setNestedScrollingEnabled(false);
        }

    }
}
