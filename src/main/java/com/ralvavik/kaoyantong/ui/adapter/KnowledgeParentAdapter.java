/*
 * Shows top-level knowledge groups as expandable rows, each carrying a nested list of child points
 * drawn by KnowledgeChildAdapter. Binding fills the title, count, percentage and a done or
 * not-done status, then builds a fresh child adapter for the row and starts it collapsed. Tapping
 * a row toggles the nested list, using the selected state of the switch image as the expanded
 * flag, and refuses to expand a group without children. setData appends and clearData empties, and
 * both refresh every row.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.KnowledgeChildBean;
import com.ralvavik.kaoyantong.bean.KnowledgeParentBean;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeParentAdapter extends RecyclerView.Adapter<KnowledgeParentAdapter.ViewHolder> {

    private Context mContext;
    private List<KnowledgeParentBean> mData;
    private LayoutInflater mInflater;

    public KnowledgeParentAdapter(Context context) {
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
     * Appends to the current rows; call clearData first to replace the list.
     */
    public void setData(List<KnowledgeParentBean> knowledgeList) {
        mData.addAll(knowledgeList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KnowledgeParentBean mBean = mData.get(position);
        holder.mTitleTv.setText(mBean.getContent());
        holder.mNumTv.setText(MessageFormat.format("本项共计{0}题", mBean.getStem_num()));
        double percent = mBean.getCompletion_rate();
        holder.mPercentTv.setText(MessageFormat.format("{0}%", percent));
        // Any completion above zero counts as practised, so 0.5 shows "已刷题" and exactly 0 shows
        // "未刷题".
        if (percent > 0) {
            holder.mStatusTv.setText("已刷题");
        } else {
            holder.mStatusTv.setText("未刷题");
        }

        // Holders are recycled, so the expanded state of a previous row is reset here and every
        // freshly bound row starts collapsed with the switch unselected.
        holder.mSwitchImg.setSelected(false);
        holder.mMyRecyclerView.setVisibility(View.GONE);
        // A new child adapter per bind keeps child rows from the holder's previous position out of
        // this row.
        KnowledgeChildAdapter mAdapter = new KnowledgeChildAdapter(mContext);
        holder.mMyRecyclerView.setAdapter(mAdapter);
        List<KnowledgeChildBean> mItems = mBean.getChildren_knowledge();
        // The children list must be non-null, since setData calls addAll on it.
        mAdapter.setData(mItems);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch image's selected state is the only record of whether this row is
                // open.
                if (holder.mSwitchImg.isSelected()) {
                    holder.mSwitchImg.setSelected(false);
                    holder.mMyRecyclerView.setVisibility(View.GONE);
                } else {
                    if (mItems.size() > 0) {
                        holder.mSwitchImg.setSelected(true);
                        holder.mMyRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // A group with no children stays collapsed and shows a toast instead.
                        ToastUtils.showToast("暂无题目");
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public KnowledgeParentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_knowledge_parent, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSwitchImg)
        ImageView mSwitchImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPercentTv)
        TextView mPercentTv;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;
        @BindView(R.id.mMyRecyclerView)
        MyRecyclerView mMyRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder here, because the nested list is reused
            // across binds and only its adapter changes.
            mMyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
