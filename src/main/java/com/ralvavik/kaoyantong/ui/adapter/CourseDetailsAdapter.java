/*
 * A FragmentStateAdapter for the course detail tabs, whose pages are a fragment list replaced as a
 * whole by setData. Item ids are the fragments' identity hash codes, and containsItem answers from
 * the same codes, so a new list gives new ids and the pager drops the old fragments rather than
 * keeping them by position.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情页的 Tab 页（详情/目录/练习/评论…），每次重新加载详情时整组替换
 */
public class CourseDetailsAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public CourseDetailsAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setData(List<Fragment> fragments) {
        // The list is stored as passed, not copied.
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    //按 Fragment 实例区分页面，重新 setData 后旧页面被换掉
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: true only for ids of fragments in the current list, found by
        // a linear scan.
        for (Fragment fragment : mFragments) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
