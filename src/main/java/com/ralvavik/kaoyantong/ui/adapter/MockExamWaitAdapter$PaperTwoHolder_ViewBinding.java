/*
 * Uses the same pattern as the ContentHolder binding, but a PaperTwoHolder needs only its title
 * text and enroll button. Both are looked up by id in the constructor and set back to null in
 * unbind, which throws if it is called a second time.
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

public class MockExamWaitAdapter$PaperTwoHolder_ViewBinding implements Unbinder {
  private MockExamWaitAdapter.PaperTwoHolder target;

  @UiThread
  public MockExamWaitAdapter$PaperTwoHolder_ViewBinding(MockExamWaitAdapter.PaperTwoHolder target,
      View source) {
    this.target = target;

    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mEnrollBtn = Utils.findRequiredViewAsType(source, R.id.mEnrollBtn, "field 'mEnrollBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamWaitAdapter.PaperTwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what turns a repeated unbind into the exception
    // above.
    this.target = null;

    target.mSubTitleTv = null;
    target.mEnrollBtn = null;
  }
}
