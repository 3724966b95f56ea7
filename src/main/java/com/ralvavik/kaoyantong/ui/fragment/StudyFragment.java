package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnNoticeNumChangeListener;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.StudyFragmentPre;
import com.ralvavik.kaoyantong.persenter.iView.IStudyFragmentView;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.NoticeActivity;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseSquareFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.MyCourseFragment;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.BadgeUtils;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;

import java.util.List;

public class StudyFragment extends BaseMvpFragment<StudyFragmentPre> implements IStudyFragmentView {
    private CourseSquareFragment courseSquareFragment;
    @BindView(R.id.mDotImg)
    ImageView mDotImg;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mSquareLine)
    View mSquareLine;
    @BindView(R.id.mSquareTv)
    TextView mSquareTv;
    private FragmentManager manager;
    private MyCourseFragment myCourseFragment;
    @BindView(R.id.myCourseLine)
    View myCourseLine;
    @BindView(R.id.myCourseTv)
    TextView myCourseTv;
    @BindView(R.id.num)
    TextView num;
    private OnNoticeNumChangeListener toActivityListener;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initViewsAndListener() {
        initView();
        initTab();
        showFragment(0);
    }

    @Override
    protected void loadData() {
        mPresenter.getUnReadNotice();
    }

    private void initView() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this.mContext);
        this.mHeaderLayout.setPadding(0, statusBarHeight + DensityUtils.dp2px(10), 0, 0);
        this.manager = getChildFragmentManager();
        for (Fragment fragment : this.manager.getFragments()) {
            if (fragment instanceof CourseSquareFragment) {
                this.courseSquareFragment = (CourseSquareFragment) fragment;
            } else if (fragment instanceof MyCourseFragment) {
                this.myCourseFragment = (MyCourseFragment) fragment;
            }
        }
        mPresenter.getOneDayData(DateTimeUtils.getTodayDate());
    }

    @Override
    public void onShowOneDayCourse(List<CourseCalendarBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                this.num.setVisibility(View.VISIBLE);
                this.num.setText(String.valueOf(list.size()));
                return;
            }
            this.num.setVisibility(View.INVISIBLE);
            this.num.setText("");
        }
    }

    @OnClick({R.id.mNoticeImg, R.id.courseSquareLayout, R.id.myCourseLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.courseSquareLayout) {
            if (id != R.id.mNoticeImg) {
                if (id == R.id.myCourseLayout) {
                    // my courses require a logged-in user
                    if (SPUtils.getToken(this.mContext).isEmpty()) {
                        AppManager.Instance().forwardActivity(this.mContext, LoginActivity.class);
                        return;
                    }
                    clearTab();
                    chooseTab(1);
                    showFragment(1);
                    return;
                }
                return;
            }
            AppManager.Instance().forwardActivity(this.mContext, NoticeActivity.class);
            return;
        }
        clearTab();
        chooseTab(0);
        showFragment(0);
    }

    private void initTab() {
        clearTab();
        chooseTab(0);
    }

    private void clearTab() {
        this.mSquareTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_818384));
        this.mSquareLine.setVisibility(View.INVISIBLE);
        this.myCourseTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_818384));
        this.myCourseLine.setVisibility(View.INVISIBLE);
    }

    private void chooseTab(int i) {
        if (i == 0) {
            this.mSquareTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.black));
            this.mSquareLine.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            this.myCourseTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.black));
            this.myCourseLine.setVisibility(View.VISIBLE);
        }
    }

    private void showFragment(int i) {
        FragmentTransaction transaction = this.manager.beginTransaction();
        hideFragment(transaction);
        if (i != 0) {
            if (i == 1) {
                if (this.myCourseFragment == null) {
                    this.myCourseFragment = new MyCourseFragment();
                    transaction.add(R.id.mStudyContainer, this.myCourseFragment);
                } else {
                    transaction.show(this.myCourseFragment);
                }
            }
        } else {
            if (this.courseSquareFragment == null) {
                this.courseSquareFragment = new CourseSquareFragment();
                transaction.add(R.id.mStudyContainer, this.courseSquareFragment);
            } else {
                transaction.show(this.courseSquareFragment);
            }
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (this.courseSquareFragment != null) {
            transaction.hide(this.courseSquareFragment);
        }
        if (this.myCourseFragment != null) {
            transaction.hide(this.myCourseFragment);
        }
    }

    public void setToActivityListener(OnNoticeNumChangeListener onNoticeNumChangeListener) {
        this.toActivityListener = onNoticeNumChangeListener;
    }

    @Override
    public void onShowUnReadNotice(Integer num) {
        if (num.intValue() > 0) {
            this.mDotImg.setVisibility(View.VISIBLE);
        } else {
            this.mDotImg.setVisibility(View.INVISIBLE);
        }
        this.toActivityListener.onNumChangeListener(num);
        if (num.intValue() >= 0) {
            try {
                BadgeUtils.setCount(num, this.mContext);
            } catch (Exception e) {
                LogUtil.d("--->" + e.getMessage());
            }
        }
    }

    @Override
    protected StudyFragmentPre createPresenter() {
        return new StudyFragmentPre();
    }
}
