/*
 * Connects TeacherInfoActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the matching activity field and wires the back button to onViewClicked. unbind
 * reverses this by clearing the fields and the click listener, and it can succeed only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
  private TeacherInfoActivity target;

  private View mBackImgView;

  @UiThread
  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.mNickNameTv, "field 'mNickNameTv'", TextView.class);
    target.mSignUpTv = Utils.findRequiredViewAsType(source, R.id.mSignUpTv, "field 'mSignUpTv'", TextView.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
    mBackImgView = view;
    // DebouncingOnClickListener filters out clicks that follow too quickly, so a rapid double tap
    // yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mHeaderLayout = null;
    target.mNickNameTv = null;
    target.mSignUpTv = null;
    target.mPhotoImg = null;
    target.mRecyclerView = null;
    target.mScrollView = null;

    // Detaching the listener drops its reference to the activity along with the held view.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
  }
}
