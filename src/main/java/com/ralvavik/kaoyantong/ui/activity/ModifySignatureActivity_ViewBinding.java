/*
 * Binds ModifySignatureActivity's save text and signature field by id, and routes clicks on both
 * save and back to the single onViewClicked method through debounced listeners. unbind nulls both
 * fields, removes both listeners and clears target, and throws if called again.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.EditTextWithNumber;

public class ModifySignatureActivity_ViewBinding implements Unbinder {
  private ModifySignatureActivity target;

  /**
   * Both click targets are kept here so that unbind can detach their listeners.
   */
  private View saveTvView;

  private View backImgView;

  @UiThread public ModifySignatureActivity_ViewBinding(ModifySignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ModifySignatureActivity_ViewBinding(final ModifySignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // mSaveTv is both a field and a click target, so it is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.mNameEt, "field 'mNameEt'", EditTextWithNumber.class);
    // mBackImg has no field in the activity; only a listener is attached, and it calls the same
    // onViewClicked, which tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
    backImgView = view;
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
    ModifySignatureActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTv = null;
    target.mNameEt = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
