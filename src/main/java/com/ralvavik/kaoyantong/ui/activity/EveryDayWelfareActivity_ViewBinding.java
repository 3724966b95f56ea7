/*
 * Binds every annotated view field of EveryDayWelfareActivity from a view tree, routes clicks on
 * five views to its onViewClicked, and undoes all of this in unbind. Each id is looked up with
 * ButterKnife's required-view helpers, which throw when the id is missing or the view has the
 * wrong type, so a layout change fails at bind time. The five clickable views are kept in private
 * fields only so that unbind can detach their listeners. unbind is valid once after construction;
 * a second call throws.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class EveryDayWelfareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind relies on this to
     * detect a second call.
     */
    private EveryDayWelfareActivity target;

    /**
     * Click sources remembered for unbind; moreGoodsView has no matching activity field and exists
     * only to hold its listener.
     */
    private View signBtnView;
    private View goSeeVideoView;
    private View goShareCourseView;
    private View goShareNewsView;
    private View moreGoodsView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public EveryDayWelfareActivity_ViewBinding(EveryDayWelfareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryDayWelfareActivity_ViewBinding(EveryDayWelfareActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mSignDaysTv = Utils.findRequiredViewAsType(source, R.id.mSignDaysTv, "field 'mSignDaysTv'", NoTopBottomSpaceTextView.class);
        target.mSignDaysRv = Utils.findRequiredViewAsType(source, R.id.mSignDaysRv, "field 'mSignDaysRv'", RecyclerView.class);

        // Each view that is both a field and a click target is found once, cast to the field type,
        // stored for unbind and given a debouncing listener that forwards to onViewClicked; the
        // same steps repeat for the three task buttons below.
        View view_sign = Utils.findRequiredView(source, R.id.mSignBtn, "field 'mSignBtn' and method 'onViewClicked'");
        target.mSignBtn = Utils.castView(view_sign, R.id.mSignBtn, "field 'mSignBtn'", Button.class);
        signBtnView = view_sign;
        // DebouncingOnClickListener passes one click to doClick and drops further clicks until its
        // posted re-enable runs, and the activity's own Utils.isClickAllowed check then applies on
        // top.
        view_sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mSeeCourseVideoNumTv = Utils.findRequiredViewAsType(source, R.id.mSeeCourseVideoNumTv, "field 'mSeeCourseVideoNumTv'", TextView.class);
        target.mLookCoursePointsTv = Utils.findRequiredViewAsType(source, R.id.mLookCoursePointsTv, "field 'mLookCoursePointsTv'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.mGoSeeVideoTv, "field 'mGoSeeVideoTv' and method 'onViewClicked'");
        target.mGoSeeVideoTv = Utils.castView(view2, R.id.mGoSeeVideoTv, "field 'mGoSeeVideoTv'", TextView.class);
        goSeeVideoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });



        target.mShareCourseNumTv = Utils.findRequiredViewAsType(source, R.id.mShareCourseNumTv, "field 'mShareCourseNumTv'", TextView.class);
        target.mSharePointsTv = Utils.findRequiredViewAsType(source, R.id.mSharePointsTv, "field 'mSharePointsTv'", TextView.class);

        View view3 = Utils.findRequiredView(source, R.id.mGoShareCourseTv, "field 'mGoShareCourseTv' and method 'onViewClicked'");
        target.mGoShareCourseTv = Utils.castView(view3, R.id.mGoShareCourseTv, "field 'mGoShareCourseTv'", TextView.class);
        goShareCourseView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.taskShareNews = Utils.findRequiredViewAsType(source, R.id.task_share_news, "field 'taskShareNews'", ImageView.class);
        target.mShareNewsNumTv = Utils.findRequiredViewAsType(source, R.id.mShareNewsNumTv, "field 'mShareNewsNumTv'", TextView.class);
        target.mShareNewsPointTv = Utils.findRequiredViewAsType(source, R.id.mShareNewsPointTv, "field 'mShareNewsPointTv'", TextView.class);

        View view4 = Utils.findRequiredView(source, R.id.mGoShareNewsTv, "field 'mGoShareNewsTv' and method 'onViewClicked'");
        target.mGoShareNewsTv = Utils.castView(view4, R.id.mGoShareNewsTv, "field 'mGoShareNewsTv'", TextView.class);
        goShareNewsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTabRv = Utils.findRequiredViewAsType(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", MyRecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);

        // mMoreGoodsTv is only a click target, so it is looked up without a type cast and no
        // activity field is set.
        moreGoodsView = Utils.findRequiredView(source, R.id.mMoreGoodsTv, "method 'onViewClicked'");
        moreGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the activity's fields can still
        // be nulled below; a null target means unbind already ran, and the call throws
        // IllegalStateException.
        EveryDayWelfareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree.
        target.mTitleBar = null;
        target.mSignDaysTv = null;
        target.mSignDaysRv = null;
        target.mSignBtn = null;
        target.mSeeCourseVideoNumTv = null;
        target.mLookCoursePointsTv = null;
        target.mGoSeeVideoTv = null;
        target.mShareCourseNumTv = null;
        target.mSharePointsTv = null;
        target.mGoShareCourseTv = null;
        target.taskShareNews = null;
        target.mShareNewsNumTv = null;
        target.mShareNewsPointTv = null;
        target.mGoShareNewsTv = null;
        target.mTabRv = null;
        target.mMyRecyclerView = null;
        target.multiStateView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        signBtnView.setOnClickListener(null);
        signBtnView = null;

        goSeeVideoView.setOnClickListener(null);
        goSeeVideoView = null;
        goShareCourseView.setOnClickListener(null);
        goShareCourseView = null;
        goShareNewsView.setOnClickListener(null);
        goShareNewsView = null;
        moreGoodsView.setOnClickListener(null);
        moreGoodsView = null;
    }
}
