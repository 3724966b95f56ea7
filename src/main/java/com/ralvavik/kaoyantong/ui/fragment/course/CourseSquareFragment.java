/*
 * Builds the course square screen: a single row of seven category tabs above a ViewPager with one
 * page per category. Taps and swipes keep the two in step: a tap moves the pager, and a swipe
 * moves the tab highlight. itemPosition remembers the last selected page. All of this is set up
 * from onCreateView once the views are bound.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.ui.adapter.CourseSquareFragmentAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;

import java.util.ArrayList;
import java.util.List;

//课程广场的分类选项
public class CourseSquareFragment extends Fragment {

    private Context mContext;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index of the selected page, starting at 0. It is set as the pager's current item again
     * whenever the tabs are rebuilt.
     */
    private int itemPosition;



    private void initCategoryTab(){
        List<CategoryBean> list=new ArrayList<>();
        // Only the first entry is created with true, and the list order sets the order of both the
        // tabs and the pages.
        list.add(new CategoryBean(1,"精选",true));
        list.add(new CategoryBean(15,"组合",false));
        list.add(new CategoryBean(6,"面试",false));
        list.add(new CategoryBean(4,"英语二",false));
        list.add(new CategoryBean(3,"数学",false));
        list.add(new CategoryBean(5,"逻辑",false));
        list.add(new CategoryBean(2,"写作",false));


        // The span count equals the tab count, so all seven tabs share one row, each taking a
        // seventh of the width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, list.size()));
        HomeTabAdapter tabAdapter = new HomeTabAdapter(mContext, true);
        mRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setItemClick((bean, position) -> {
            tabAdapter.setSelectTab(position);
            // When this changes the page, onPageSelected below also runs and records itemPosition.
            viewPager.setCurrentItem(position, true);
        });
        tabAdapter.clearData();
        tabAdapter.setData(list);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                itemPosition = position;
                tabAdapter.setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The pages are built from the same list as the tabs, so index i matches in both; the
        // child fragment manager makes the pages belong to this fragment.
        CourseSquareFragmentAdapter pagerAdapter = new CourseSquareFragmentAdapter(getChildFragmentManager(),list);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(itemPosition);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_course_square, container, false);

        ButterKnife.bind(this, mView);

        mContext=getActivity();


        initCategoryTab();
        return mView;
    }
}
