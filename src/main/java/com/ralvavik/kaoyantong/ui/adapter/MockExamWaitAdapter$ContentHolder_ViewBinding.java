/*
 * Looks up the four views that a ContentHolder displays in its item view and stores them in the
 * holder's fields, then clears those fields again on unbind. Each lookup is by id and fails with
 * the quoted field name if the view is missing or has another type. unbind may run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MockExamWaitAdapter$ContentHolder_ViewBinding implements Unbinder {
  private MockExamWaitAdapter.ContentHolder target;

  @UiThread
  public MockExamWaitAdapter$ContentHolder_ViewBinding(MockExamWaitAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mExamTimeTv = Utils.findRequiredViewAsType(source, R.id.mExamTimeTv, "field 'mExamTimeTv'", TextView.class);
    target.mEnrollBtn = Utils.findRequiredViewAsType(source, R.id.mEnrollBtn, "field 'mEnrollBtn'", Button.class);
    target.mExamTextTv = Utils.findRequiredViewAsType(source, R.id.mExamTextTv, "field 'mExamTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamWaitAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any repeated unbind reach the exception above.
    this.target = null;

    target.mSubTitleTv = null;
    target.mExamTimeTv = null;
    target.mEnrollBtn = null;
    target.mExamTextTv = null;
  }
}
