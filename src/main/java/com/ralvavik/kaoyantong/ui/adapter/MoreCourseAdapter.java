/*
 * Feeds a RecyclerView with a growing list of courses followed by one trailing status row.
 * getItemViewType picks a live or non-live row from each entry's is_live flag, and the slot after
 * the last entry becomes a loading footer or a "no more" row depending on isAll.
 * onCreateViewHolder maps those four types to layouts, and onBindViewHolder fills only the two
 * course holders. Callers append pages with setData, reset with clearData, and call completeAll
 * after the last page. Tapping a course row hands its CourseInfoBean to the listener set through
 * setOnItemClick.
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
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MoreCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //item的type
    private static final int NO_LIVE = 2;
    /**
     * The four view types must stay distinct, because onCreateViewHolder compares against them and
     * sends any unmatched value to the non-live layout.
     */
    private static final int LIVE = 1;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;

    private Context mContext;
    private List<CourseInfoBean> mData;
    private LayoutInflater mInflater;
    private OnItemClick onItemClick;
    /**
     * When true, the trailing row shows "no more" instead of the loading footer. The constructor
     * sets its start value, completeAll sets it and clearData resets it.
     */
    private boolean isAll;

    public MoreCourseAdapter(Context mContext, boolean isAll) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        this.isAll = isAll;
    }

    /**
     * Empties the list and re-arms the footer; with no entries getItemCount is 0, so not even the
     * footer shows until data arrives again.
     */
    public void clearData() {
        isAll = false;
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Only changes the trailing row's type; the list is untouched, and the full refresh swaps the
     * footer for the "no more" row.
     */
    public void completeAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    /**
     * Number of course entries, without the trailing row.
     */
    public int getContent() {
        return mData.size();
    }

    /**
     * One extra slot for the trailing row, added only when there is content. With 10 entries the
     * count is 11 and position 10 is the status row; with 0 entries the count is 0.
     */
    @Override
    public int getItemCount() {
        if (getContent() == 0) {
            return 0;
        } else {
            return getContent() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the entry count are courses. An is_live of 0 selects the non-live
        // layout, and any other value, not just 1, selects the live one.
        if (position < getContent()) {
            if (mData.get(position).getIs_live() == 0) {
                return NO_LIVE;
            } else {
                return LIVE;
            }
        } else {
            // The only position left is getContent() itself, since getItemCount adds exactly one.
            if (isAll) {
                return TYPE_NO_MORE;
            } else {
                return TYPE_FOOTER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Footer and "no more" holders match neither instanceof check and are left unbound.
        if (viewHolder instanceof LiveHolder) {
            CourseInfoBean bean = mData.get(position);
            LiveHolder liveHolder = (LiveHolder) viewHolder;
            // The listener is read at bind time and the lambda captures this row's bean. A
            // listener set later reaches existing rows only when they are bound again.
            if (null != onItemClick) {
                liveHolder.itemView.setOnClickListener(v -> {
                    onItemClick.onItemClickListener(bean);
                });
            }


            // getItemCount() - 2 is the last course, because the count includes the trailing row:
            // with 10 entries it is 11 - 2 = 9. That row's divider is hidden; the else branch
            // restores it because holders are recycled.
            if (position == getItemCount() - 2) {
                if (liveHolder.mLineView.getVisibility() != View.GONE) {
                    liveHolder.mLineView.setVisibility(View.GONE);
                }
            } else {
                if (liveHolder.mLineView.getVisibility() != View.VISIBLE) {
                    liveHolder.mLineView.setVisibility(View.VISIBLE);
                }
            }


            GlideUtils.loadImageView(mContext, liveHolder.mCoverImg, bean.getCourse_image());
            liveHolder.mTitleTv.setText(bean.getCourse_name());
            liveHolder.mSubTitleTv.setText(bean.getRemark());

            // is_group of 1 shows the group-buy badge and, for paid courses, changes where the
            // price comes from.
            int groupStatus = bean.getIs_group();
            if (groupStatus == 1) {
                liveHolder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
            } else {
                liveHolder.mPinTuanStatusTv.setVisibility(View.GONE);
            }


            // Live rows show the start time in the date slot, while non-live rows show the lesson
            // count there.
            liveHolder.mDateTv.setText(bean.getStart_time());

            // Free courses show "免费" (free) with the sign-up count; paid ones show a ¥ price with
            // the purchase count.
            if (bean.getIs_free() == 1) {
                liveHolder.mPriceTv.setText("免费");
                liveHolder.mCountTv.setText(MessageFormat.format("{0}人报名", bean.getBuy_count()));
            } else {
                if (groupStatus == 1) {
                    // With a group attached, the price comes from the group's course; otherwise it
                    // falls back to the course's own discount price.
                    if (bean.getGroup() != null) {
                        liveHolder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getGroup().getGroup_course().getDiscount_price())));
                    } else {
                        liveHolder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getDiscount_price())));
                    }


                    liveHolder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getBuy_count()));
                } else {
                    liveHolder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getDiscount_price())));
                    liveHolder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getBuy_count()));
                }
            }


            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between new and old courses.
            if (bean.getIs_new() > 0) {
                liveHolder.mIsNewTv.setVisibility(View.VISIBLE);
            } else {
                liveHolder.mIsNewTv.setVisibility(View.INVISIBLE);
            }
        } else {
            if (viewHolder instanceof NoLiveHolder) {
                CourseInfoBean bean = mData.get(position);
                NoLiveHolder noLiveHolder = (NoLiveHolder) viewHolder;
                if (null != onItemClick) {
                    noLiveHolder.itemView.setOnClickListener(v -> {
                        onItemClick.onItemClickListener(bean);
                    });
                }


                if (position == getItemCount() - 2) {
                    if (noLiveHolder.mLineView.getVisibility() != View.GONE) {
                        noLiveHolder.mLineView.setVisibility(View.GONE);
                    }
                } else {
                    if (noLiveHolder.mLineView.getVisibility() != View.VISIBLE) {
                        noLiveHolder.mLineView.setVisibility(View.VISIBLE);
                    }
                }


                if (bean.getIs_new() > 0) {
                    noLiveHolder.mIsNewTv.setVisibility(View.VISIBLE);
                } else {
                    noLiveHolder.mIsNewTv.setVisibility(View.INVISIBLE);
                }

                GlideUtils.loadImageView(mContext, noLiveHolder.mCoverImg, bean.getCourse_image());
                noLiveHolder.mTitleTv.setText(bean.getCourse_name());
                noLiveHolder.mSubTitleTv.setText(bean.getRemark());
                int groupStatus = bean.getIs_group();
                if (groupStatus == 1) {
                    noLiveHolder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
                } else {
                    noLiveHolder.mPinTuanStatusTv.setVisibility(View.GONE);
                }

                // For example a period_total of 12 gives "12课时". If the value is numeric,
                // MessageFormat groups digits by locale, so 1500 would read "1,500"; the same
                // holds for the counts below.
                noLiveHolder.mDateTv.setText(MessageFormat.format("{0}课时", bean.getPeriod_total()));

                if (bean.getIs_free() == 1) {
                    noLiveHolder.mPriceTv.setText("免费");
                    noLiveHolder.mCountTv.setText(MessageFormat.format("{0}人报名", bean.getBuy_count()));
                } else {
                    if (groupStatus == 1) {
                        if (bean.getGroup() != null) {
                            noLiveHolder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getGroup().getGroup_course().getDiscount_price())));
                        } else {
                            noLiveHolder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getDiscount_price())));
                        }
                        noLiveHolder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getBuy_count()));
                    } else {
                        noLiveHolder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getDiscount_price())));
                        noLiveHolder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getBuy_count()));
                    }

                }
            }
        }
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only LIVE gets the live layout; NO_LIVE and any other unmatched type fall through to
        // NoLiveHolder.
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, viewGroup, false));
        } else if (viewType == TYPE_NO_MORE) {
            return new AllViewHolder(mInflater.inflate(R.layout.item_load_all, viewGroup, false));
        } else if (viewType == LIVE) {
            return new LiveHolder(mInflater.inflate(R.layout.item_zhi_bo_course_list, viewGroup, false));
        } else {
            return new NoLiveHolder(mInflater.inflate(R.layout.item_lu_bo_course_list, viewGroup, false));
        }
    }

    /**
     * Appends rather than replaces, so a fresh list needs clearData first. ArrayList.addAll throws
     * on a null list.
     */
    public void setData(List<CourseInfoBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the entry that was bound to the tapped row.
     */
    public interface OnItemClick {
        void onItemClickListener(CourseInfoBean content);
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. ButterKnife.bind fills the
     * annotated package-private fields from itemView when the holder is built.
     */
    public class NoLiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mCountTv)
        TextView mCountTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mPinTuanStatusTv)
        TextView mPinTuanStatusTv;
        @BindView(R.id.mLineView)
        View mLineView;
        @BindView(R.id.mIsNewTv)
        ImageView mIsNewTv;

        public NoLiveHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same ids as NoLiveHolder; onCreateViewHolder chooses which layout backs it.
     */
    public class LiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mCountTv)
        TextView mCountTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mPinTuanStatusTv)
        TextView mPinTuanStatusTv;
        @BindView(R.id.mLineView)
        View mLineView;
        @BindView(R.id.mIsNewTv)
        ImageView mIsNewTv;

        public LiveHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
