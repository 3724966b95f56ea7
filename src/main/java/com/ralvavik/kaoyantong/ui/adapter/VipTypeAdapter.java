/*
 * Lists membership cards by name and discounted price and keeps a single selection through each
 * bean's select flag. A tap marks that card selected, unmarks every other card, redraws all rows
 * and then passes the card and its position to the listener. The public clearSelect() unmarks all
 * cards. Selection is stored in the beans themselves, so it stays in the list the caller passed to
 * setData.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class VipTypeAdapter extends RecyclerView.Adapter<VipTypeAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private Context context;
    /**
     * Holds the caller's list itself, so select flags written here are visible to the caller.
     */
    private List<MemberCardBean> mListBean;

    public VipTypeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListBean = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public void setData(List<MemberCardBean> beans) {
        mListBean = beans;
        notifyDataSetChanged();
    }


    private OnItemClickListener<MemberCardBean> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<MemberCardBean> listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberCardBean bean = mListBean.get(position);

        holder.mTypeTv.setText(bean.getGoods_name());
        // MessageFormat puts the price returned by removeUnUseZero in place of {0}, right after
        // the ¥ sign.
        holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(
                bean.getDiscount_price())));

        // The selected state is read from the bean on every bind, so recycled rows show the
        // correct state after notifyDataSetChanged.
        holder.mItemView.setSelected(bean.isSelect());

        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap changes nothing, not even the selection.
            if (onItemClickListener != null) {
                // Selection is updated before the callback, so the listener already sees the new
                // flags.
                clearSelect(position);
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_vip_type, parent, false));
    }

    public void clearSelect() {
        for (MemberCardBean bean : mListBean) {
            bean.setSelect(false);
        }

        notifyDataSetChanged();
    }

    /**
     * With pos 2 in a 4-item list the flags become false, false, true, false. A pos outside the
     * range leaves every flag false.
     */
    private void clearSelect(int pos) {
        for (int i = 0; i < mListBean.size(); i++) {
            if (i == pos) {
                mListBean.get(i).setSelect(true);
            } else {
                mListBean.get(i).setSelect(false);
            }
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTypeTv)
        TextView mTypeTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mItemView)
        LinearLayout mItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
