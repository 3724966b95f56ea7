/*
 * Hosts four question categories as child fragments in one container, switched by a row of tabs.
 * onCreateView binds the views, prepares the header and the fragment manager, styles the tabs and
 * shows the first category. Each tab click then clears all tab styles, highlights one tab, and
 * shows its fragment while hiding the rest. Tab styling and fragment switching share one index
 * scheme (0 English, 1 Math, 2 Logic, 3 Writing), which differs from the order of the click cases.
 * Child fragments are created on first use and then kept and hidden rather than replaced.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.ui.fragment.question.EnglishFragment;
import com.ralvavik.kaoyantong.ui.fragment.question.LogicFragment;
import com.ralvavik.kaoyantong.ui.fragment.question.MathFragment;
import com.ralvavik.kaoyantong.ui.fragment.question.WritingFragment;
import com.ralvavik.kaoyantong.utils.DensityUtils;

public class QuestionFragment extends Fragment {
    /**
     * Bound by ButterKnife.bind in onCreateView. The tab labels, underlines and click areas below
     * are all null before that call.
     */
    @BindView(R.id.mMathTv)
    TextView mMathTv;
    @BindView(R.id.mEnglishTabTv)
    TextView mEnglishTabTv;
    @BindView(R.id.mLogicTabTv)
    TextView mLogicTabTv;
    @BindView(R.id.mWritingTabTv)
    TextView mWritingTabTv;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;

    @BindView(R.id.mMathLine)
    View mMathLine;
    @BindView(R.id.mEnglishLine)
    View mEnglishLine;
    @BindView(R.id.mLogicLine)
    View mLogicLine;
    @BindView(R.id.mWritingLine)
    View mWritingLine;

    @BindView(R.id.mathLayout)
    RelativeLayout mathLayout;
    @BindView(R.id.englishLayout)
    RelativeLayout englishLayout;
    @BindView(R.id.logicLayout)
    RelativeLayout logicLayout;
    @BindView(R.id.writingLayout)
    RelativeLayout writingLayout;


    /**
     * Child fragment manager, set in initView. showFragment depends on it, so initView must run
     * first.
     */
    private FragmentManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // Binding must come before initView and initTab, because both read the bound views.
        ButterKnife.bind(this, view);
        initView();
        initTab();
        // Index 0 is English, which matches the tab that initTab highlights.
        showFragment(0);
        return view;
    }

    /**
     * The math click area maps to index 1 and English maps to 0, because chooseTab and
     * showFragment both use the English-first order. Clearing before choosing leaves exactly one
     * tab highlighted.
     */
    @OnClick({R.id.mathLayout, R.id.englishLayout, R.id.logicLayout, R.id.writingLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mathLayout:
                clearTab();
                chooseTab(1);
                showFragment(1);
                break;
            case R.id.englishLayout:
                clearTab();
                chooseTab(0);
                showFragment(0);
                break;
            case R.id.logicLayout:
                clearTab();
                chooseTab(2);
                showFragment(2);
                break;
            case R.id.writingLayout:
                clearTab();
                chooseTab(3);
                showFragment(3);
                break;
        }
    }

    private void initView() {
        // Top padding is the status bar height plus 10dp converted to pixels by DensityUtils, so
        // the header content starts below the status bar area.
        int statusBarHeight = DensityUtils.getStatusBarHeight(getActivity());
        mHeaderLayout.setPadding(0, (statusBarHeight + DensityUtils.dp2px(10)), 0, 0);
        // When this fragment is recreated, the child manager already holds the restored category
        // fragments. Picking them up here stops showFragment from adding a second copy of each to
        // the container.
        manager = getChildFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof EnglishFragment) {
                mEnglishFragment = (EnglishFragment) fragment;
            } else if (fragment instanceof MathFragment) {
                mMathFragment = (MathFragment) fragment;
            } else if (fragment instanceof LogicFragment) {
                mLogicFragment = (LogicFragment) fragment;
            } else if (fragment instanceof WritingFragment) {
                mWritingFragment = (WritingFragment) fragment;
            }
        }
    }


    /**
     * Initial state: every tab is reset, then English is highlighted.
     */
    private void initTab() {
        clearTab();
        chooseTab(0);
    }

    /**
     * Resets all four labels to normal weight at 12sp and hides their underlines. Each span covers
     * indices 0 to 2, which fits the two-character labels. A longer label would be only partly
     * styled, and a shorter one would make setSpan throw.
     */
    private void clearTab() {
        SpannableStringBuilder mLogicTabTvBuilder = new SpannableStringBuilder("逻辑");
        mLogicTabTvBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mLogicTabTvBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 12.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Visibility is changed only when it differs from the target state.
        if (mLogicLine.getVisibility() != View.INVISIBLE) {
            mLogicLine.setVisibility(View.INVISIBLE);
        }
        mLogicTabTv.setText(mLogicTabTvBuilder);

        SpannableStringBuilder mAssessBottomTitleTvBuilder = new SpannableStringBuilder("数学");
        mAssessBottomTitleTvBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mAssessBottomTitleTvBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 12.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mMathLine.getVisibility() != View.INVISIBLE) {
            mMathLine.setVisibility(View.INVISIBLE);
        }
        mMathTv.setText(mAssessBottomTitleTvBuilder);

        SpannableStringBuilder mIntroduceVideoTabTvBuilder = new SpannableStringBuilder("英语");
        mIntroduceVideoTabTvBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mIntroduceVideoTabTvBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 12.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mEnglishLine.getVisibility() != View.INVISIBLE) {
            mEnglishLine.setVisibility(View.INVISIBLE);
        }
        mEnglishTabTv.setText(mIntroduceVideoTabTvBuilder);

        SpannableStringBuilder mIntroduceCourseTabTvBuilder = new SpannableStringBuilder("写作");
        mIntroduceCourseTabTvBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mIntroduceCourseTabTvBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 12.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mWritingLine.getVisibility() != View.INVISIBLE) {
            mWritingLine.setVisibility(View.INVISIBLE);
        }
        mWritingTabTv.setText(mIntroduceCourseTabTvBuilder);

    }

    /**
     * Highlights one tab with bold text, 15sp size and a visible underline. Only the chosen label
     * is rebuilt, so clearTab must run first to reset the previous choice. An index outside 0 to 3
     * leaves the builder unused and changes nothing.
     */
    private void chooseTab(int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (position) {
            case 0:
                builder.append("英语");
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
                builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 15.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (mEnglishLine.getVisibility() != View.VISIBLE) {
                    mEnglishLine.setVisibility(View.VISIBLE);
                }
                mEnglishTabTv.setText(builder);
                break;
            case 1:
                builder.append("数学");
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
                builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 15.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (mMathLine.getVisibility() != View.VISIBLE) {
                    mMathLine.setVisibility(View.VISIBLE);
                }
                mMathTv.setText(builder);
                break;
            case 2:
                builder.append("逻辑");
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
                builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 15.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (mLogicLine.getVisibility() != View.VISIBLE) {
                    mLogicLine.setVisibility(View.VISIBLE);
                }
                mLogicTabTv.setText(builder);
                break;
            case 3:
                builder.append("写作");
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
                builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 15.0F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (mWritingLine.getVisibility() != View.VISIBLE) {
                    mWritingLine.setVisibility(View.VISIBLE);
                }
                mWritingTabTv.setText(builder);
                break;
        }
    }

    /**
     * Cached child fragments, one per category. Null means not yet created or restored; non-null
     * means the fragment has already been added to the container.
     */
    private LogicFragment mLogicFragment;
    private MathFragment mMathFragment;
    private EnglishFragment mEnglishFragment;
    private WritingFragment mWritingFragment;


    /**
     * Builds one transaction that hides every existing category and then adds or shows the chosen
     * one. A fragment is added only the first time it is chosen, so on later visits its existing
     * instance and view are shown again.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = manager.beginTransaction();

        // The hide step also covers the chosen fragment if it exists. The show later in the same
        // transaction runs after the hide, so that fragment ends up visible.
        hideFragment(transaction);

        switch (position) {
            case 0:
                if (mEnglishFragment == null) {
                    mEnglishFragment = new EnglishFragment();

                    // On the first visit the fragment is created and added to the container, where
                    // it appears without an explicit show.
                    transaction.add(R.id.mContainer, mEnglishFragment);
                } else {

                    transaction.show(mEnglishFragment);
                }
                break;
            case 1:
                if (mMathFragment == null) {
                    mMathFragment = new MathFragment();

                    transaction.add(R.id.mContainer, mMathFragment);
                } else {

                    transaction.show(mMathFragment);
                }
                break;
            case 2:
                if (mLogicFragment == null) {
                    mLogicFragment = new LogicFragment();

                    transaction.add(R.id.mContainer, mLogicFragment);
                } else {

                    transaction.show(mLogicFragment);
                }
                break;
            case 3:
                if (mWritingFragment == null) {
                    mWritingFragment = new WritingFragment();

                    transaction.add(R.id.mContainer, mWritingFragment);
                } else {

                    transaction.show(mWritingFragment);
                }
                break;
        }
        // commit schedules the transaction rather than applying it at once.
        transaction.commit();
    }

    /**
     * Hides each cached fragment that is non-null and skips categories that have not been created.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mLogicFragment != null) {

            transaction.hide(mLogicFragment);
        }
        if (mMathFragment != null) {

            transaction.hide(mMathFragment);
        }
        if (mEnglishFragment != null) {

            transaction.hide(mEnglishFragment);
        }
        if (mWritingFragment != null) {

            transaction.hide(mWritingFragment);
        }
    }


}
