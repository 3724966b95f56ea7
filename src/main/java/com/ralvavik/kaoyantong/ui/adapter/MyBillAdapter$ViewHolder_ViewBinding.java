package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class MyBillAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyBillAdapter.ViewHolder target;

    @d1
    public MyBillAdapter$ViewHolder_ViewBinding(MyBillAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mMoneyTv = g_2.f(source, R.id.mMoneyTv, "field 'mMoneyTv'", TextView.class);
        target.mLine = g_2.e(source, R.id.mLine, "field 'mLine'");
    }

    @Override
    @i_2
    public void unbind() {
        MyBillAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameTv = null;
            target.mMoneyTv = null;
            target.mLine = null;
        }
    }
}
