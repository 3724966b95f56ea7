/*
 * Supplies one course-list page per category to a ViewPager2, building each page's fragment lazily
 * and keeping it in a position-keyed cache. Item ids are the category ids and containsItem checks
 * the same ids, so after setData the pager keeps pages whose categories remain and drops the rest.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.ui.fragment.home.HomeCourseListFragment;

import java.util.HashMap;
import java.util.List;

public class GraduationAdapter extends FragmentStateAdapter {
    private List<CategoryBean> list;
    private HashMap<Integer,HomeCourseListFragment> mFragmentHashMap;

    public GraduationAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                             List<CategoryBean> list) {
        super(fragmentManager, lifecycle);
        this.list=list;
        this.mFragmentHashMap=new HashMap<>();
    }

    private HomeCourseListFragment createMyFragment(int position){
        // Fragments are cached by position only, so each position always gets the same instance.
        // The cache is cleared by setData, so a page is rebuilt with the category id of the new list.
        HomeCourseListFragment fragment = mFragmentHashMap.get(position);
        if (fragment==null){
            fragment=new HomeCourseListFragment(list.get(position).getId(),"50");
            mFragmentHashMap.put(position,fragment);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Must agree with containsItem: both treat the category id as the stable item id.
        return list.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current list; if ids [3, 7] are replaced by [7], containsItem(3) is
        // false and the page for category 3 is removed.
        for (CategoryBean bean : list) {
            if (bean.getId() == itemId) return true;
        }
        return false;
    }

    public void setData(List<CategoryBean> list) {
        this.list = list;
        mFragmentHashMap.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeCourseListFragment createFragment(int position) {
        return createMyFragment(position);
    }
}
