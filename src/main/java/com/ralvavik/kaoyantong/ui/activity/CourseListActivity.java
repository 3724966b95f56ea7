/*
 * Lists the courses a coupon applies to and opens a course's details on tap. initListener asks
 * CourseListPresenter for the courses of the coupon_id extra. onShowCourseList either fills the
 * adapter or switches MultiStateView to its empty state with an animated image.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.persenter.CourseListPresenter;
import com.ralvavik.kaoyantong.persenter.iView.ICourseListView;
import com.ralvavik.kaoyantong.ui.adapter.CourseSquareAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;

import java.util.List;

public class CourseListActivity extends BaseMvpActivity<CourseListPresenter> implements ICourseListView {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CourseSquareAdapter mCourseAdapter;


    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initViews() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseAdapter = new CourseSquareAdapter(mContext, true);
        mRecyclerView.setAdapter(mCourseAdapter);

        // 课程点击事件
        mCourseAdapter.setOnItemClick((mResult, position) -> {
            // The course id is passed as a string under mId to CourseDetailsActivity.
            AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(mResult.getId()));
        });
    }

    @Override
    protected void initListener() {
        // coupon_id is set by CouponListActivity's item click; only one request is made, for page
        // 1 with "50", and no later page is asked for.
        String couponId = getIntent().getStringExtra("coupon_id");
        mPresenter.getCourseList(couponId, 1, "50");
    }

    @Override
    public void onShowCourseList(int page, int pageNumber, List<CourseInfoBean> result) {
        if(result.size() > 0){
            // The content state is set only when it differs; old items are cleared before the new
            // ones so the list is replaced, not appended to.
            if(multiStateView.getViewState() != MultiStateView.ViewState.CONTENT){
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            mCourseAdapter.clearData();
            mCourseAdapter.setData(result);
        }else{
            // An empty result shows the EMPTY view and loads the no-data GIF into its imageView
            // with Glide; the null check covers a state with no view set.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (null != view) {
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().load(Integer.valueOf(R.mipmap.ic_no_data_gif)).into(imageView);
            }
        }
    }
}
