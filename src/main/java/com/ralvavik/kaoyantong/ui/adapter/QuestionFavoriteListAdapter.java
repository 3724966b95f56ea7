/*
 * Shows a paged list of favorited questions in a RecyclerView: content rows, then one trailing row
 * that is either a loading footer or an all-loaded marker. Callers append pages with setData,
 * reset with clearData, and call completeAll once no more pages exist. The isAll flag chooses the
 * trailing row's type in getItemViewType, and onCreateViewHolder inflates the matching layout.
 * Each content row shows a title with a colored bracketed type prefix, the source and the created
 * date, and forwards taps to the registered listener.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.ralvavik.kaoyantong.bean.QuestionFavoriteListBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionFavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<QuestionFavoriteListBean> mData;
    private LayoutInflater mInflater;

    private OnItemClickListener<QuestionFavoriteListBean> onItemClick;

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;
    /**
     * True once every page is loaded; it is read only when the trailing row's type is chosen.
     */
    private boolean isAll;

    public QuestionFavoriteListAdapter(Context mContext, boolean isAll) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        this.isAll = isAll;
    }

    /**
     * Appends rather than replaces, so a refresh must call clearData first.
     */
    public void setData(List<QuestionFavoriteListBean> list) {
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
        // An empty list shows no rows at all, not even the footer. Otherwise one extra row follows
        // the data: 10 items give 11 rows, with the footer at position 10.
        return getContent() == 0 ? 0 : getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getContent()) {
            return TYPE_CONTENT;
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
            QuestionFavoriteListBean bean = mData.get(position);
            ContentHolder contentHolder = ((ContentHolder) holder);
            // The listener is read at click time, so one registered after binding still receives
            // taps.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClick != null) onItemClick.onItemClick(bean, position);
            });
            // Highlight the "(type)" prefix of the title
            String mContent = "(" + bean.getType_text() + ") " + bean.getContent();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff3b3b));
            SpannableStringBuilder builder = new SpannableStringBuilder(mContent);
            // The span runs from index 0 through the first ')'. For example, type "Choice" gives
            // "(Choice) ..." with index 7, so the span covers positions 0 to 7.
            int index = mContent.indexOf(")");
            if (index <= 0) index = mContent.length();
            builder.setSpan(colorSpan, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentHolder.mTitleTv.setText(builder);

            contentHolder.mFromTv.setText(bean.getFrom_to());
            // created_at is formatted through DateTimeUtils using its DATE_FORMAT_DATE pattern.
            contentHolder.mDateTv.setText(DateTimeUtils.getTime(bean.getCreated_at(), DateTimeUtils.DATE_FORMAT_DATE));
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
            // Any type other than the two trailing ones, in practice TYPE_CONTENT, gets a content
            // row.
            return new ContentHolder(mInflater.inflate(R.layout.item_question_favorite_list, parent, false));
        }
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

    public interface OnItemClick {
        void onItemClickListener(CourseInfoBean bean);
    }

    /**
     * Stores a single listener and replaces any earlier one; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener<QuestionFavoriteListBean> onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }
}
