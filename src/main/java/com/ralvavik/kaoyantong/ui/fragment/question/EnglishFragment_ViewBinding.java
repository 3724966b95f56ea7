/*
 * Connects EnglishFragment to its inflated layout. The constructor looks up five views into the
 * fragment's fields and attaches a click listener to five buttons, each of which forwards to
 * onViewClicked. The buttons are kept in fields so that unbind can detach their listeners and drop
 * every reference, after which the binding cannot be used again.
 */
package com.ralvavik.kaoyantong.ui.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleBarView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

public class EnglishFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private EnglishFragment target;

    /**
     * Holds the mHistoryRealQuestion button so unbind can remove its listener; the next four
     * fields do the same for mSimulationExam, mEverydayExercise, mWrongQuestionBook and
     * mQuestionFavorite, in that order.
     */
    private View view7f090439;

    private View view7f090542;

    private View view7f09040d;

    private View view7f0905b0;

    private View view7f0904e5;

    @UiThread
    public EnglishFragment_ViewBinding(final EnglishFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the given type,
        // so the layout must contain all of these ids.
        target.mAccuracyBarView = Utils.findRequiredViewAsType(source, R.id.mAccuracyBarView, "field 'mAccuracyBarView'", CircleBarView.class);
        target.mAccuracyTv = Utils.findRequiredViewAsType(source, R.id.mAccuracyTv, "field 'mAccuracyTv'", NoTopBottomSpaceTextView.class);
        target.mDoQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.mDoQuestionNumTv, "field 'mDoQuestionNumTv'", TextView.class);
        target.mDoQuestionDaysTv = Utils.findRequiredViewAsType(source, R.id.mDoQuestionDaysTv, "field 'mDoQuestionDaysTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mHistoryRealQuestion, "method 'onViewClicked'");
        view7f090439 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, on top of the isClickAllowed check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSimulationExam, "method 'onViewClicked'");
        view7f090542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEverydayExercise, "method 'onViewClicked'");
        view7f09040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWrongQuestionBook, "method 'onViewClicked'");
        view7f0905b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mQuestionFavorite, "method 'onViewClicked'");
        view7f0904e5 = view;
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
        EnglishFragment target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccuracyBarView = null;
        target.mAccuracyTv = null;
        target.mDoQuestionNumTv = null;
        target.mDoQuestionDaysTv = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the buttons from holding the anonymous classes, each of
        // which captures the fragment.
        view7f090439.setOnClickListener(null);
        view7f090439 = null;
        view7f090542.setOnClickListener(null);
        view7f090542 = null;
        view7f09040d.setOnClickListener(null);
        view7f09040d = null;
        view7f0905b0.setOnClickListener(null);
        view7f0905b0 = null;
        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
    }
}
