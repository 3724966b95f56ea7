/*
 * Full-screen picture viewer. The launch bundle supplies a title, a list of picture paths and a
 * start index. A PictureSlidePagerAdapter pages through the list, and the title bar shows the
 * title with the current and total count.
 */
package com.ralvavik.kaoyantong;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.adapter.PictureSlidePagerAdapter;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.ViewPagerFixed;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 图片预览
 */
public class PicturePreviewActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mViewPager)
    ViewPagerFixed mViewPager;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with a picList, because a null bundle or list throws here.
        // A missing pos gives 0.
        String title = bundle.getString("title");
        ArrayList<String> picList = bundle.getStringArrayList("picList");
        int mTotalSize = picList.size();
        int pos = bundle.getInt("pos");
        // The index is zero-based, so one is added for display. For example, a title "A", pos 2
        // and 5 pictures show A(3/5).
        mTitleBar.getTitle().setText(MessageFormat.format("{0}({1}/{2})", title, Integer.valueOf(pos + 1), Integer.valueOf(mTotalSize)));
        PictureSlidePagerAdapter adapter = new PictureSlidePagerAdapter(getSupportFragmentManager(), picList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(pos, true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Refreshes the counter on every scroll callback, using its first argument as the
                // zero-based page. It runs many times during one swipe.
                mTitleBar.getTitle().setText(MessageFormat.format("{0}({1}/{2})", title, Integer.valueOf(i + 1), Integer.valueOf(mTotalSize)));
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {

    }
}
