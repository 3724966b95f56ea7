/*
 * Shows mock or past-year exam papers in two swipeable tabs, one per joint-exam category. The
 * intent's type extra picks the set: "0" gives mock labels and title, and any other value gives
 * past-paper ones. initViews builds one ExaminationPaperFragment per tab inside a ViewPager2. Page
 * changes and tab taps both go through openTab, which resets both labels via clearTab and then
 * bolds, enlarges and underlines the selected one. itemPosition tracks the current page and is
 * written only by the page-change callback.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.adapter.ExaminationPaperFragmentAdapter;
import com.ralvavik.kaoyantong.ui.fragment.question.ExaminationPaperFragment;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @des:模拟、真题
 */
public class ForeRealQuestionActivity extends BaseActivity {

    @BindView(R.id.mAdministrationLine)
    View mAdministrationLine;
    @BindView(R.id.mAdministrationTabTv)
    TextView mAdministrationTabTv;
    @BindView(R.id.mEconomyLine)
    View mEconomyLine;
    @BindView(R.id.mEconomyTv)
    TextView mEconomyTv;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;

    /**
     * Index of the selected page, 0 or 1. Tab clicks compare against it so that re-selecting the
     * current tab is skipped.
     */
    private int itemPosition = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Intent type extra, compared with "0" through equals, so null falls into the past-paper
     * branch.
     */
    private String type;

    /**
     * Resets both tabs to the unselected look: normal weight, 12sp text and the underline hidden.
     */
    private void clearTab() {
        SpannableStringBuilder mAdministrationStringBuilder = new SpannableStringBuilder();
        mAdministrationStringBuilder.append("管理类联考");
        if ("0".equals(type)) {
            mAdministrationStringBuilder.append("模拟");
        } else {
            mAdministrationStringBuilder.append("真题");
        }
        // The span end of 7 is the label length: five characters for the category plus two for the
        // suffix. A label of another length needs this bound changed, and an end past the text
        // length makes setSpan throw.
        mAdministrationStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAdministrationStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 12)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Visibility is set only when it differs, which skips a redundant call.
        if (mAdministrationLine.getVisibility() != View.INVISIBLE) {
            mAdministrationLine.setVisibility(View.INVISIBLE);
        }
        mAdministrationTabTv.setText(mAdministrationStringBuilder);


        SpannableStringBuilder mEconomyStringBuilder = new SpannableStringBuilder();
        mEconomyStringBuilder.append("经济类联考");
        if ("0".equals(type)) {
            mEconomyStringBuilder.append("模拟");
        } else {
            mEconomyStringBuilder.append("真题");
        }
        mEconomyStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEconomyStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 12)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mEconomyLine.getVisibility() != View.INVISIBLE) {
            mEconomyLine.setVisibility(View.INVISIBLE);
        }
        mEconomyTv.setText(mEconomyStringBuilder);

    }


    /**
     * Any position other than 0 or 1 leaves both tabs in the cleared state.
     */
    private void openTab(int position) {
        clearTab();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        switch (position) {
            case 0:
                stringBuilder.append("管理类联考");
                if ("0".equals(type)) {
                    stringBuilder.append("模拟");
                } else {
                    stringBuilder.append("真题");
                }
                // The selected style is bold at 15sp, against the cleared 12sp.
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 15)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mAdministrationLine.getVisibility() != View.VISIBLE) {
                    mAdministrationLine.setVisibility(View.VISIBLE);
                }
                mAdministrationTabTv.setText(stringBuilder);
                break;
            case 1:
                stringBuilder.append("经济类联考");
                if ("0".equals(type)) {
                    stringBuilder.append("模拟");
                } else {
                    stringBuilder.append("真题");
                }
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 15)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mEconomyLine.getVisibility() != View.VISIBLE) {
                    mEconomyLine.setVisibility(View.VISIBLE);
                }
                mEconomyTv.setText(stringBuilder);
                break;
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_fore_real_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        // Both fragments share this category id and type; only their third argument, "0" or "1",
        // differs per tab.
        String category_id = getIntent().getStringExtra("category_id");
        if ("0".equals(type)) {
            mTitleBar.setTitleText("模拟试卷");
        } else {
            mTitleBar.setTitleText("历年真题");
        }
        // A limit of 3 exceeds the two pages, so neither fragment is released when it is off
        // screen.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0, true);
        mFragments.add(new ExaminationPaperFragment(category_id, type, "0"));
        mFragments.add(new ExaminationPaperFragment(category_id, type, "1"));
        ExaminationPaperFragmentAdapter adapter = new ExaminationPaperFragmentAdapter(this, mFragments);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page changes from swipes and from setCurrentItem both land here, which keeps
                // itemPosition and the tab styles in step with the pager.
                itemPosition = position;
                openTab(itemPosition);
            }
        });
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.mAdministrationLayout, R.id.mEconomyLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAdministrationLayout:
                // Example: tapping the economy tab while on page 0 calls openTab(1).
                // setCurrentItem(1) then fires onPageSelected(1), which sets itemPosition to 1 and
                // restyles again. Tapping the current tab does nothing.
                if (itemPosition != 0) {
                    openTab(0);
                    mViewPager.setCurrentItem(0, true);
                }

                break;
            case R.id.mEconomyLayout:
                if (itemPosition != 1) {
                    openTab(1);
                    mViewPager.setCurrentItem(1, true);
                }

                break;
        }
    }
}
