/*
 * Serves a caller-supplied list of fragments as the pages of a pager, passing the behavior flag
 * straight to FragmentPagerAdapter. The page count is zero until setFragmentList is called, which
 * replaces the held list with the caller's own and refreshes the pager.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvalidCouponAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments=new ArrayList<>();
    public InvalidCouponAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void setFragmentList(List<Fragment> mFragments) {
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }
}
