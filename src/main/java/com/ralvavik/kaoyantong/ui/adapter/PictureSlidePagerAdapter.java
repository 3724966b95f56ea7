/*
 * Supplies one PictureSlideFragment per picture string to a pager, in list order.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralvavik.kaoyantong.ui.fragment.PictureSlideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图Adapter
 */
public class PictureSlidePagerAdapter extends FragmentPagerAdapter {
    private List<String> picList;

    public PictureSlidePagerAdapter(FragmentManager fm, ArrayList<String> picList) {
        super(fm);
        // The list is kept by reference, so the page count follows its current size.
        this.picList = picList;

    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PictureSlideFragment.newInstance(picList.get(position));
    }


}
