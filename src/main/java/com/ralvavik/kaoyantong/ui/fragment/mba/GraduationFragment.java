/*
 * Builds a screen with two tab rows. News tabs reload a three-item news list from the presenter,
 * and course tabs are kept in step with a ViewPager2 of pages built from four fixed categories.
 * initViewsAndListener sets up the news section first, including its first request for type 8, and
 * then the course section. Tab clicks and page swipes both update the selected position and the
 * tab highlight. A click on the more-info view opens IntroInfoActivity for whichever news type was
 * picked last.
 */
package com.ralvavik.kaoyantong.ui.fragment.mba;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.persenter.GraduationPre;
import com.ralvavik.kaoyantong.persenter.iView.IGraduationView;
import com.ralvavik.kaoyantong.ui.activity.IntroInfoActivity;
import com.ralvavik.kaoyantong.ui.adapter.ExamInfoAdapter;
import com.ralvavik.kaoyantong.ui.adapter.GraduationAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * mba-考研 升学
 * <p>
 */
public class GraduationFragment extends BaseMvpFragment<GraduationPre> implements IGraduationView {
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mCourseTabRv)
    RecyclerView mCourseTabRv;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.mNewsTabRv)
    RecyclerView mNewsTabRv;
    @BindView(R.id.mNewsRv)
    RecyclerView mNewsRv;

    private ExamInfoAdapter examInfoAdapter;
    /**
     * Defaults to 8, the id of the news tab marked selected, so "more" works before any tab is
     * tapped.
     */
    private int newsType = 8;   //当前选中  资讯的 id
    /**
     * Starts at 0 and is used to choose the first pager page in initCourseView.
     */
    private int coursePosition = 0;  //当前选中  课程的 position;
    private int newsPosition;

    @Override
    protected GraduationPre createPresenter() {
        return new GraduationPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_graduation;
    }

    @Override
    protected void initViewsAndListener() {
        initNewsView();
        initCourseView();
    }

    private void initCourseView() {
        mCourseTabRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mCourseTabRv.setNestedScrollingEnabled(false);
        HomeTabAdapter tabAdapter = new HomeTabAdapter(getActivity(), false);
        mCourseTabRv.setAdapter(tabAdapter);

        // A tab tap highlights the tab and scrolls the pager with animation. The resulting
        // onPageSelected callback then repeats the same position and highlight updates.
        tabAdapter.setItemClick((course, position) -> {
            this.coursePosition = position;
            tabAdapter.setSelectTab(position);
            viewPager.setCurrentItem(position, true);
        });

        // Category ids 11 to 14 fill both the tab row and the pager adapter, so tab positions
        // match page positions. Only the first tab is marked selected.
        List<CategoryBean> beans = new ArrayList<>();
        beans.add(new CategoryBean(11, "MBA活动", true));
        beans.add(new CategoryBean(12, "总裁班", false));
        beans.add(new CategoryBean(13, "晋升课", false));
        beans.add(new CategoryBean(14, "博士课", false));

        tabAdapter.clearData();
        tabAdapter.setData(beans);

        // Keeps one neighbouring page on each side alive when it is offscreen.
        viewPager.setOffscreenPageLimit(1);
        // A swipe moves the tab highlight to match the new page.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                coursePosition = position;
                tabAdapter.setSelectTab(position);
            }
        });

        // Pages are tied to this fragment's child fragment manager and lifecycle rather than the
        // activity's.
        GraduationAdapter adapter = new GraduationAdapter(getChildFragmentManager(), getLifecycle(), beans);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(coursePosition);
    }

    private void initNewsView() {
        mNewsTabRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mNewsTabRv.setNestedScrollingEnabled(false);

        HomeTabAdapter tabAdapter = new HomeTabAdapter(getActivity(), false);
        mNewsTabRv.setAdapter(tabAdapter);

        // A tap stores the tab's id as newsType for the more-info button and requests 3 items of
        // page 1 for that type.
        tabAdapter.setItemClick((course, position) -> {
            newsPosition = position;
            newsType = course.getId();
            tabAdapter.setSelectTab(position);
            mPresenter.getKaoYanNewsList(course.getId(), 3,1);

        });

        List<CategoryBean> beanList = new ArrayList<>();
        // Ids 8 and 9 are sent to the presenter as the news type. The first tab is marked selected
        // to match the initial request below.
        beanList.add(new CategoryBean(8, "新闻", true));
        beanList.add(new CategoryBean(9, "政策", false));

        tabAdapter.clearData();
        tabAdapter.setData(beanList);

        mNewsRv.setLayoutManager(new LinearLayoutManager(mContext));
        examInfoAdapter = new ExamInfoAdapter(mContext);
        mNewsRv.setAdapter(examInfoAdapter);
        // Opens WebActivity with sharing enabled, the item's image and title, and a page address
        // built from the news id.
        examInfoAdapter.setOnItemClick((news, posiiton) -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("canShare", true);
            intent.putExtra("shareIcon", news.getImage_url());
            intent.putExtra("title", news.getTitle());
            intent.putExtra("url", "http://info.example/#/info?id=" + news.getId());
            startActivity(intent);
        });

        // Initial request for type 8, three items, page 1, matching the tab shown as selected.
        mPresenter.getKaoYanNewsList(8, 3,1);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onShowKaoYanNewsList(int mCurrentPage, int mTotalPages, List<NewsBean> data) {
        examInfoAdapter.clearData();
        examInfoAdapter.setData(data);
    }

    @OnClick(R.id.mMoreInfoTv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mMoreInfoTv) {
            if (Utils.isClickAllowed()) {
                Intent intent = new Intent(mContext, IntroInfoActivity.class);
                intent.putExtra("type", newsType);
                intent.putExtra("show_site", "2");
                startActivity(intent);
            }
        }
    }
}
