/*
 * Shows PropertyBean names as selectable rows. The selected flag is stored on each bean, not in
 * the adapter. setSelected clears every flagged bean and then flags one, so afterwards exactly one
 * row is selected. onBindViewHolder turns that flag into the view's selected state and text color,
 * and getSelectDataList collects the flagged beans for the caller. addData loads rows by replacing
 * the list with a copy.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.PropertyBean;

import java.util.ArrayList;
import java.util.List;

public class PropertyPopViewAdapter extends RecyclerView.Adapter<PropertyPopViewAdapter.ViewHolder>{
    private Context mContext;
    private List<PropertyBean> mData;           //数据集合
    private LayoutInflater mInflater;
    private OnItemClickListener<PropertyBean> onItemClickListener;


    //构造方法
    public PropertyPopViewAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    //暴露接口，设置数据源
    public void addData(List<PropertyBean> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    // 清空数据
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    //清空状态
    public void clearSelected() {
        // Each cleared index is notified on its own, so only rows that lose the flag are rebound.
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).isSelected()){
                mData.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
    }

    //返回数据集合的长度
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns a new list in display order, which is empty when no bean is flagged.
     */
    public List<PropertyBean> getSelectDataList() {
        List<PropertyBean> datas = new ArrayList<>();
        for (PropertyBean bean : mData) {
            if(bean.isSelected()){
                datas.add(bean);
            }
        }
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener<PropertyBean> listener){
        this.onItemClickListener = listener;
    }

    /**
     * pos must lie in 0 to size-1 or mData.get throws IndexOutOfBoundsException. For example, with
     * row 2 selected, setSelected(4) unflags and notifies row 2, then flags and notifies row 4.
     */
    public void setSelected(int pos) {
        clearSelected();
        mData.get(pos).setSelected(true);
        notifyItemChanged(pos);
    }

    //绑定数据并显示在视图中
    @Override
    public void onBindViewHolder(@NonNull PropertyPopViewAdapter.ViewHolder holder, int position) {
        PropertyBean bean = mData.get(position);
        holder.mNameTv.setText(bean.getName());
        // Both branches set the selected state and the color because a recycled holder keeps
        // whatever its previous row left.
        if(bean.isSelected()){
            holder.mNameTv.setSelected(true);
            holder.mNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            holder.mNameTv.setSelected(false);
            holder.mNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_8c98b3));
        }
        if(onItemClickListener!=null){
            // The listener gets the bean plus getAdapterPosition read at click time; when no
            // listener is set, no click handler is attached during this bind.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(bean,holder.getAdapterPosition()));
        }
    }

    //创建新视图
    @NonNull
    @Override
    public PropertyPopViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //返回ViewHolder对象，然后在ViewHolder对象中缓存一个完整的Item视图，避免下一次使用之前重复FindView
        return new ViewHolder(mInflater.inflate(R.layout.item_school_property, parent, false));
    }

    //持有item布局中的控件引用
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
