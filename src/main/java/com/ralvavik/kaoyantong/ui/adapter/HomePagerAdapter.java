/*
 * Feeds a tab pager with one course-list fragment per category, titling each tab with the category
 * name. Fragments are created on first request and cached by position for the adapter's lifetime;
 * the category list is fixed at construction and nothing here clears the cache.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.ui.fragment.home.HomeCourseListFragment;

import java.util.HashMap;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private HashMap<Integer,HomeCourseListFragment> mFragmentHashMap=new HashMap<>();
    private List<CategoryBean> titles;

    public HomePagerAdapter(FragmentManager fm, List<CategoryBean> titles) {
        super(fm);
        this.titles=titles;
    }

    private HomeCourseListFragment createFragment(int position){
        HomeCourseListFragment fragment=mFragmentHashMap.get(position);
        if (fragment==null){
            // The cached fragment keeps the category id it was built with, so each position is
            // assumed to map to the same category throughout.
            fragment=new HomeCourseListFragment(titles.get(position).getId());
            mFragmentHashMap.put(position,fragment);
        }
        return fragment;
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
}
