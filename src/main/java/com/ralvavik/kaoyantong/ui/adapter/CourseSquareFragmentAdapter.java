/*
 * Supplies a pager with one CourseListFragment page per category and uses each category's name as
 * the page title. Fragments are created lazily by position and stored in a map, so a second
 * request for the same position returns the same instance. The page count and titles come from the
 * titles list passed to the constructor, which the adapter holds by reference.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.ui.fragment.home.CourseListFragment;

import java.util.HashMap;
import java.util.List;

public class CourseSquareFragmentAdapter extends FragmentPagerAdapter {

    private List<CategoryBean> titles;

    /**
     * Position-to-fragment cache filled by createFragment; nothing here ever removes an entry.
     */
    private HashMap<Integer, CourseListFragment> mFragmentHashMap = new HashMap<>();

    public CourseSquareFragmentAdapter(FragmentManager fm, List<CategoryBean> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

    /**
     * 创建Fragment或取HashMap中的Fragment
     *
     * @param pos fragment位置
     * @return fragment
     */
    private CourseListFragment createFragment(int pos) {
        // The first request for a position builds the fragment from that category's id; later
        // requests return the stored instance.
        CourseListFragment fragment = mFragmentHashMap.get(pos);
        if (fragment == null){
            fragment = new CourseListFragment(titles.get(pos).getId());
            mFragmentHashMap.put(pos, fragment);
        }
        return fragment;
    }
}
