/*
 * Shows a short, non-paged list of courses for one category and fetches only page 1, with a page
 * size that defaults to "5" unless the arguments supply "size". initViewsAndListener reads the
 * arguments and builds the list, and initView sends the first request. refreshData lets a host ask
 * for page 1 again. Each reply either replaces the whole adapter content or switches to an empty
 * state with an animated image.
 */
package com.ralvavik.kaoyantong.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.persenter.HomeCourseListPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IHomeCourseListView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.adapter.CourseSquareAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;

import java.util.List;

public class HomeCourseListFragment extends BaseMvpFragment<HomeCourseListPresenter> implements IHomeCourseListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private CourseSquareAdapter mCourseAdapter;
    private int categoryId;
    /**
     * Kept as a string and passed to the presenter unchanged.
     */
    private String size = "5";

    public HomeCourseListFragment() {
    }

    /**
     * Leaves "size" out of the arguments, so the field default "5" stays in effect.
     */
    public HomeCourseListFragment(int id) {
        Bundle args = new Bundle();
        args.putInt("categoryId", id);
        setArguments(args);
    }

    public HomeCourseListFragment(int id, String size) {
        Bundle args = new Bundle();
        args.putInt("categoryId", id);
        args.putString("size", size);
        setArguments(args);
    }

    @Override
    protected HomeCourseListPresenter createPresenter() {
        return new HomeCourseListPresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_course_list;
    }

    @Override
    protected void initViewsAndListener() {
        categoryId = requireArguments().getInt("categoryId");
        // getString with a default returns the current field value when the arguments hold no
        // "size" key.
        size = requireArguments().getString("size", size);
        initView();

        // loadData is empty here, so the first request actually comes from initView.
        loadData();
    }



    @Override
    public void onShowCourseList(int page, int maxPage, List<CourseInfoBean> data) {
        // The page numbers are ignored. clearData followed by setData replaces the list on every
        // reply, so a refresh never adds duplicate rows.
        if (data.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            mCourseAdapter.clearData();
            mCourseAdapter.setData(data);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                Glide.with(mContext)
                    .asGif()
                    .load(R.mipmap.ic_no_data_gif)
                    .into(imageView);
            }
        }
    }

    @Override
    protected void loadData() {

    }
    /**
     * Uses the categoryId read in initViewsAndListener. Called before that method has run, it
     * sends the field's default of 0.
     */
    public void refreshData() {
        mPresenter.getCourseList(categoryId, 1, size);
    }

    /**
     * The adapter is attached before the request is sent, so the callback finds mCourseAdapter
     * already set.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseAdapter = new CourseSquareAdapter(mContext, false);
        mRecyclerView.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnItemClick((bean, position) -> AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class,
                "mId",String.valueOf(bean.getId())));
        mPresenter.getCourseList(categoryId, 1, size);
    }
}
