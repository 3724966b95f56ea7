/*
 * Connects QuestionFeedbackActivity's five text views and its submit button to the layout, and
 * routes button clicks to onViewClicked. unbind detaches all of them again, and a second call
 * throws.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class QuestionFeedbackActivity_ViewBinding implements Unbinder {
    private QuestionFeedbackActivity target;

    /**
     * The button view is kept here so unbind can remove its click listener even after the
     * activity's field is nulled.
     */
    private View mSubmitBtnView;

    @UiThread
    public QuestionFeedbackActivity_ViewBinding(QuestionFeedbackActivity target) {
        // Uses the window decor view as the root, so views are found anywhere in the activity's
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionFeedbackActivity_ViewBinding(final QuestionFeedbackActivity target, View source) {
        this.target = target;

        target.mQuestionTypeTv = Utils.findRequiredViewAsType(source, R.id.mQuestionTypeTv, "field 'mQuestionTypeTv'", TextView.class);
        target.mFromTv = Utils.findRequiredViewAsType(source, R.id.mFromTv, "field 'mFromTv'", TextView.class);
        target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.mTitleEt, "field 'mTitleEt'", TextView.class);
        target.mContentNumTv = Utils.findRequiredViewAsType(source, R.id.mContentNumTv, "field 'mContentNumTv'", TextView.class);
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.mContentEt, "field 'mContentEt'", EditText.class);
        // Looked up as a plain View first because it serves two bindings, the field and the click
        // method, and the error text names both.
        View view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
        mSubmitBtnView = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // calls onViewClicked, and so the submit path, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionFeedbackActivity target = this.target;
        // Throws on a second call because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionTypeTv = null;
        target.mFromTv = null;
        target.mTitleEt = null;
        target.mContentNumTv = null;
        target.mContentEt = null;
        target.mSubmitBtn = null;

        // The listener is removed so the button no longer holds a reference to the activity
        // through the click handler.
        mSubmitBtnView.setOnClickListener(null);
        mSubmitBtnView = null;
    }
}
