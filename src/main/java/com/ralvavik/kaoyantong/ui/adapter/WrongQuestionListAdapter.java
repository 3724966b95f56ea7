/*
 * Lists wrong questions page by page with one trailing status row. Content rows show the question
 * type in red before its text, then the source and the creation date; the extra last row is either
 * a loading footer or an all-loaded marker, chosen by isAll. setData appends a page, completeAll
 * switches the trailing row to the end marker, and clearData empties the list and resets that
 * flag. Taps on content rows go to the listener set through setOnItemClickListener.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.ralvavik.kaoyantong.bean.WrongQuestionListBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题列表Adapter
 */

public class WrongQuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<WrongQuestionListBean> mData;
    private Context mContext;
    /**
     * View types: content rows use 1, and the single trailing row is 3 while more data may come or
     * 4 once everything is loaded.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;

    private OnItemClickListener<WrongQuestionListBean> onItemClick;

    /**
     * True once all pages are loaded; it only decides which of the two trailing row types is
     * shown.
     */
    private boolean isAll;

    public WrongQuestionListAdapter(Context context, boolean isAll) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        this.isAll = isAll;

    }

    public void clearData() {
        // Resetting the flag lets a list refilled from scratch show the loading footer again.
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
        // The trailing row exists only when there is content: 0 items give 0 rows, while 5 items
        // give 6 rows with position 5 as the trailing row.
        return getContent() == 0 ? 0 : getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getContent()) {
            return TYPE_CONTENT;
        }
        // Only the position equal to the content count reaches this line.
        return isAll ? TYPE_NO_MORE : TYPE_FOOTER;
    }

    public void setData(List<WrongQuestionListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.item_foot,
                    parent, false);
            return new FootViewHolder(view);
        } else if (viewType == TYPE_NO_MORE) {
            View view = mInflater.inflate(R.layout.item_load_all, parent, false);
            return new AllViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_question_favorite_list,
                    parent, false);
            return new ContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Trailing rows have nothing to bind, so only content holders are filled.
        if (holder instanceof ContentHolder) {
            final WrongQuestionListBean mBean = mData.get(position);
            ContentHolder viewHolder = (ContentHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on content rows do nothing.
                    if (onItemClick != null) {
                        onItemClick.onItemClick(mBean,position);
                    }
                }
            });
            String type = "(" + mBean.getType_text() + ") ";
            String str = type + mBean.getContent();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff3b3b));
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // str starts with the bracketed type, so the first ')' closes it; for type text AB the
            // string is "(AB) ...", ')' sits at index 3 and the span covers indexes 0 to 3,
            // colouring "(AB)".
            int start = str.indexOf(")");
            if (start<=0){
                start = str.length();
            }
            builder.setSpan(colorSpan, 0, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mTitleTv.setText(builder);
            viewHolder.mFromTv.setText(mBean.getFrom_to());
            // Formats the creation time with the DATE_FORMAT_DATE pattern from DateTimeUtils.
            viewHolder.mDateTv.setText(DateTimeUtils.getTime(mBean.getCreated_at(), DateTimeUtils.DATE_FORMAT_DATE));

        }
    }

    public void setOnItemClickListener(OnItemClickListener<WrongQuestionListBean> listener) {
        this.onItemClick = listener;
    }

    public interface OnItemClick {
        void onItemClickListener(CourseInfoBean bean);
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mFromTv)
        TextView mFromTv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
