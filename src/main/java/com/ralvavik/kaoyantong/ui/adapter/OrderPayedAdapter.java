/*
 * Shows a paged list of paid orders. Each order gets one of three row layouts, chosen from its
 * event type, and a loading or end-of-list row is appended once a full page is present. Callers
 * add pages with setData, call completeAll when no more remain, and call clearData to start over;
 * each of these calls notifyDataSetChanged. getItemCount, getItemViewType and onBindViewHolder all
 * split positions at getContent(): rows before it are orders and the one at it is the trailing
 * row. LianBao rows nest a CourseListAdapter that lists every course in the order.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.CourseGoodsBean;
import com.ralvavik.kaoyantong.bean.OrderBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderPayedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Set by completeAll and not reset here, not even by clearData. It turns the trailing row from
     * the loading footer into the no-more row.
     */
    private boolean isAll = false;
    private Context mContext;
    private List<OrderBean> mData;
    private LayoutInflater mInflater;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_NO_MORE = 3;
    private static final int TYPE_PIN_TUAN = 4;
    private static final int TYPE_LIAN_BAO = 5;

    /**
     * Read at bind time, so setting it after rows are bound affects only rows bound later.
     */
    private OnItemClickListener<OrderBean> onItemClick;

    public OrderPayedAdapter(Context context) {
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
        // The trailing row appears only from 12 orders upward: 0 orders give 0 rows, 5 give 5, and
        // 12 give 13, with position 12 as the footer.
        if (getContent() == 0)
            return 0;
        else if (getContent() < 12)
            return getContent();
        else
            return getContent() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond getContent() can only be the single trailing row added by
        // getItemCount.
        if (position < getContent()) {
            // event_type 1 selects the PinTuan row, 2 the LianBao row, and any other value the
            // normal row.
            int goodsQuantity = mData.get(position).getEvent_type();

            if (goodsQuantity == 1) {
                return TYPE_PIN_TUAN;
            } else if (goodsQuantity == 2) {
                return TYPE_LIAN_BAO;
            }

            return TYPE_NORMAL;
        } else if (isAll)
            return TYPE_NO_MORE;
        else
            return TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // footer rows have no order behind them
        if (position >= getContent())
            return;

        OrderBean bean = mData.get(position);

        List<CourseGoodsBean> courseGoodsBeanList = bean.getCourse_goods();

        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // Normal and PinTuan rows show only the first course of the list. An empty list leaves
            // the cover, title and price as the recycled row last showed them.
            if (courseGoodsBeanList.size() > 0) {
                GlideUtils.loadImageView(mContext, normalHolder.mCoverImg, courseGoodsBeanList.get(0).getCourse().getCourse_image());
                normalHolder.mTitleTv.setText(courseGoodsBeanList.get(0).getCourse().getCourse_name());
                normalHolder.mPriceTv.setText(MessageFormat.format("¥{0}", bean.getPaid_amount()));
            }
            // position is captured by the lambda, so the listener reports the index this row had
            // when it was bound.
            if (onItemClick != null)
                holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(bean, position));
        } else if (holder instanceof PinTuanHolder) { //拼团
            PinTuanHolder pinTuanHolder = (PinTuanHolder) holder;
            if (courseGoodsBeanList.size() > 0) {
                GlideUtils.loadImageView(mContext, pinTuanHolder.mCoverImg, courseGoodsBeanList.get(0).getCourse().getCourse_image());
                pinTuanHolder.mTitleTv.setText(courseGoodsBeanList.get(0).getCourse().getCourse_name());
                pinTuanHolder.mPriceTv.setText(MessageFormat.format("拼团价¥{0}", bean.getPaid_amount()));
            }
            if (onItemClick != null)
                holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(bean, position));
        } else if (holder instanceof LianBaoHolder) { //联报团
            LianBaoHolder lianBaoHolder = (LianBaoHolder) holder;

            // A new CourseListAdapter is built on each bind, so a recycled LianBao row never keeps
            // the previous order's courses. These rows get no click listener.
            CourseListAdapter courseAdapter = new CourseListAdapter(mContext);
            lianBaoHolder.mRecyclerView.setAdapter(courseAdapter);
            courseAdapter.setData(bean.getCourse_goods());

            Double reductionMoney = Utils.getDouble(bean.getReduction_money());
            Double discountAmount = Utils.getDouble(bean.getDiscount_amount());

            // The LianBao discount combines reduction_money and discount_amount through
            // Utils.addDouble before it is formatted.
            Double lianBaoDiscount = Utils.addDouble(reductionMoney, discountAmount);

            // Total and paid amounts come straight from the order. The label text sits in the
            // MessageFormat pattern, with {0} as the amount.
            lianBaoHolder.mTotalTv.setText(MessageFormat.format("总价 ¥{0}", PriceUtils.removeUnUseZero(bean.getFull_money())));
            lianBaoHolder.mLessTv.setText(MessageFormat.format("联报优惠 ¥{0}", PriceUtils.removeUnUseZero(lianBaoDiscount.doubleValue())));
            lianBaoHolder.mRealPayTv.setText(MessageFormat.format("实付 ¥{0}", PriceUtils.removeUnUseZero(bean.getPaid_amount())));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL)
            return new NormalHolder(mInflater.inflate(R.layout.item_order_payed_normal, parent, false));
        if (viewType == TYPE_PIN_TUAN)
            return new PinTuanHolder(mInflater.inflate(R.layout.item_order_payed_pin_tuan, parent, false));
        if (viewType == TYPE_LIAN_BAO)
            return new LianBaoHolder(mInflater.inflate(R.layout.item_order_payed_lian_bao, parent, false));
        if (viewType == TYPE_FOOTER)
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
        // Any view type not matched above, in practice TYPE_NO_MORE, gets the end-of-list row.
        return new AllViewHolder(mInflater.inflate(R.layout.item_load_all, parent, false));
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    public void setData(List<OrderBean> data) {
        // Appends rather than replaces, so each page adds to what is shown; call clearData first
        // to reload from scratch.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<OrderBean> onItemClick) {
        this.onItemClick = onItemClick;
    }


    /**
     * 普通课程
     */
    public static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 拼团课程
     */
    public static class PinTuanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public PinTuanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 联报团课程
     */
    public class LianBaoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mTotalTv)
        TextView mTotalTv;
        @BindView(R.id.mLessTv)
        TextView mLessTv;
        @BindView(R.id.mRealPayTv)
        TextView mRealPayTv;

        /**
         * Unlike the other holders this class is not static, because its constructor reads the
         * adapter's mContext for the layout manager.
         */
        public LianBaoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // With nested scrolling off, the inner course list does not take part in nested
            // scrolling with the outer order list.
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }


}
