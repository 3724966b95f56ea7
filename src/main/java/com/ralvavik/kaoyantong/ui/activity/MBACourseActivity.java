/*
 * Shows a two-tab screen: one tab holds a LearningFragment and the other a GraduationFragment,
 * both inside mMBAContainer. Every tab change runs clearTab, chooseTab and showFragment in that
 * order. First both labels return to grey with their underlines invisible. Then the chosen label
 * turns black with a visible underline. Finally, one transaction passes every existing fragment to
 * hideFragment and adds or shows the chosen one. Each fragment is created on its first selection,
 * then kept in a field and reused instead of rebuilt.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.fragment.mba.GraduationFragment;
import com.ralvavik.kaoyantong.ui.fragment.mba.LearningFragment;

public class MBACourseActivity extends BaseActivity {

    /**
     * Assigned in initViews; showFragment depends on it, so no tab can be shown before that
     * assignment.
     */
    private FragmentManager manager;
    /**
     * Null until its tab is first shown; hideFragment skips any fragment still null.
     */
    private LearningFragment learningFragment;
    private GraduationFragment graduationFragment;

    @BindView(R.id.mBackImg)
    ImageView mBackImg;
    @BindView(R.id.mLearnTv)
    TextView mLearnTv;
    @BindView(R.id.mLearnLine)
    View mLearnLine;
    @BindView(R.id.mLearnLayout)
    LinearLayout mLearnLayout;
    @BindView(R.id.mGraduationTv)
    TextView mGraduationTv;
    @BindView(R.id.mGraduationLine)
    View mGraduationLine;
    @BindView(R.id.mGraduationLayout)
    LinearLayout mGraduationLayout;
    @BindView(R.id.mMBAContainer)
    FrameLayout mMBAContainer;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_m_b_a_course;
    }

    @Override
    protected void initViews() {
        // Must come before initTab, because initTab reaches showFragment, which uses the manager.
        manager = getSupportFragmentManager();
        initTab();
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化顶部标签
     */
    private void initTab() {
        // The screen always opens on tab 0, the learning tab.
        clearTab();
        chooseTab(0);
        showFragment(0);
    }

    /**
     * 显示碎片
     *
     * @param position
     */
    private void showFragment(int position) {
        // One transaction per switch: hiding and showing are queued together and finished by the
        // single ft.q call at the end.
        FragmentTransaction ft = manager.beginTransaction();
        hideFragment(ft);
        // A position other than 0 or 1 adds nothing here, so only hideFragment's work would be
        // applied.
        switch (position) {
            case 0:
                if (null == learningFragment) {
                    // The assignment inside the call stores the new instance, so the next
                    // selection of this tab takes the else branch.
                    ft.add(R.id.mMBAContainer, learningFragment = new LearningFragment());
                } else {
                    ft.show(learningFragment);
                }
                break;
            case 1:
                if (null == graduationFragment) {
                    ft.add(R.id.mMBAContainer, graduationFragment = new GraduationFragment());
                } else {
                    ft.show(graduationFragment);
                }
                break;
        }
        ft.commit();
    }

    /**
     * 隐藏碎片
     *
     * @param ft
     */
    private void hideFragment(FragmentTransaction ft) {
        if (null != learningFragment) {
            ft.hide(learningFragment);
        }
        if (null != graduationFragment) {
            ft.hide(graduationFragment);
        }
    }

    /**
     * 重置
     */
    private void clearTab() {
        //学习
        mLearnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_818384));
        mLearnLine.setVisibility(View.INVISIBLE);
        //毕业
        mGraduationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_818384));
        mGraduationLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 选择标签
     *
     * @param position
     */
    private void chooseTab(int position) {
        // Only highlights; callers run clearTab first so the previous tab's highlight is removed.
        switch (position) {
            case 0:
                mLearnTv.setTextColor(ContextCompat.getColor(this, R.color.black));
                mLearnLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                mGraduationTv.setTextColor(ContextCompat.getColor(this, R.color.black));
                mGraduationLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.mBackImg, R.id.mLearnLayout, R.id.mGraduationLayout})
    public void onViewClicked(View view) {
        // Selecting the tab already shown repeats all three steps; the fragment exists, so
        // showFragment takes its else branch and creates nothing.
        switch (view.getId()) {
            case R.id.mBackImg:
                finish();
                break;
            case R.id.mLearnLayout:
                clearTab();
                chooseTab(0);
                showFragment(0);
                break;
            case R.id.mGraduationLayout:
                clearTab();
                chooseTab(1);
                showFragment(1);
                break;
            default:
                break;
        }
    }
}
