/*
 * Binds DocumentAdapter.BodyHolder's type icon, name and date views through ButterKnife and clears
 * them again. The holder's constructor starts the lookups, so all three fields are filled before
 * onBindViewHolder reads them. unbind nulls them once and throws on a second call.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class DocumentAdapter$BodyHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.BodyHolder target;

  @UiThread
  public DocumentAdapter$BodyHolder_ViewBinding(DocumentAdapter.BodyHolder target, View source) {
    this.target = target;

    // Each required lookup throws if item_document_list lacks the id or the view has another
    // class.
    target.mTypeImg = Utils.findRequiredViewAsType(source, R.id.mTypeImg, "field 'mTypeImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAdapter.BodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail at the null check above.
    this.target = null;

    target.mTypeImg = null;
    target.mNameTv = null;
    target.mDateTv = null;
  }
}
