/*
 * Lists provinces by name, marks the selected one, and forwards row taps to an optional listener.
 * Selection lives in each ProvinceBean's selected flag rather than in the adapter.
 * selected(position) leaves only the chosen bean flagged before redrawing. setDataList appends and
 * clearData empties, and each is followed by a full redraw.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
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
import com.ralvavik.kaoyantong.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class AddressCitySelectAdapter extends RecyclerView.Adapter<AddressCitySelectAdapter.ViewHolder> {
    private List<ProvinceBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener<ProvinceBean> onItemClickListener;

    public AddressCitySelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the existing rows; call clearData first to replace them.
     */
    public void setDataList(List<ProvinceBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears every flag and then sets one, so after selected(2) only the third row shows its mark.
     * position must be from 0 to size minus one or get throws IndexOutOfBoundsException. addAll
     * copied the caller's bean references, so the caller sees these flag changes too.
     */
    public void selected(int position){
        for(ProvinceBean bean : mData){
            bean.setSelected(false);
        }
        mData.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ProvinceBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        ProvinceBean bean = mData.get(i);
        holder.mNameTv.setText(bean.getName());
        // Both branches set visibility because holders are reused; INVISIBLE keeps the mark's
        // space so names stay aligned across rows.
        if (bean.isSelected()) {
            holder.mSelectorTv.setVisibility(View.VISIBLE);
        }else {
            holder.mSelectorTv.setVisibility(View.INVISIBLE);
        }
        // A tap does not change selection; only selected moves the mark, and the listener receives
        // the bean and its bind-time position.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(bean,i);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_address_city_select, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv) TextView mNameTv;
        @BindView(R.id.mSelectorTv) ImageView mSelectorTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
