/*
 * Connects PersonalActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id under the root view and stores the cast view in the target field.
 * For clickable ids it also installs a debounced listener that forwards to target.onViewClicked,
 * and keeps its own reference to that view. unbind reverses this by nulling the target fields and
 * detaching and dropping those listeners, and it may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * Holds the activity while bound and one reference per clickable view, eleven in all, so unbind
 * can detach listeners even from views that have no field in the activity.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks that the bindings were already
   * released.
   */
  private PersonalActivity target;

  private View photoImgView;

  private View nickNameLayoutView;

  private View schoolLayoutView;

  private View signUpLayoutView;

  private View realAuthLayoutView;

  private View yearLayoutView;

  private View statusLayoutView;

  private View majorLayoutView;

  private View maleImgView;

  private View femaleImgView;

  private View addressLayoutView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mPhotoImg, "field 'mPhotoImg' and method 'onViewClicked'");
    target.mPhotoImg = Utils.castView(view, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
    photoImgView = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another, then hands
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are only found and cast to their declared type.
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.mNickNameTv, "field 'mNickNameTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mSignUpTv = Utils.findRequiredViewAsType(source, R.id.mSignUpTv, "field 'mSignUpTv'", TextView.class);
    target.mIsRealAuthTv = Utils.findRequiredViewAsType(source, R.id.mIsRealAuthTv, "field 'mIsRealAuthTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mMaleImg, "field 'mMaleImg' and method 'onViewClicked'");
    target.mMaleImg = Utils.castView(view, R.id.mMaleImg, "field 'mMaleImg'", ImageView.class);
    maleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFemaleImg, "field 'mFemaleImg' and method 'onViewClicked'");
    target.mFemaleImg = Utils.castView(view, R.id.mFemaleImg, "field 'mFemaleImg'", ImageView.class);
    femaleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.mAgeTv, "field 'mAgeTv'", EditText.class);
    target.mWorkTv = Utils.findRequiredViewAsType(source, R.id.mWorkTv, "field 'mWorkTv'", EditText.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.mJobTv, "field 'mJobTv'", EditText.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.mYearTv, "field 'mYearTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.mSchoolTv, "field 'mSchoolTv'", TextView.class);
    target.myAuthTv = Utils.findRequiredViewAsType(source, R.id.myAuthTv, "field 'myAuthTv'", TextView.class);
    // Click-only layouts get no field on the activity, so this class's reference is the only
    // handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.mNickNameLayout, "method 'onViewClicked'");
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSignUpLayout, "method 'onViewClicked'");
    signUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRealAuthLayout, "method 'onViewClicked'");
    realAuthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mYearLayout, "method 'onViewClicked'");
    yearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStatusLayout, "method 'onViewClicked'");
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMajorLayout, "method 'onViewClicked'");
    majorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSchoolLayout, "method 'onViewClicked'");
    schoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddressLayout, "method 'onViewClicked'");
    addressLayoutView = view;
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
    PersonalActivity target = this.target;
    // A second unbind fails fast instead of nulling already-released fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so the guard above catches any later call.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer references its views.
    target.mPhotoImg = null;
    target.mNickNameTv = null;
    target.mTitleBar = null;
    target.mSignUpTv = null;
    target.mIsRealAuthTv = null;
    target.image = null;
    target.mNameTv = null;
    target.mMaleImg = null;
    target.mFemaleImg = null;
    target.mAgeTv = null;
    target.mWorkTv = null;
    target.mJobTv = null;
    target.mYearTv = null;
    target.mStatusTv = null;
    target.mMajorTv = null;
    target.mSchoolTv = null;
    target.myAuthTv = null;

    // Removing each listener drops the anonymous class that holds the activity; the view reference
    // itself is released next.
    photoImgView.setOnClickListener(null);
    photoImgView = null;
    maleImgView.setOnClickListener(null);
    maleImgView = null;
    femaleImgView.setOnClickListener(null);
    femaleImgView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    signUpLayoutView.setOnClickListener(null);
    signUpLayoutView = null;
    realAuthLayoutView.setOnClickListener(null);
    realAuthLayoutView = null;
    yearLayoutView.setOnClickListener(null);
    yearLayoutView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
    majorLayoutView.setOnClickListener(null);
    majorLayoutView = null;
    schoolLayoutView.setOnClickListener(null);
    schoolLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
