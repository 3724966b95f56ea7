/*
 * Shows a list of wrong-question topics, one row each with the topic text and its question count,
 * and opens the question list for a topic when its row is tapped. Callers add rows with setData,
 * which appends, and empty the list with clearData; both redraw the whole list. Each tap passes
 * the topic's id and its category id to the next screen as strings.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.WrongQuestionChildBean;
import com.ralvavik.kaoyantong.ui.activity.question.WrongQuestionListActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 错题专项Adapter
 */
public class WrongQuestionChildAdapter extends RecyclerView.Adapter<WrongQuestionChildAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Backing rows in display order, changed only through setData and clearData, so its size is
     * always the row count.
     */
    private List<WrongQuestionChildBean> mData;
    private Context mContext;


    public WrongQuestionChildAdapter(Context context) {
        mContext = context;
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
     * Appends rather than replaces, so passing the same page twice shows its rows twice; call
     * clearData first to start a fresh list.
     */
    public void setData(List<WrongQuestionChildBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_wrong_question_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WrongQuestionChildBean mBean = mData.get(position);
        holder.mTitleTv.setText(mBean.getContent());
        holder.mNumTv.setText(MessageFormat.format("本题共计{0}题", mBean.getStem_num()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext launches the activity, so it must be a context that can start
                // activities.
                Intent intent = new Intent(mContext, WrongQuestionListActivity.class);
                // String.valueOf turns both ids into String extras, so the receiving screen has to
                // read them as strings.
                intent.putExtra("knowledge_id",String.valueOf(mBean.getId())); // 对应知识点id
                intent.putExtra("category_id",String.valueOf(mBean.getCategory_id())); // 对应题库id
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mDoTv)
        TextView mDoTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
