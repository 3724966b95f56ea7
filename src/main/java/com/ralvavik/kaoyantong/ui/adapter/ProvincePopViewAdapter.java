/*
 * Lists ProvinceBean names as selectable rows, with the selected flag kept on each bean.
 * setSelected clears any flagged bean, flags the bean at pos and rebinds the whole list.
 * onBindViewHolder turns each flag into the view's selected state and text color. Row clicks pass
 * the bean and its current adapter position to the listener.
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
import com.ralvavik.kaoyantong.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class ProvincePopViewAdapter extends RecyclerView.Adapter<ProvincePopViewAdapter.ViewHolder>{
    private Context mContext;
    private List<ProvinceBean> mData;           //数据集合
    private LayoutInflater mInflater;
    private OnItemClickListener<ProvinceBean> onItemClickListener;


    //构造方法
    public ProvincePopViewAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    //暴露接口，设置数据源
    public void addData(List<ProvinceBean> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    // 清空数据
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ProvinceBean> listener){
        this.onItemClickListener = listener;
    }

    //清空状态
    public void clearSelected() {
        // Each bean found flagged triggers a full notifyDataSetChanged; when nothing is flagged,
        // this loop issues no notify.
        for (ProvinceBean bean : mData) {
            if(bean.isSelected()){
                bean.setSelected(false);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * pos must lie in 0 to size-1 or mData.get throws IndexOutOfBoundsException. The full notify
     * that follows redraws both the old and the new selection.
     */
    public void setSelected(int pos) {
        clearSelected();
        mData.get(pos).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Using the position as the id means a row's id changes whenever its position changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    //返回数据集合的长度
    @Override
    public int getItemCount() {
        return mData.size();
    }

    //绑定数据并显示在视图中
    @Override
    public void onBindViewHolder(@NonNull ProvincePopViewAdapter.ViewHolder holder, int position) {
        ProvinceBean bean = mData.get(position);
        holder.mNameTv.setText(bean.getName());
        // Both branches reset the selected state and the color so that recycled holders drop the
        // state of their previous row.
        if(bean.isSelected()){
            holder.mNameTv.setSelected(true);
            holder.mNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            holder.mNameTv.setSelected(false);
            holder.mNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_8c98b3));
        }
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(bean,holder.getAdapterPosition()));
        }
    }

    //创建新视图
    @NonNull
    @Override
    public ProvincePopViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //返回ViewHolder对象，然后在ViewHolder对象中缓存一个完整的Item视图，避免下一次使用之前重复FindView
        return new ViewHolder(mInflater.inflate(R.layout.item_province_view, parent, false));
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
