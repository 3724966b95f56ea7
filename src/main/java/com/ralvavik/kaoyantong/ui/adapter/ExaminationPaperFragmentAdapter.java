/*
 * Feeds a list of ready-made Fragment instances to a ViewPager2 and keys each page by its instance
 * rather than its position. getItemId and containsItem use the same System.identityHashCode value.
 * After setData or setFragmentList swaps the list, this lets FragmentStateAdapter tell which pages
 * are still present.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ExaminationPaperFragmentAdapter extends FragmentStateAdapter {

    /**
     * Fragment 集合
     *
     * 数据集合 集合源 Fragment
     */
    private List<Fragment> mFragments;

    /**
     * 获取滑动的 Fragment
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list; no new Fragment is created here.
        return mFragments.get(position);
    }

    /**
     * @param fragmentManager  承载 Fragment 的宿主
     * @param fragmentList     数据集合 集合源
     */
    public ExaminationPaperFragmentAdapter(@NonNull FragmentActivity fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        mFragments = fragmentList;
    }

    /**
     * 获取 Item 数量
     */
    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    /**
     * 获取 Item 的 id，与 Fragment 实例绑定
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    /**
     * 判断当前数据集合中是否包含该 id
     */
    @Override
    public boolean containsItem(long itemId) {
        // A linear scan, so an id matches only while its instance is in the current list.
        for (Fragment fragment : mFragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 替换数据并全部刷新
     *
     * @param fragments Fragment 集合
     */
    public void setData(List<Fragment> fragments) {
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setFragmentList(List<Fragment> fragmentList){
        this.mFragments=fragmentList;
        notifyDataSetChanged();
    }
}
