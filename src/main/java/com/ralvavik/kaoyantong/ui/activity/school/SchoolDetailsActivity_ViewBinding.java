/*
 * Connects a SchoolDetailsActivity to its inflated views. The constructor looks up each view by
 * resource id and stores it in the activity's fields. It also attaches click listeners to the four
 * tab layouts, and all four forward to the activity's onViewClicked. Those four clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners. unbind
 * clears every field the constructor set and may run only once, because target is null afterwards.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SchoolDetailsActivity target;

  /**
   * These are kept apart from the activity's fields so that unbind can still reach the views after
   * it has nulled the activity's references.
   */
  private View mIntroLayoutView;
  private View mScoreLayoutView;
  private View mVideoLayoutView;
  private View mInterfixLayoutView;

  @UiThread
  public SchoolDetailsActivity_ViewBinding(SchoolDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set for the ids below to be found in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mSchoolAliasTv = Utils.findRequiredViewAsType(source, R.id.mSchoolAliasTv, "field 'mSchoolAliasTv'", TextView.class);
    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
    target.mSchoolMajorTv = Utils.findRequiredViewAsType(source, R.id.mSchoolMajorTv, "field 'mSchoolMajorTv'", TextView.class);
    target.mSchoolLocationTv = Utils.findRequiredViewAsType(source, R.id.mSchoolLocationTv, "field 'mSchoolLocationTv'", TextView.class);
    target.mSchoolAuthTv = Utils.findRequiredViewAsType(source, R.id.mSchoolAuthTv, "field 'mSchoolAuthTv'", TextView.class);
    // The four line views are bound as plain View with no class argument, unlike the typed fields
    // above, because only the View type is needed for them.
    target.mIntroLine = Utils.findRequiredView(source, R.id.mIntroLine, "field 'mIntroLine'");
    target.mScoreLine = Utils.findRequiredView(source, R.id.mScoreLine, "field 'mScoreLine'");
    target.mVideoLine = Utils.findRequiredView(source, R.id.mVideoLine, "field 'mVideoLine'");
    target.mInterfixLine = Utils.findRequiredView(source, R.id.mInterfixLine, "field 'mInterfixLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // Each clickable layout is fetched once as a View. That View is then given the RelativeLayout
    // class for the activity's field, saved in this object, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mIntroLayout, "field 'mIntroLayout' and method 'onViewClicked'");
    target.mIntroLayout = Utils.castView(view, R.id.mIntroLayout, "field 'mIntroLayout'", RelativeLayout.class);
    mIntroLayoutView = view;
    // All four listeners call the same handler, and the activity tells them apart by the id of the
    // clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mScoreLayout, "field 'mScoreLayout' and method 'onViewClicked'");
    target.mScoreLayout = Utils.castView(view, R.id.mScoreLayout, "field 'mScoreLayout'", RelativeLayout.class);
    mScoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVideoLayout, "field 'mVideoLayout' and method 'onViewClicked'");
    target.mVideoLayout = Utils.castView(view, R.id.mVideoLayout, "field 'mVideoLayout'", RelativeLayout.class);
    mVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInterfixLayout, "field 'mInterfixLayout' and method 'onViewClicked'");
    target.mInterfixLayout = Utils.castView(view, R.id.mInterfixLayout, "field 'mInterfixLayout'", RelativeLayout.class);
    mInterfixLayoutView = view;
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
    SchoolDetailsActivity target = this.target;
    // The first unbind call nulls target, so a second call reaches this check and throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHeaderLayout = null;
    target.mSchoolLogoImg = null;
    target.mSchoolNameTv = null;
    target.mSchoolAliasTv = null;
    target.mTypeRv = null;
    target.mSchoolMajorTv = null;
    target.mSchoolLocationTv = null;
    target.mSchoolAuthTv = null;
    target.mIntroLine = null;
    target.mScoreLine = null;
    target.mVideoLine = null;
    target.mInterfixLine = null;
    target.viewPager = null;
    target.mIntroLayout = null;
    target.mScoreLayout = null;
    target.mVideoLayout = null;
    target.mInterfixLayout = null;

    // Listeners are detached through the views saved in the constructor, since the activity's own
    // references were nulled just above. The anonymous listeners capture the activity, so removing
    // them drops those references from the views.
    mIntroLayoutView.setOnClickListener(null);
    mIntroLayoutView = null;
    mScoreLayoutView.setOnClickListener(null);
    mScoreLayoutView = null;
    mVideoLayoutView.setOnClickListener(null);
    mVideoLayoutView = null;
    mInterfixLayoutView.setOnClickListener(null);
    mInterfixLayoutView = null;
  }
}
