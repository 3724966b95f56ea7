/*
 * Serves a fixed fragment list to a ViewPager2, returning the stored instance for each position;
 * setFragmentList swaps in a new list.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校详情页的 ViewPager2 适配器（简介、分数、视频、公告等）
 */
public class SchoolInfoAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public SchoolInfoAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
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

    public void setFragmentList(List<Fragment> fragmentList) {
        // Stored as passed, not copied; notifyDataSetChanged then rebinds every page.
        this.mFragments = fragmentList;
        notifyDataSetChanged();
    }
}
