/*
 * Lists the courses contained in one course, identified by the id passed in the arguments.
 * initViewsAndListener reads the id, sets up the adapter, asks the presenter for the list and
 * installs an item click handler. The presenter replies through onShowContainCourse. Clicking an
 * item opens the login screen when no token is stored; otherwise it opens the course details
 * screen for the clicked id.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.ContainCourseBean;
import com.ralvavik.kaoyantong.persenter.ContainCoursePre;
import com.ralvavik.kaoyantong.persenter.iView.IContainCourseView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.adapter.ContainCourseAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;

import java.util.List;

public class ContainCourseFragment extends BaseMvpFragment<ContainCoursePre> implements IContainCourseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ContainCourseAdapter mAdapter;
    private String mId;

    /**
     * The empty constructor lets the system re-create the fragment; the id then comes from the
     * saved arguments.
     */
    public ContainCourseFragment() {
    }

    public ContainCourseFragment(String mId) {
        Bundle args = new Bundle();
        args.putString("mId", mId);
        setArguments(args);
    }

    @Override
    protected ContainCoursePre createPresenter() {
        return new ContainCoursePre();
    }

    @Override
    protected void initViewsAndListener() {
        // requireArguments throws if no arguments were set, so this fragment must be built with
        // the id constructor or given arguments another way.
        mId = requireArguments().getString("mId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ContainCourseAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        //获取数据
        mPresenter.getContainCourse(mId);
        //设置点击监听
        mAdapter.setOnItemClick(courseId -> {
            //1.判断是否已经登录
            String token = SPUtils.getToken(mContext);
            // An empty stored token counts as not logged in.
            if (token.isEmpty()) {
                AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
            } else {//跳转课程详情页面

                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(courseId));
            }

        });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_contain_course;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onShowContainCourse(List<ContainCourseBean> list) {
        // A null or empty reply leaves the adapter as it is, and no empty state is shown.
        if (list != null && list.size() > 0) {
            mAdapter.setData(list);
        }
    }
}
