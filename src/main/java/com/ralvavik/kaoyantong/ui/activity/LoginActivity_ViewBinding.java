/*
 * Connects a LoginActivity's view fields and click handling to its layout, and later disconnects
 * them. The two-argument constructor fills each field on the target from the source view. It also
 * sends clicks from nine views to the target's single onViewClicked, including three views that
 * have no field. That method must tell the sources apart from the view it receives. Each clicked
 * view is also kept in a private field of this binder so unbind can remove its listener; unbind
 * may run only once and clears both the target's fields and the binder's own references.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * Holds the target only between construction and unbind; a null target is how unbind detects that
 * it already ran.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These view fields exist only so unbind can reach the clicked views again, including
   * mAliLoginLl, mUserRuleTv and mSecretRuleTv, which have no field on the activity.
   */
  private View touristView;

  private View loginBtnView;

  private View isReadImgView;

  private View getCodeBtnView;

  private View changeWayTvView;

  private View phoneLoginLlView;

  private View aliLoginLlView;

  private View userRuleTvView;

  private View secretRuleTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up within the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", TitleLayout.class);
    // For a view that is both stored and clickable, one object is taken by id with Utils.findRequiredView, handed
    // to the target through Utils.castView with its concrete type, then kept here for unbind; the
    // description string names both uses.
    view = Utils.findRequiredView(source, R.id.tv_tourist, "field 'mTvTourist' and method 'onViewClicked'");
    target.mTvTourist = Utils.castView(view, R.id.tv_tourist, "field 'mTvTourist'", TextView.class);
    touristView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity must
    // branch on that view to know which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    target.mPassWordEt = Utils.findRequiredViewAsType(source, R.id.mPassWordEt, "field 'mPassWordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLoginBtn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.mLoginBtn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIsReadImg, "field 'mIsReadImg' and method 'onViewClicked'");
    target.mIsReadImg = Utils.castView(view, R.id.mIsReadImg, "field 'mIsReadImg'", ImageView.class);
    isReadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.mCodeEt, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCodeBtn, "field 'mGetCodeBtn' and method 'onViewClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.mGetCodeBtn, "field 'mGetCodeBtn'", TextView.class);
    getCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.mCodeLayout, "field 'mCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mChangeWayTv, "field 'mChangeWayTv' and method 'onViewClicked'");
    target.mChangeWayTv = Utils.castView(view, R.id.mChangeWayTv, "field 'mChangeWayTv'", TextView.class);
    changeWayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPhoneLoginLl, "field 'mPhoneLoginLl' and method 'onViewClicked'");
    target.mPhoneLoginLl = Utils.castView(view, R.id.mPhoneLoginLl, "field 'mPhoneLoginLl'", ConstraintLayout.class);
    phoneLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAliLoginLl, mUserRuleTv and mSecretRuleTv are bound for clicks only; the activity gets no
    // field for them, so only this binder keeps them.
    view = Utils.findRequiredView(source, R.id.mAliLoginLl, "method 'onViewClicked'");
    aliLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserRuleTv, "method 'onViewClicked'");
    userRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSecretRuleTv, "method 'onViewClicked'");
    secretRuleTvView = view;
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
    LoginActivity target = this.target;
    // The check comes before any clearing, so a second call throws without touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.mHeaderLayout = null;
    target.mTvTourist = null;
    target.mPhoneEt = null;
    target.mPassWordEt = null;
    target.mLoginBtn = null;
    target.mIsReadImg = null;
    target.mCodeEt = null;
    target.mGetCodeBtn = null;
    target.mCodeLayout = null;
    target.mChangeWayTv = null;
    target.mPhoneLoginLl = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listener objects that capture the target activity.
    touristView.setOnClickListener(null);
    touristView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    isReadImgView.setOnClickListener(null);
    isReadImgView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    changeWayTvView.setOnClickListener(null);
    changeWayTvView = null;
    phoneLoginLlView.setOnClickListener(null);
    phoneLoginLlView = null;
    aliLoginLlView.setOnClickListener(null);
    aliLoginLlView = null;
    userRuleTvView.setOnClickListener(null);
    userRuleTvView = null;
    secretRuleTvView.setOnClickListener(null);
    secretRuleTvView = null;
  }
}
