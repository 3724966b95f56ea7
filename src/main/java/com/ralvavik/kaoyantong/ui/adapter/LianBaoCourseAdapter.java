/*
 * Shows a package of course groups as a header row followed by body rows, each body holding a
 * nested selectable list run by LianBaoCourseListAdapter. The header at position 0 shows the first
 * course of the first group, while every later position shows its group's full course list.
 * Selection flags are kept on the course beans through setSelect and isSelect, and
 * getChooseCourseList rebuilds the chosen set by scanning every group's getCourse list. Each
 * toggle in a nested list reports the whole current selection through the listener set with
 * setOnItemClickListener.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.LianBaoCourseBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LianBaoCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LianBaoCourseBean> mData;
    private LayoutInflater mInflater;
    /**
     * Receives the full selected-course list after each toggle, so it must be set before the user
     * toggles a course, because each toggle calls it directly.
     */
    private OnItemClick onItemClick;


    public LianBaoCourseAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Scans every group, including the header group at position 0, and collects selected courses
     * in group order, then course order. With groups [[a], [b selected, c], [d selected]] it
     * returns [b, d], and with nothing selected it returns an empty list.
     */
    public List<LianBaoCourseBean.CourseBean> getChooseCourseList() {
        List<LianBaoCourseBean.CourseBean> mChooseList = new ArrayList<>();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            List<LianBaoCourseBean.CourseBean> mList = mData.get(i).getCourse();
            int ii = mList.size();
            for (int j = 0; j < ii; j++) {
                if (mList.get(j).isSelect()) {
                    mChooseList.add(mList.get(j));
                }
            }
        }
        return mChooseList;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only position 0 is the header (type 0) and every other position is a body row (type 1);
     * onCreateViewHolder inflates by the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LianBaoCourseBean mBean = mData.get(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder mHeader = (HeaderHolder) holder;
            // The header expects group 0 to have at least one course, since get(0) throws on an
            // empty course list.
            mHeader.mNameTv.setText(mBean.getCourse().get(0).getCourse_name());
            mHeader.mTypeTv.setText(mBean.getCourse().get(0).getCategory_info().getName());
            mHeader.mPriceTv.setText(MessageFormat.format("¥{0}", mBean.getCourse().get(0).getDiscount_price()));
        } else if (holder instanceof BodyHolder) {
            BodyHolder mBody = (BodyHolder) holder;
            // A fresh nested adapter per bind keeps courses from a recycled row out of this one.
            LianBaoCourseListAdapter mAdapter = new LianBaoCourseListAdapter(mContext);
            mBody.mRecyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(mBean.getCourse());
            // Runs after the nested adapter has flipped the tapped course's flag, so the rescan
            // already includes that change.
            mAdapter.setOnItemClick(() -> {
                List<LianBaoCourseBean.CourseBean> mList = getChooseCourseList();
                // report all currently selected courses
                onItemClick.onShowChooseCourseList(mList);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderHolder(mInflater.inflate(R.layout.item_lian_bao_course_default, parent, false));
        } else {
            View view = mInflater.inflate(R.layout.item_lian_bao_course, parent, false);
            RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
            // The nested list gets its layout manager once, when the body row is created, and
            // keeps it while the row is reused.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            return new BodyHolder(view);
        }
    }

    /**
     * Appends groups to the current list, so whichever group sits at index 0 becomes the header.
     */
    public void setDataList(List<LianBaoCourseBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onShowChooseCourseList(List<LianBaoCourseBean.CourseBean> mChooseList);
    }


    public static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mTypeTv)
        TextView mTypeTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public BodyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
