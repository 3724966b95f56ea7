package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class AuthFailFragment_ViewBinding implements Unbinder {
    private AuthFailFragment target;

    private View authBtn;
    private View reasonBtn;

    @d1
    public AuthFailFragment_ViewBinding(final AuthFailFragment target, View source) {
        this.target = target;
        authBtn = g_2.e(source, R.id.mAuthBtn, "method 'onViewClicked'");
        authBtn.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        reasonBtn = g_2.e(source, R.id.mReasonBtn, "method 'onViewClicked'");
        reasonBtn.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @i_2
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        authBtn.setOnClickListener(null);
        authBtn = null;
        reasonBtn.setOnClickListener(null);
        reasonBtn = null;
    }
}
