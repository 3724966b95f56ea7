/*
 * Shows a paged list of unpaid orders with one row layout, plus a loading or end-of-list row once
 * a full page is present. Paging works as in OrderPayedAdapter: setData appends, completeAll
 * switches the trailing row to the end marker, clearData empties the list, and each calls
 * notifyDataSetChanged. Only the pay view of a row reports clicks, passing the order and its
 * position.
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
import com.ralvavik.kaoyantong.bean.CourseGoodsBean;
import com.ralvavik.kaoyantong.bean.OrderBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderWaitPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Set only by completeAll; clearData leaves it true.
     */
    private boolean isAll = false;
    private Context mContext;
    private List<OrderBean> mData;
    private LayoutInflater mInflater;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_NO_MORE = 3;

    private OnItemClickListener<OrderBean> onItemClick;

    public OrderWaitPayAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void clearData() {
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
        // Twelve or more orders add one trailing row: 11 orders give 11 rows, and 12 give 13, with
        // position 12 as the footer or no-more row.
        if (getContent() == 0)
            return 0;
        else if (getContent() < 12)
            return getContent();
        else
            return getContent() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Every order row uses TYPE_CONTENT; the order's event type plays no part here.
        if (position < getContent())
            return TYPE_CONTENT;
        else if (isAll)
            return TYPE_NO_MORE;
        else
            return TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips the trailing row, whose position has no entry in mData.
        if (holder instanceof ContentHolder) {
            OrderBean bean = mData.get(position);

            List<CourseGoodsBean> courseGoodsBeanList = bean.getCourse_goods();

            // With no course goods the cover, title and price are not set, so a recycled row keeps
            // the previous order's values.
            if (courseGoodsBeanList.size() > 0) {
                GlideUtils.loadImageView(mContext, ((ContentHolder) holder).mCoverImg, courseGoodsBeanList.get(0).getCourse().getCourse_image());
                ((ContentHolder) holder).mTitleTv.setText(courseGoodsBeanList.get(0).getCourse().getCourse_name());
                ((ContentHolder) holder).mPriceTv.setText(MessageFormat.format("¥{0}", bean.getPaid_amount()));
            }

            // Clicks are taken on mPayTv, not the whole row, and the lambda keeps the bound
            // position.
            if (onItemClick != null)
                ((ContentHolder) holder).mPayTv.setOnClickListener(v -> onItemClick.onItemClick(bean, position));
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT)
            return new ContentHolder(mInflater.inflate(R.layout.item_order_wait_pay, parent, false));
        if (viewType == TYPE_FOOTER)
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
        // Every other type, here TYPE_NO_MORE, gets the end-of-list row.
        return new AllViewHolder(mInflater.inflate(R.layout.item_load_all, parent, false));
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    public void setData(List<OrderBean> data) {
        // Adds to the current list, so pages accumulate until clearData.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<OrderBean> onItemClick) {
        this.onItemClick = onItemClick;
    }


    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPayTv)
        TextView mPayTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
