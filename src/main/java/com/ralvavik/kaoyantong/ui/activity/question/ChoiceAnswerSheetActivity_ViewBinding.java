/*
 * Wires ChoiceAnswerSheetActivity to its layout with ButterKnife. Five display views are looked up
 * and type-checked into the activity's fields. The all-analysis and wrong-analysis buttons both
 * get debounced listeners that call the single onViewClicked, which tells them apart by view id.
 * unbind clears the fields and listeners and can run only once.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

public class ChoiceAnswerSheetActivity_ViewBinding implements Unbinder {
    private ChoiceAnswerSheetActivity target;
    /**
     * These two hold the clickable views, which have no activity fields of their own, so unbind
     * can still reach them to remove their listeners.
     */
    private View view245;
    private View view238;

    @UiThread
    public ChoiceAnswerSheetActivity_ViewBinding(ChoiceAnswerSheetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceAnswerSheetActivity_ViewBinding(final ChoiceAnswerSheetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here rather than later with a null field.
        target.mAccuracyTv = Utils.findRequiredViewAsType(source, R.id.mAccuracyTv, "field 'mAccuracyTv'", NoTopBottomSpaceTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
        target.mQuestionRv = Utils.findRequiredViewAsType(source, R.id.mQuestionRv, "field 'mQuestionRv'", MyRecyclerView.class);
        target.mDoQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.mDoQuestionNumTv, "field 'mDoQuestionNumTv'", TextView.class);
        target.mDoQuestionDaysTv = Utils.findRequiredViewAsType(source, R.id.mDoQuestionDaysTv, "field 'mDoQuestionDaysTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLookAllAnalyze, "method 'onViewClicked'");
        view245 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable
        // post runs on the main thread, so a quick double tap yields one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLookWrongAnalyze, "method 'onViewClicked'");
        view238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceAnswerSheetActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccuracyTv = null;
        target.mRecyclerView = null;
        target.mQuestionRv = null;
        target.mDoQuestionNumTv = null;
        target.mDoQuestionDaysTv = null;

        view245.setOnClickListener(null);
        view245 = null;
        view238.setOnClickListener(null);
        view238 = null;
    }
}
