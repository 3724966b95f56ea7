/*
 * Builds five equal-width tab cells in code, each a FrameLayout holding a label and a hidden
 * badge, and keeps both in parallel arrays indexed by tab. Selection takes two steps: clearChoose
 * resets every label and setDefault marks one. Both the tap handler and the constructor run them
 * in that order. After construction, badges change only through showBadge.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavik.kaoyantong.utils.DensityUtils;

/**
 * Bottom bar of the main screen with its five tabs (home, study, question bank, schools, me).
 * A tap selects the tab and reports its index. The study tab shows how many lessons are on today,
 * the me tab the number of unread notices (no badge at 0).
 */
public class NavigationBar extends LinearLayout {

    private static final String[] TABS = {"首页", "学习", "题库", "院校", "我的"};
    /**
     * Indices into TABS, mTabs and mBadges: the course badge sits on the second tab and the notice
     * badge on the fifth.
     */
    private static final int COURSE_TAB = 1;
    private static final int NOTICE_TAB = 4;
    private static final int COLOR_NORMAL = Color.parseColor("#8C98B3");
    private static final int COLOR_SELECTED = Color.parseColor("#2572FF");

    private final TextView[] mTabs = new TextView[TABS.length];
    private final TextView[] mBadges = new TextView[TABS.length];
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A background given in XML is kept; only a bar without one gets white.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            // A radius of half the 16 dp height, with a 16 dp minimum width, makes a one-digit
            // badge round and a longer count a pill.
            dot.setCornerRadius(DensityUtils.dp2px(context, 8));
            badge.setBackground(dot);
            badge.setMinWidth(DensityUtils.dp2px(context, 16));
            badge.setPadding(DensityUtils.dp2px(context, 3), 0, DensityUtils.dp2px(context, 3), 0);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The badge is centred at the top of the cell, and the left margin then pushes it
            // right so it sits beside the label.
            badgeParams.leftMargin = DensityUtils.dp2px(context, 24);
            badgeParams.topMargin = DensityUtils.dp2px(context, 4);
            cell.addView(badge, badgeParams);
            cell.setOnClickListener(v -> {
                clearChoose();
                setDefault(index);
                // The listener is called even when the tapped tab was already selected.
                if (mListener != null) mListener.onItemClick(index);
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs[i] = tab;
            mBadges[i] = badge;
        }
        clearChoose();
        setDefault(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void clearChoose() {
        for (TextView tab : mTabs) {
            tab.setSelected(false);
            tab.setTextColor(COLOR_NORMAL);
        }
    }

    public void setDefault(int index) {
        // An out-of-range index is ignored. setDefault does not clear other tabs, so call
        // clearChoose first to keep a single tab selected.
        if (index < 0 || index >= mTabs.length) return;
        mTabs[index].setSelected(true);
        mTabs[index].setTextColor(COLOR_SELECTED);
    }

    public void setNoticeNum(int num) {
        showBadge(NOTICE_TAB, num);
    }

    public void setCourseNum(int num) {
        showBadge(COURSE_TAB, num);
    }

    private void showBadge(int index, int num) {
        // Counts above 99 show as "99+", so 150 gives "99+". Zero or a negative count hides the
        // badge, though its text is still updated.
        mBadges[index].setText(num > 99 ? "99+" : String.valueOf(num));
        mBadges[index].setVisibility(num > 0 ? VISIBLE : GONE);
    }
}
