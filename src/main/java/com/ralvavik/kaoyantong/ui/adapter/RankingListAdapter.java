/*
 * Shows a mock-exam ranking as a RecyclerView list: one row per ranked member, then a single
 * trailing row. That trailing row is a loading footer until completeAll sets isAll, and an
 * all-loaded marker after that. Pages must arrive through setData in rank order, because a row's
 * rank comes from its position rather than from the data. The first three rows show a medal image
 * and later rows show the rank number. Each row also loads the member's avatar through GlideUtils
 * and shows the nickname and total score. The footer and all-loaded holders are private inner
 * classes with no views bound.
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

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.MockExamRankBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MockExamRankBean.DataBean> mData;

    private static final int CONTENT = 1;

    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;
    /**
     * Starts false. clearData resets it and completeAll sets it, and it affects only the trailing
     * row.
     */
    private boolean isAll;


    public RankingListAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends the next page. Because rank is the row position, pages must be added in order; a
     * duplicated entry would shift every later rank by one.
     */
    public void setData(List<MockExamRankBean.DataBean> list) {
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
        // No data means no rows, so the footer is hidden while the list is empty; 20 members give
        // 21 rows.
        return getContent() == 0 ? 0 : getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getContent()) {
            return CONTENT;
        } else {
            if (isAll) {
                return TYPE_NO_MORE;
            } else {
                return TYPE_FOOTER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ContentHolder) {
            // Top three show a medal image, the rest show their rank number
            if (position == 0) {
                ((ContentHolder) holder).mRankingImg.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).mRankingTv.setVisibility(View.GONE);
                ((ContentHolder) holder).mRankingImg.setImageResource(R.mipmap.ic_ranking_first);
            } else if (position == 1) {
                ((ContentHolder) holder).mRankingImg.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).mRankingTv.setVisibility(View.GONE);
                ((ContentHolder) holder).mRankingImg.setImageResource(R.mipmap.ic_ranking_second);
            } else if (position == 2) {
                ((ContentHolder) holder).mRankingImg.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).mRankingTv.setVisibility(View.GONE);
                ((ContentHolder) holder).mRankingImg.setImageResource(R.mipmap.ic_ranking_third);
            } else {
                ((ContentHolder) holder).mRankingImg.setVisibility(View.GONE);
                ((ContentHolder) holder).mRankingTv.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).mRankingTv.setText(String.valueOf((position + 1)));
            }

            // getMember() is dereferenced directly, so every entry must carry a member.
            GlideUtils.loadImageView(mContext, ((ContentHolder) holder).mPhotoImg, mData.get(position).getMember().getAvatar());
            ((ContentHolder) holder).mNameTv.setText(mData.get(position).getMember().getNickname());
            ((ContentHolder) holder).mScoreTv.setText(String.valueOf(mData.get(position).getSumScore()));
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
            // CONTENT and any unrecognized type both fall through to the ranking row layout.
            return new ContentHolder(mInflater.inflate(R.layout.item_ranking_list, parent, false));
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRankingImg)
        ImageView mRankingImg;
        @BindView(R.id.mRankingTv)
        TextView mRankingTv;
        @BindView(R.id.mPhotoImg)
        RoundCornerImageView mPhotoImg;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mScoreTv)
        TextView mScoreTv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Carries no views of its own; the inflated item_foot layout is shown as is.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class AllViewHolder extends RecyclerView.ViewHolder {

        public AllViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
