/*
 * Fills CertificateDetailActivity's five view fields from the layout when constructed, and nulls
 * them again in unbind, which can succeed only once per binding.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class CertificateDetailActivity_ViewBinding implements Unbinder {
  private CertificateDetailActivity target;

  @UiThread
  public CertificateDetailActivity_ViewBinding(CertificateDetailActivity target) {
    // Without an explicit source, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateDetailActivity_ViewBinding(CertificateDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", TitleLayout.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mIdCardTv = Utils.findRequiredViewAsType(source, R.id.mIdCardTv, "field 'mIdCardTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateDetailActivity target = this.target;
    // target doubles as the bound flag: it is cleared right after this check, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mPhotoImg = null;
    target.mNameTv = null;
    target.mIdCardTv = null;
    target.mRecyclerView = null;
  }
}
