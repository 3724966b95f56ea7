/*
 * Connects PhoneVerifyActivity to its layout. The constructor looks up each required view under
 * the given root and fills the two annotated fields. It also attaches a debouncing click listener
 * to six views, and each listener forwards the clicked view to onViewClicked. It keeps its own
 * reference to every clicked view so that unbind can detach the listeners, clear the activity's
 * fields and drop the activity reference. unbind works only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null after unbind, and that null is how a second unbind
   * is detected.
   */
  private PhoneVerifyActivity target;

  /**
   * These view fields exist only so that unbind can remove the listeners set in the constructor.
   */
  private View viewIsReadImg;

  private View viewLoginBtn;

  private View viewOtherWayTv;

  private View viewUserRuleTv;

  private View viewSecretRuleTv;

  private View viewMobileServiceRuleTv;

  @UiThread
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so the error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.mIsReadImg, "field 'mIsReadImg' and method 'onViewClicked'");
    // The same view serves as the checkbox field and as a click source. castView checks that it
    // really is an ImageView.
    target.mIsReadImg = Utils.castView(view, R.id.mIsReadImg, "field 'mIsReadImg'", ImageView.class);
    viewIsReadImg = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPhoneTv is bound as a field only and gets no click listener.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLoginBtn, "method 'onViewClicked'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOtherWayTv, "method 'onViewClicked'");
    viewOtherWayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserRuleTv, "method 'onViewClicked'");
    viewUserRuleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSecretRuleTv, "method 'onViewClicked'");
    viewSecretRuleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMobileServiceRuleTv, "method 'onViewClicked'");
    viewMobileServiceRuleTv = view;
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
    // Keeps a local copy so the activity's fields can still be cleared after this.target is set to
    // null.
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsReadImg = null;
    target.mPhoneTv = null;

    // Each listener is removed before its reference is dropped, so the views stop holding a
    // listener that points back to the activity.
    viewIsReadImg.setOnClickListener(null);
    viewIsReadImg = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewOtherWayTv.setOnClickListener(null);
    viewOtherWayTv = null;
    viewUserRuleTv.setOnClickListener(null);
    viewUserRuleTv = null;
    viewSecretRuleTv.setOnClickListener(null);
    viewSecretRuleTv = null;
    viewMobileServiceRuleTv.setOnClickListener(null);
    viewMobileServiceRuleTv = null;
  }
}
