/*
 * Shows CardBean bank cards in a RecyclerView, one item_bank_card row per card. Callers add cards
 * with setData and empty the list with clearData; both redraw the whole list. For each row,
 * onBindViewHolder writes the bank name, the account name and the card string returned by
 * Utils.getBandCardNo. It then chooses a background drawable by an exact match on the bank name.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<CardBean> mData;
    /**
     * Kept for the ContextCompat.getDrawable lookups that pick each row's background.
     */
    private Context mContext;

    public BankCardAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Call this before setData to replace the list, because setData only appends.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends instead of replacing: two calls with the same 3 cards give 6 rows.
     */
    public void setData(List<CardBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the item XML are applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bank name must be non-null, because a switch on a null String throws
        // NullPointerException.
        String bankenName = mData.get(position).getOpen_bank();
        holder.mNameTv.setText(bankenName);
        holder.mTypeTv.setText(mData.get(position).getAccount_name());
        holder.mNumberTv.setText(Utils.getBandCardNo(mData.get(position).getCard()));

        // Compares for exact equality against four fixed names. The third and fourth names fall
        // through to the same drawable. A name that matches none of them leaves the row's
        // background unchanged.
        switch (bankenName) {
            case "中国农业银行":
                holder.mItem.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_bank_abc));
                break;
            case "中国建设银行":
                holder.mItem.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_bank_ccb));
                break;
            case "中国工商银行":
            case "中国银行":
                holder.mItem.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_bank_icbc));
                break;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mItem)
        RelativeLayout mItem;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mTypeTv)
        TextView mTypeTv;
        @BindView(R.id.mNumberTv)
        TextView mNumberTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
