package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

/**
 * Binds ExamInfoActivity's two lists and two "more" text views, and sends clicks on both text
 * views to the activity's single onViewClicked, which tells them apart by view id. The clickable
 * views are also kept in this class's own fields so unbind can remove their listeners after the
 * activity's fields are nulled. Every lookup is required, so a missing id or the wrong view type
 * fails as soon as the binding is built.
 */
public class ExamInfoActivity_ViewBinding implements Unbinder {
  private ExamInfoActivity target;

  /**
   * Held only so unbind can detach the click listener, since the activity's own field is cleared
   * first.
   */
  private View moreOneView;
  private View moreTwoView;

  @UiThread
  public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfoActivity_ViewBinding(final ExamInfoActivity target, View source) {
    this.target = target;

    target.mIntroOneRv = Utils.findRequiredViewAsType(source, R.id.mIntroOneRv, "field 'mIntroOneRv'", MyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mMoreOneTv, "field 'mMoreOneTv' and method 'onViewClicked'");
    target.mMoreOneTv = Utils.castView(view, R.id.mMoreOneTv, "field 'mMoreOneTv'", TextView.class);
    moreOneView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open
    // IntroInfoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIntroTwoRv = Utils.findRequiredViewAsType(source, R.id.mIntroTwoRv, "field 'mIntroTwoRv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mMoreTwoTv, "field 'mMoreTwoTv' and method 'onViewClicked'");
    target.mMoreTwoTv = Utils.castView(view, R.id.mMoreTwoTv, "field 'mMoreTwoTv'", TextView.class);
    moreTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called only once; after target is nulled, a second call throws. Both click listeners
   * are removed so the text views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroOneRv = null;
    target.mMoreOneTv = null;
    target.mIntroTwoRv = null;
    target.mMoreTwoTv = null;

    moreOneView.setOnClickListener(null);
    moreOneView = null;
    moreTwoView.setOnClickListener(null);
    moreTwoView = null;
  }
}
