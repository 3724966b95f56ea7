/*
 * Lists receipts in a RecyclerView with one trailing status row after the data. Pages are appended
 * through setData, clearData empties the list and re-enables loading, and completeAll marks the
 * end. getItemViewType then picks either the loading footer or the all-loaded marker, which
 * onCreateViewHolder inflates from its own layout. Each receipt row shows the payment item,
 * reason, price and update time, and passes taps to the registered listener along with the receipt
 * and its position.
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
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.ReceiptListBean;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created with the field, so setData can be called straight after construction.
     */
    private List<ReceiptListBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    private OnItemClickListener<ReceiptListBean> onItemClick;

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;
    private boolean isAll;

    /**
     * isAll lets a caller start the list already marked complete.
     */
    public ReceiptListAdapter(Context mContext, boolean isAll) {
        mInflater = LayoutInflater.from(mContext);
        this.isAll = isAll;
    }

    public void setData(List<ReceiptListBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        isAll = false;
        mData.clear();
        notifyDataSetChanged();
    }

    public void completeAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    public int getContent() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // Empty data gives zero rows, which hides the status row too; otherwise the rows are the
        // receipts plus one.
        return getContent() == 0 ? 0 : getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getContent()) {
            return TYPE_CONTENT;
        } else {
            // Fewer than 16 receipts counts as the whole list even before completeAll. So 5
            // receipts show the all-loaded marker, while 20 receipts with isAll false show the
            // loading footer.
            if (isAll || getContent() < 16) {
                return TYPE_NO_MORE;
            } else {
                return TYPE_FOOTER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ContentHolder) {
            ReceiptListBean bean = mData.get(position);
            ContentHolder contentHolder = ((ContentHolder) holder);
            // The position is captured when the row is bound and passed with the bean to the
            // listener.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClick != null) onItemClick.onItemClick(bean, position);
            });
            contentHolder.mNameTv.setText(bean.getPayment_item());
            contentHolder.mRemarkTv.setText(bean.getReceipt_reason());
            // The price passes through PriceUtils.removeUnUseZero before display.
            contentHolder.mPriceTv.setText(PriceUtils.removeUnUseZero(bean.getPrice()));
            // updated_at is shown as received, unlike the favorite list, which formats its date.
            contentHolder.mDateTv.setText(bean.getUpdated_at());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
        } else if (viewType == TYPE_NO_MORE) {
            return new AllViewHolder(mInflater.inflate(R.layout.item_load_all, parent, false));
        } else {
            return new ContentHolder(mInflater.inflate(R.layout.item_receipt_list, parent, false));
        }
    }


    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mRemarkTv)
        TextView mRemarkTv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClick {
        void onItemClickListener(CourseInfoBean bean);
    }

    /**
     * Replaces any earlier listener; null disables tap handling.
     */
    public void setOnItemClickListener(OnItemClickListener<ReceiptListBean> onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }
}
