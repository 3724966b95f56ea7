/*
 * Looks up the three views of a certificate detail row and stores them in the fields of a
 * CertificateDetailAdapter.ViewHolder, then clears those fields again when unbind is called.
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

public class CertificateDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CertificateDetailAdapter.ViewHolder target;

    @UiThread
    public CertificateDetailAdapter$ViewHolder_ViewBinding(CertificateDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the id under source and casts it to the given class. It
        // throws if the id is absent or the view has another type, so item_cert_detail must
        // contain all three ids with matching widget types.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificateDetailAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so any later call ends here and throws instead of
        // clearing the fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameTv = null;
            target.mContentTv = null;
            target.mCoverImg = null;
        }
    }
}
