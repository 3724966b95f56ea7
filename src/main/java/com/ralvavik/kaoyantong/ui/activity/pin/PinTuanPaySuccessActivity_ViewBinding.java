package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.Button;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PinTuanPaySuccessActivity_ViewBinding implements Unbinder {
    private PinTuanPaySuccessActivity target;
    private View view239;

    @d1
    public PinTuanPaySuccessActivity_ViewBinding(PinTuanPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public PinTuanPaySuccessActivity_ViewBinding(final PinTuanPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        view = g_2.e(source, R.id.mLookCourseBtn, "field 'mLookCourseBtn' and method 'onViewClicked'");
        target.mLookCourseBtn = g_2.c(view, R.id.mLookCourseBtn, "field 'mLookCourseBtn'", Button.class);
        view239 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        PinTuanPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLookCourseBtn = null;
        target.mTitleBar = null;

        view239.setOnClickListener(null);
        view239 = null;
    }
}
