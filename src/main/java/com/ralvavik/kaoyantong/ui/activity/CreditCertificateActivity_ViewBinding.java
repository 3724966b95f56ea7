/*
 * Connects CreditCertificateActivity to its layout. The constructor assigns each annotated field
 * of the activity from the source view. It also puts click listeners on the save button and the
 * cover view, and both listeners forward to onViewClicked. Those two views are kept in fields so
 * unbind can remove their listeners, after it has cleared the activity's fields.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class CreditCertificateActivity_ViewBinding implements Unbinder {
  private CreditCertificateActivity target;

  /**
   * Save button view, kept so unbind can detach its listener.
   */
  private View view7f09050d;

  /**
   * Cover view, which has no field in the activity and only gets a click listener.
   */
  private View view7f0903db;

  @UiThread
  public CreditCertificateActivity_ViewBinding(CreditCertificateActivity target) {
    // Without an explicit source view, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCertificateActivity_ViewBinding(CreditCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", TitleLayout.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.mUserTv, "field 'mUserTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
    target.mUserNoTv = Utils.findRequiredViewAsType(source, R.id.mUserNoTv, "field 'mUserNoTv'", TextView.class);
    target.mCertNoTv = Utils.findRequiredViewAsType(source, R.id.mCertNoTv, "field 'mCertNoTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.mContentLayout, "field 'mContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSaveToAlbumBtn, "field 'mSaveToAlbumBtn' and method 'onViewClicked'");
    target.mSaveToAlbumBtn = Utils.castView(view, R.id.mSaveToAlbumBtn, "field 'mSaveToAlbumBtn'", Button.class);
    view7f09050d = view;
    // doClick forwards the clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.mCoverView, "method 'onViewClicked'");
    view7f0903db = view;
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
    CreditCertificateActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mUserTv = null;
    target.mDateTv = null;
    target.mCourseNameTv = null;
    target.mUserNoTv = null;
    target.mCertNoTv = null;
    target.mContentLayout = null;
    target.mSaveToAlbumBtn = null;
    target.multiStateView = null;

    // Removing the listeners drops their references back to the activity.
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
