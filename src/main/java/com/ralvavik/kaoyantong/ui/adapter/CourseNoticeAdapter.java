/*
 * Shows a calendar of course live sessions in a RecyclerView. Callers append beans with setData or
 * empty the list with clearData, each followed by a full refresh. Binding fills the cover, name
 * and subtitle, and builds a date line from the bean's date and time fields. It then picks the
 * live or not-yet-live state by live_status, which decides the status label, the viewer count and
 * what a row click does.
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

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseNoticeAdapter extends RecyclerView.Adapter<CourseNoticeAdapter.ViewHolder> {

    private Context mContext;
    private List<CourseCalendarBean> mData;
    private LayoutInflater mInflater;
    /**
     * Called only for live rows. It is read when the row is clicked, not when it is bound, so it
     * can be set after binding.
     */
    private OnItemClickListener<CourseCalendarBean> onItemClickListener;

    public CourseNoticeAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends after the current items; call clearData first to replace them.
     */
    public void setData(List<CourseCalendarBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<CourseCalendarBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseCalendarBean bean = mData.get(position);
        // Cover and name are filled only when the bean has a course, so a missing course does not
        // throw here.
        if (bean.getCourse() != null) {
            GlideUtils.loadImageView(mContext, holder.mCoverImg, bean.getCourse().getCourse_image());
            holder.mNameTv.setText(bean.getCourse().getCourse_name());
        }

        holder.mSubTitleTv.setText(bean.getTitle());

        // The date field is turned into milliseconds and back into text with the DATE_FORMAT_DATE
        // pattern before it is shown.
        String dateStr = DateTimeUtils.getTime(
                DateTimeUtils.getTimeInMillis(bean.getDate()),
                DateTimeUtils.DATE_FORMAT_DATE);
        // The date is followed by a full-width space (U+3000), then the am field and the time with
        // nothing between them.
        holder.mDateTv.setText(MessageFormat.format("{0}\u3000{1}{2}",
                dateStr,
                bean.getAm(),
                bean.getTime()));

        // Only live_status 1 counts as live; any other value, 0 included, takes the pending
        // branch.
        if (bean.getLive_status() == 1) {
            holder.mStatusTv.setEnabled(true);
            holder.mStatusTv.setText("正在直播");

            if (bean.getLiveTelecast() != null) {
                LogUtil.d("在线观看人数 -------> " + bean.getLiveTelecast().getUser_count());
                holder.mLiveCountTv.setText(MessageFormat.format("{0}", bean.getLiveTelecast().getUser_count()));
            }
            // Both branches set the count's visibility and the row's click listener, because a
            // recycled holder keeps them from its previous bean.
            holder.mLiveCountTv.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            });
        } else {
            holder.mStatusTv.setEnabled(false);
            holder.mStatusTv.setText("待直播");
            holder.mLiveCountTv.setVisibility(View.GONE);

            // Rows that are not live show a warning toast on click instead of calling the
            // listener.
            holder.itemView.setOnClickListener(v -> Toasty.warning(mContext, "直播未开始")
                    .show());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course_notice_one, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mStatusTv)
        TextView mStatusTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mLiveCountTv)
        TextView mLiveCountTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
