/*
 * Shows parent entries as collapsible rows, each with a title, a question count and a hidden
 * nested list of its children filled by WrongQuestionChildAdapter. Tapping a row opens or closes
 * it, and the switch image's selected state serves as the open flag. setData appends to the owned
 * list and clearData empties it, and both refresh every row.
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
import com.ralvavik.kaoyantong.bean.WrongQuestionParentBean;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class WrongQuestionBookAdapter extends RecyclerView.Adapter<WrongQuestionBookAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private Context mContext;
    private List<WrongQuestionParentBean> mData;

    public WrongQuestionBookAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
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

    public void setData(List<WrongQuestionParentBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        WrongQuestionParentBean bean = mData.get(position);

        holder.mTitleTv.setText(bean.getContent());
        // The count comes from getStem_num, not from the number of children, so the two can
        // differ.
        holder.mNumTv.setText(MessageFormat.format("本项共计{0}题", bean.getStem_num()));

        // Every bind resets the row to closed, because a recycled holder may still be open from
        // another row; a notifyDataSetChanged also closes any open rows.
        holder.mSwitchImg.setSelected(false);
        holder.mMyRecyclerView.setVisibility(View.GONE);
        // Each bind uses a fresh child adapter that holds only this row's children.
        WrongQuestionChildAdapter adapter = new WrongQuestionChildAdapter(mContext);
        holder.mMyRecyclerView.setAdapter(adapter);

        // The click listener captures this list, so the tap check uses this row's children.
        List item = bean.getChildren_knowledge();

        adapter.setData(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the switch image is the only record of whether the row is
                // open.
                if (holder.mSwitchImg.isSelected()) {
                    holder.mSwitchImg.setSelected(false);
                    holder.mMyRecyclerView.setVisibility(View.GONE);
                } else {
                    // A row with no children never opens; a toast is shown instead.
                    if (item.size() > 0) {
                        holder.mSwitchImg.setSelected(true);
                        holder.mMyRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("暂无题目");
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_wrong_knowledge_parent, parent,
                false));
    }


    /**
     * Inner rather than static, so the constructor can read mContext for the layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSwitchImg)
        ImageView mSwitchImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mMyRecyclerView)
        MyRecyclerView mMyRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, while the adapter is replaced on each
            // bind.
            mMyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
