/*
 * Wires SpecialReceiptFragment's eleven view fields to the inflated layout and clears them on
 * unbind. Each lookup checks the ID and casts the view to the field's declared type, and it throws
 * if either does not match. unbind nulls the same fields and clears target, so calling it twice
 * throws.
 */
package com.ralvavik.kaoyantong.ui.fragment.receipt;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SpecialReceiptFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private SpecialReceiptFragment target;

  @UiThread
  public SpecialReceiptFragment_ViewBinding(SpecialReceiptFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when a lookup fails.
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.mCompanyEt, "field 'mCompanyEt'", EditText.class);
    target.mCompanyNoEt = Utils.findRequiredViewAsType(source, R.id.mCompanyNoEt, "field 'mCompanyNoEt'", EditText.class);
    target.mRegisterAddressEt = Utils.findRequiredViewAsType(source, R.id.mRegisterAddressEt, "field 'mRegisterAddressEt'", EditText.class);
    target.mRegisterPhoneEt = Utils.findRequiredViewAsType(source, R.id.mRegisterPhoneEt, "field 'mRegisterPhoneEt'", EditText.class);
    target.mBankNameEt = Utils.findRequiredViewAsType(source, R.id.mBankNameEt, "field 'mBankNameEt'", EditText.class);
    target.mBankNoEt = Utils.findRequiredViewAsType(source, R.id.mBankNoEt, "field 'mBankNoEt'", EditText.class);
    target.mProvinceCityEt = Utils.findRequiredViewAsType(source, R.id.mProvinceCityEt, "field 'mProvinceCityEt'", TextView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.mAddressEt, "field 'mAddressEt'", EditText.class);
    target.mRecipientsEt = Utils.findRequiredViewAsType(source, R.id.mRecipientsEt, "field 'mRecipientsEt'", EditText.class);
    target.mRecipientsPhoneEt = Utils.findRequiredViewAsType(source, R.id.mRecipientsPhoneEt, "field 'mRecipientsPhoneEt'", EditText.class);
    target.mPaperLayout = Utils.findRequiredViewAsType(source, R.id.mPaperLayout, "field 'mPaperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared. The nulling below still reaches the
    // fragment, while a repeated unbind throws.
    SpecialReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments, or a view reference would outlive
    // unbind.
    target.mCompanyEt = null;
    target.mCompanyNoEt = null;
    target.mRegisterAddressEt = null;
    target.mRegisterPhoneEt = null;
    target.mBankNameEt = null;
    target.mBankNoEt = null;
    target.mProvinceCityEt = null;
    target.mAddressEt = null;
    target.mRecipientsEt = null;
    target.mRecipientsPhoneEt = null;
    target.mPaperLayout = null;
  }
}
