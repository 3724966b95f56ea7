/*
 * Shows three fixed tabs over a ViewPager whose pages come from MBALearningAdapter, keeping the
 * tab highlight and the visible page in step in both directions. Unlike the other fragments, it
 * extends Fragment directly. It inflates its layout, binds views and builds the tabs itself in
 * onCreateView, and it releases the bindings in onDestroyView.
 */
package com.ralvavik.kaoyantong.ui.fragment.mba;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.ui.adapter.MBALearningAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * mba 学习
 *
 */
public class LearningFragment extends Fragment {


    @BindView(R.id.mTabRv)
    RecyclerView mTabRv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Shared by the tab click handler and the page listener. It starts at 0, so the first page is
     * shown on creation.
     */
    private int itemPosition = 0;
    /**
     * Held from onCreateView until onDestroyView so the bound views can be cleared when the view
     * is destroyed.
     */
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning, container, false);
        // Binding must come before initView, which uses mTabRv and viewPager.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after use means a later onDestroyView will not unbind again,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        mTabRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mTabRv.setNestedScrollingEnabled(false);

        HomeTabAdapter tabAdapter = new HomeTabAdapter(getActivity(), false);
        mTabRv.setAdapter(tabAdapter);

        // A tab tap highlights the tab and scrolls the pager with animation. onPageSelected then
        // repeats the same updates.
        tabAdapter.setItemClick((course, position) -> {
            itemPosition = position;
            tabAdapter.setSelectTab(position);
            viewPager.setCurrentItem(position, true);

        });

        // Ids 8, 9 and 10 go to both the tab row and the pager adapter, so tab and page positions
        // line up.
        List<CategoryBean> beanList = new ArrayList<>();
        beanList.add(new CategoryBean(8, "MBA活动", true));
        beanList.add(new CategoryBean(9, "助学课", false));
        beanList.add(new CategoryBean(10, "二学位", false));

        tabAdapter.clearData();
        tabAdapter.setData(beanList);

        viewPager.setOffscreenPageLimit(1);
        // Only onPageSelected does any work: a swipe moves the tab highlight to the new page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                itemPosition = position;
                tabAdapter.setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 1: only the current page is resumed
        MBALearningAdapter adapter = new MBALearningAdapter(getChildFragmentManager(), 1, beanList);
        viewPager.setAdapter(adapter);
        // Shows the page for itemPosition, which is 0 on first creation.
        viewPager.setCurrentItem(itemPosition);
    }
}
