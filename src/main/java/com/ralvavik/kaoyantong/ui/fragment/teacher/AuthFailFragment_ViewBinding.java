/*
 * Connects AuthFailFragment to its views. The constructor looks up the two buttons in the inflated
 * layout and routes both of their clicks to the fragment's onViewClicked. unbind undoes this
 * exactly once.
 */
package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class AuthFailFragment_ViewBinding implements Unbinder {
    private AuthFailFragment target;

    private View authBtn;
    private View reasonBtn;

    @UiThread
    public AuthFailFragment_ViewBinding(final AuthFailFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source. The text names the method this
        // view is bound for, for use in that error.
        authBtn = Utils.findRequiredView(source, R.id.mAuthBtn, "method 'onViewClicked'");
        authBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        reasonBtn = Utils.findRequiredView(source, R.id.mReasonBtn, "method 'onViewClicked'");
        reasonBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind fails here, because target is cleared on the first one. Removing the
        // listeners afterwards stops the views from holding the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        authBtn.setOnClickListener(null);
        authBtn = null;
        reasonBtn.setOnClickListener(null);
        reasonBtn = null;
    }
}
