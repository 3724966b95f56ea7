/*
 * Pages through course categories, with one CourseListFragment per CategoryBean, built from that
 * category's id. Fragments are created the first time a position is asked for and then cached in a
 * map keyed by position. setData swaps in a new category list and clears the cache. It also shifts
 * the item ids, so FragmentPagerAdapter tags new fragments differently from old ones.
 * getItemPosition returns POSITION_NONE, so on notifyDataSetChanged the pager treats every page as
 * gone and fetches them again.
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

public class MBALearningAdapter extends FragmentPagerAdapter {

    private List<CategoryBean> list;

    private HashMap<Integer, CourseListFragment> mFragmentHashMap;

    /**
     * Added to each position to form the item id. After setData with 3 old categories it is 3, so
     * position 0 then gets id 3 instead of 0.
     */
    private long mIdOffset;

    public MBALearningAdapter(@NonNull FragmentManager fm, int behavior, List<CategoryBean> courseCategoryBeans) {
        super(fm, behavior);
        this.list = courseCategoryBeans;
        mFragmentHashMap = new HashMap<>();
    }

    private Fragment createMyFragment(int position) {
        CourseListFragment exerciseListFragment = mFragmentHashMap.get(position);
        if (exerciseListFragment == null) {
            exerciseListFragment = new CourseListFragment(list.get(position).getId());
            mFragmentHashMap.put(position, exerciseListFragment);
        }
        return exerciseListFragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createMyFragment(position);
    }

    @Override
    public long getItemId(int position) {
        return mIdOffset + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setData(List<CategoryBean> list){
        // Must run before the list is replaced, since getCount reads the old list's size.
        mIdOffset += getCount();
        this.list = list;
        mFragmentHashMap.clear();
        notifyDataSetChanged();
    }
}
