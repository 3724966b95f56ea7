/*
 * Shows saved addresses as rows with name, phone, a badge for the default address and the combined
 * address text, and passes row taps to an optional listener. setData keeps the caller's list
 * object instead of copying into its own, so the adapter and the caller share one list. Later
 * changes through either side, including clearData, act on that same object. ViewHolder binds its
 * views through ButterKnife, and onBindViewHolder fills them for each row.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.AddressBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<AddressBean> mListBean;
    private OnItemClickListener<AddressBean> onItemClickListener;

    public AddressListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListBean = new ArrayList<>();
    }

    public void clearData() {
        mListBean.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<AddressBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Keeps the given list object itself, so the adapter shows and clears whatever that list
     * holds; a null list makes getItemCount throw on the next layout pass.
     */
    public void setData(List<AddressBean> list) {
        this.mListBean = list;
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mPhoneTv)
        TextView mPhoneTv;
        @BindView(R.id.isDefaultTv)
        TextView isDefaultTv;
        @BindView(R.id.mDetailTv)
        TextView mDetailTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressBean bean = mListBean.get(position);
        // Set on each bind because holders are reused; the lambda captures this row's bean and its
        // bind-time position, and does nothing while no listener is registered.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
        holder.mNameTv.setText(bean.getName());
        holder.mPhoneTv.setText(bean.getMobile());
        // Only an is_default value of 1 shows the badge; any other value, such as 0 or 2, hides it
        // with GONE so the row leaves no space for it.
        if (bean.getIs_default() == 1) {
            holder.isDefaultTv.setVisibility(View.VISIBLE);
        } else {
            holder.isDefaultTv.setVisibility(View.GONE);
        }
        // The pattern joins the two parts with nothing between them, so "A" and "B" give "AB"; a
        // null argument appears as the text null.
        holder.mDetailTv.setText(MessageFormat.format("{0}{1}", bean.getAddress_text(), bean.getAddress_details()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_address, parent, false));
    }
}
