/*
 * Feeds a RecyclerView with one header row followed by one row per loaded PaperBean, so every
 * adapter position after 0 maps to list index position minus one. getItemViewType picks the
 * header, a dated row or a shorter row, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills that layout and sets the enroll button's selected state from the paper
 * times, the current clock and the record status. Button clicks go to the listener given through
 * setOnItemClickListener, and header clicks open the ranking screen; setData appends rows and
 * clearData empties them.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.PaperBean;
import com.ralvavik.kaoyantong.ui.activity.exam.MockRankingListActivity;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MockExamWaitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: the header uses 1 and the two body layouts use 2 and 3; onCreateViewHolder
     * treats any code other than 1 or 2 as the paper-two row.
     */
    private static final int TYPE_ONE = 2;
    private static final int TYPE_TWO = 3;
    private static final int HEAD_VIEW = 1;
    private Context mContext;
    /**
     * Papers in display order; adapter position p shows index p-1.
     */
    private List<PaperBean> mData;
    private LayoutInflater mInflater;
    /**
     * Optional; button clicks do nothing while it is null.
     */
    private OnItemClickListener<PaperBean> onItemClickListener;

    public MockExamWaitAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Afterwards only the header row remains, because getItemCount still adds one.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_VIEW;
        } else {
            // A paper with is_open_limit 0, or no paper at all, gets the TYPE_ONE layout, and any
            // other limit value gets TYPE_TWO; for example, position 1 whose paper has limit 1
            // gives 3.
            if (mData.get(position - 1).getPaper() != null) {
                if (mData.get(position - 1).getPaper().getIs_open_limit() == 0) {
                    return TYPE_ONE;
                } else {
                    return TYPE_TWO;
                }
            } else {
                return TYPE_ONE;
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            //绑定数据
            final int pos = position - 1;
            // pos is shifted back by the header row and is also the index passed to the listener.
            final PaperBean mBean = mData.get(pos);
            ContentHolder contentHolder = (ContentHolder) holder;
            contentHolder.mSubTitleTv.setText(mBean.getPaper().getName());
            contentHolder.mExamTextTv.setText(mBean.getTime_text() == null ? "" : mBean.getTime_text());
            // Both times are turned into milliseconds once, then used for formatting and for the
            // comparisons with the current clock below.
            long mStartTime = DateTimeUtils.getTimeInMillis(mBean.getPaper().getStart_time());
            long mEndTime = DateTimeUtils.getTimeInMillis(mBean.getPaper().getEnd_time());

            // Only the start date is shown, followed by the start and end clock times joined by a
            // dash, so an end on a later day shows only its hour.
            String mStartDate = DateTimeUtils.getTime(mStartTime, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
            String mStartHour = DateTimeUtils.getTime(mStartTime, DateTimeUtils.HH_MM);
            String mEndHour = DateTimeUtils.getTime(mEndTime, DateTimeUtils.HH_MM);

            contentHolder.mExamTimeTv.setText(MessageFormat.format("{0} {1}-{2}", mStartDate, mStartHour, mEndHour));
            // The record is read for every row of this type, even before the start time. The
            // button is never selected before the start. Within the window it is selected only for
            // status 2. After the end it is selected unless the status is 1; for example, an ended
            // paper with status 0 is selected, and one with status 1 is not.
            int status = mBean.getRecord().getStatus();
            String type_text_before = mBean.getType_text_before();
            contentHolder.mEnrollBtn.setText(type_text_before);
            // 按钮是否可点击的判断
            if (mStartTime > System.currentTimeMillis()) {
                contentHolder.mEnrollBtn.setSelected(false);
            } else if (System.currentTimeMillis() > mEndTime) {
                if (status == 2) {
                    contentHolder.mEnrollBtn.setText(type_text_before);
                    contentHolder.mEnrollBtn.setSelected(true);
                } else if (status == 1) {
                    contentHolder.mEnrollBtn.setText(type_text_before);
                    contentHolder.mEnrollBtn.setSelected(false);
                } else {
                    contentHolder.mEnrollBtn.setSelected(true);
                }
            } else {
                if (status == 2) {
                    contentHolder.mEnrollBtn.setSelected(true);
                } else {
                    contentHolder.mEnrollBtn.setSelected(false);
                }
            }

            // The listener field is read at click time, so a listener set after binding still
            // receives the bean and index captured here.
            contentHolder.mEnrollBtn.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mBean, pos);
                }
            });

        } else if (holder instanceof PaperTwoHolder) {
            //绑定数据
            final int pos = position - 1;
            final PaperBean mBean = mData.get(pos);
            PaperTwoHolder twoHolder = (PaperTwoHolder) holder;
            twoHolder.mSubTitleTv.setText(mBean.getPaper().getName());
            // Rows of this type check only the start time; no end time is read.
            long mStartTime = DateTimeUtils.getTimeInMillis(mBean.getPaper().getStart_time());
            String type_text_before = mBean.getType_text_before();
            twoHolder.mEnrollBtn.setText(type_text_before);
            // 按钮是否可点击的判断
            if (mStartTime > System.currentTimeMillis()) {
                twoHolder.mEnrollBtn.setSelected(false);
            } else {
                // The record is read only after the start time has passed; status 2 selects the
                // button and any other status leaves it unselected.
                int status = mBean.getRecord().getStatus();
                if (status == 2) {
                    twoHolder.mEnrollBtn.setSelected(true);
                } else {
                    twoHolder.mEnrollBtn.setSelected(false);
                }
            }

            twoHolder.mEnrollBtn.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mBean, pos);
                }
            });

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW) {
            View headView = mInflater.inflate(R.layout.item_mock_exam_wait_head, parent, false);
            View viewBtn = headView.findViewById(R.id.mView);
            TextView lookRankTv = headView.findViewById(R.id.mLookRankTv);
            // Both header views open the ranking screen with the first loaded paper's event id as
            // a string extra named eventId; with no data, a tap does nothing.
            viewBtn.setOnClickListener(v -> {
                if (mData.size() > 0) {
                    String s = String.valueOf(mData.get(0).getEvent_id());
                    AppManager.Instance().forwardActivity(mContext, MockRankingListActivity.class, "eventId", s);
                }
            });
            lookRankTv.setOnClickListener(v -> {
                if (mData.size() > 0) {
                    String s = String.valueOf(mData.get(0).getEvent_id());
                    AppManager.Instance().forwardActivity(mContext, MockRankingListActivity.class, "eventId", s);
                }
            });
            return new HeadHolder(headView);
        } else if (viewType == TYPE_ONE) {
            View view = mInflater.inflate(R.layout.item_mock_exam_wait_body, parent, false);
            return new ContentHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_mock_exam_paper_two, parent, false);
            return new PaperTwoHolder(view);
        }

    }

    public void setData(List<PaperBean> data) {
        // adapter positions are shifted by one for the header
        int start = mData.size() + 1;
        mData.addAll(data);
        // For example, with 3 papers loaded, adding 2 inserts adapter positions 4 and 5.
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * It holds no bound fields; header clicks are wired in onCreateViewHolder instead.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind fills these fields from the item view by id, so every id must exist in the
     * body layout.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mExamTimeTv)
        TextView mExamTimeTv;
        @BindView(R.id.mEnrollBtn)
        Button mEnrollBtn;
        @BindView(R.id.mExamTextTv)
        TextView mExamTextTv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class PaperTwoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mEnrollBtn)
        Button mEnrollBtn;

        public PaperTwoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Passing null stops click delivery without unbinding rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener<PaperBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
