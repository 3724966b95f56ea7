/*
 * Shows PinTuanPopViewAdapter rows, one per PinTuanListBean. Each row has a horizontal nested list
 * of the bean's user_member entries, a label with the vacancy count, and a button that reports the
 * bean to a listener. addData replaces the whole list and clearData empties it; RecyclerView then
 * calls onCreateViewHolder and onBindViewHolder for each visible row. The listener is read during
 * binding, so it must be set before rows are bound for their buttons to respond.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.PinTuanListBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PinTuanPopViewAdapter extends RecyclerView.Adapter<PinTuanPopViewAdapter.ViewHolder>{
    private Context mContext;
    private List<PinTuanListBean> mData;           //数据集合
    private LayoutInflater mInflater;
    private OnItemClickListener<PinTuanListBean> onItemClickListener;


    //构造方法
    public PinTuanPopViewAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    //暴露接口，设置数据源
    public void addData(List<PinTuanListBean> data) {
        // Replaces the rows with a copy of data rather than appending. Later changes to the
        // caller's list do not reach the adapter, and clearData never empties the caller's list.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    // 清空数据
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    //返回数据集合的长度
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<PinTuanListBean> listener){
        this.onItemClickListener = listener;
    }

    //绑定数据并显示在视图中
    @Override
    public void onBindViewHolder(@NonNull PinTuanPopViewAdapter.ViewHolder holder, int position) {
        PinTuanListBean bean = mData.get(position);
        // The click reports getAdapterPosition taken at click time, so the index still matches the
        // row after items above it shift.
        if(onItemClickListener!=null){
            holder.mPinTuanBtn.setOnClickListener(v -> onItemClickListener.onItemClick(bean,holder.getAdapterPosition()));
        }
        // A new CanTuanListAdapter is built on every bind, so a recycled holder never keeps member
        // items from the row it showed before.
        CanTuanListAdapter listAdapter = new CanTuanListAdapter(mContext);
        holder.mRecyclerView.setAdapter(listAdapter);
        listAdapter.setData(bean.getUser_member());
        // MessageFormat places the vacancy number in the {0} slot of the label text.
        holder.mNumTv.setText(MessageFormat.format("还差{0}人拼团成功", bean.getVacancy_number()));
    }

    //创建新视图
    @NonNull
    @Override
    public PinTuanPopViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //返回ViewHolder对象，然后在ViewHolder对象中缓存一个完整的Item视图，避免下一次使用之前重复FindView
        return new ViewHolder(mInflater.inflate(R.layout.join_pin_tuan_popup_window_list, parent, false));
    }

    //持有item布局中的控件引用
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are not private so the binding class can assign them from outside.
         */
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mPinTuanBtn)
        Button mPinTuanBtn;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ViewHolder is an inner class so it can read the outer mContext. The horizontal
            // layout manager is set once per holder here instead of on every bind.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
