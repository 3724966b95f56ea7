/* Connects BindPhoneActivity to its layout: the views its @BindView fields name, cleared again by unbind. */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

/**
 * Holds the activity only between construction and unbind; target becoming null is what marks the
 * binding as spent.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The one-argument form searches the window's decor view, so each id may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // text names the field in that error.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.mCodeEt, "field 'mCodeEt'", EditText.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.mGetCodeTv, "field 'mGetCodeTv'", TextView.class);
    target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.mBindBtn, "field 'mBindBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mGetCodeTv = null;
    target.mBindBtn = null;
  }
}
