package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class ForeRealQuestionActivity_ViewBinding implements Unbinder {
    private ForeRealQuestionActivity target;
    private View view292;
    private View view117;

    @d1
    public ForeRealQuestionActivity_ViewBinding(ForeRealQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public ForeRealQuestionActivity_ViewBinding(final ForeRealQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.mAdministrationLine = g_2.e(source, R.id.mAdministrationLine, "field 'mAdministrationLine'");
        target.mAdministrationTabTv = g_2.f(source, R.id.mAdministrationTabTv, "field 'mAdministrationTabTv'", TextView.class);
        target.mEconomyLine = g_2.e(source, R.id.mEconomyLine, "field 'mEconomyLine'");
        target.mEconomyTv = g_2.f(source, R.id.mEconomyTv, "field 'mEconomyTv'", TextView.class);
        target.mViewPager = g_2.f(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
        target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        view = g_2.e(source, R.id.mAdministrationLayout, "method 'onViewClicked'");
        view292 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mEconomyLayout, "method 'onViewClicked'");
        view117 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        ForeRealQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdministrationLine = null;
        target.mAdministrationTabTv = null;
        target.mEconomyLine = null;
        target.mEconomyTv = null;
        target.mViewPager = null;
        target.mTitleBar = null;

        view292.setOnClickListener(null);
        view292 = null;
        view117.setOnClickListener(null);
        view117 = null;
    }
}
