/*
 * Lists CardBean bank cards with one extra "add bank" row after them, for picking a card.
 * getItemCount reports one more item than the data holds, and getItemViewType marks only the last
 * position as ADD. onCreateViewHolder therefore inflates a separate layout for that row.
 * onBindViewHolder sends a tap either to onItemClickListener with the tapped card or to
 * onAddBankClick. The OnItemClick listener has to be set before rows are bound, because binding
 * attaches click handlers only when the listener is non-null.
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
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class BankPopViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int BANK = 0;
    private static final int ADD = 1;
    private List<CardBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClick onItemClick;


    /**
     * Callback for the two kinds of row: a card row passes its CardBean, and the trailing row only
     * reports the tap.
     */
    public interface OnItemClick {
        void onItemClickListener(CardBean bean);

        void onAddBankClick();
    }

    public BankPopViewAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 cards the count is 3: positions 0 and 1 are BANK and position 2 is ADD. With no
        // cards the count is 1 and position 0 is ADD.
        if (position == getItemCount() - 1) {
            return ADD;
        } else {
            return BANK;
        }
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the trailing add row, so the list always shows at least that row, even
        // with no data.
        return mData.size() + 1;
    }

    public void setData(List<CardBean> data) {
        // Appends to the current cards; call clearData first to replace them.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == BANK) {
            return new BankHolder(mInflater.inflate(R.layout.item_bank_pop_view, parent,
                    false));
        } else {
            return new AddHolder(mInflater.inflate(R.layout.item_add_bank_pop_view, parent,
                    false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class. A BankHolder only exists at positions below mData.size(), so
        // mData.get(position) stays in range. The card-number text puts the result of
        // Utils.getBandCardNo into the {0} slot of the fixed label.
        if (holder instanceof BankHolder) {
            ((BankHolder) holder).mNameTv.setText(mData.get(position).getOpen_bank());
            ((BankHolder) holder).mCardNoTv.setText(MessageFormat.format("尾号({0})储蓄卡",
                    Utils.getBandCardNo(mData.get(position).getCard())));
            // The lambda captures the position from bind time and reads mData when the tap
            // happens.
            if (onItemClick != null)
                holder.itemView.setOnClickListener(view -> onItemClick.onItemClickListener(mData.get(position)));
        } else if (holder instanceof AddHolder) {
            // The add row carries no data, so it only signals the tap.
            if (onItemClick != null)
                holder.itemView.setOnClickListener(view -> onItemClick.onAddBankClick());
        }
    }

    public static class AddHolder extends RecyclerView.ViewHolder {

        public AddHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BankHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mCardNoTv)
        TextView mCardNoTv;

        public BankHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Affects only rows bound after this call, because handlers are attached in onBindViewHolder.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
