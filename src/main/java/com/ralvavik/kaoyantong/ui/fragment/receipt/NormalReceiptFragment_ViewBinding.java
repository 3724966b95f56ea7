/*
 * Wires NormalReceiptFragment's view fields to the inflated layout and clears them again later.
 * The constructor looks up each of the fifteen fields by ID in the source view and casts it to the
 * field's declared type. findRequiredViewAsType throws if the ID is missing or the view has
 * another type. unbind nulls the same fields and clears target, so a second call throws.
 */
package com.ralvavik.kaoyantong.ui.fragment.receipt;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class NormalReceiptFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this field and the first unbind nulls it. A null value marks the bindings
   * as already cleared.
   */
  private NormalReceiptFragment target;

  @UiThread
  public NormalReceiptFragment_ViewBinding(NormalReceiptFragment target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error message raised when the lookup fails.
    target.mHeadRg = Utils.findRequiredViewAsType(source, R.id.mHeadRg, "field 'mHeadRg'", RadioGroup.class);
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.mCompanyEt, "field 'mCompanyEt'", EditText.class);
    target.mCompanyNoEt = Utils.findRequiredViewAsType(source, R.id.mCompanyNoEt, "field 'mCompanyNoEt'", EditText.class);
    target.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.mCompanyLayout, "field 'mCompanyLayout'", LinearLayout.class);
    target.mPersonNameEt = Utils.findRequiredViewAsType(source, R.id.mPersonNameEt, "field 'mPersonNameEt'", EditText.class);
    target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.mPersonLayout, "field 'mPersonLayout'", LinearLayout.class);
    target.mOpenTypeRg = Utils.findRequiredViewAsType(source, R.id.mOpenTypeRg, "field 'mOpenTypeRg'", RadioGroup.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    target.mMailEt = Utils.findRequiredViewAsType(source, R.id.mMailEt, "field 'mMailEt'", EditText.class);
    target.mElectronicLayout = Utils.findRequiredViewAsType(source, R.id.mElectronicLayout, "field 'mElectronicLayout'", LinearLayout.class);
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
    // fragment, while a second unbind finds null and throws.
    NormalReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind. A field added to one list must also be added to the other.
    target.mHeadRg = null;
    target.mCompanyEt = null;
    target.mCompanyNoEt = null;
    target.mCompanyLayout = null;
    target.mPersonNameEt = null;
    target.mPersonLayout = null;
    target.mOpenTypeRg = null;
    target.mPhoneEt = null;
    target.mMailEt = null;
    target.mElectronicLayout = null;
    target.mProvinceCityEt = null;
    target.mAddressEt = null;
    target.mRecipientsEt = null;
    target.mRecipientsPhoneEt = null;
    target.mPaperLayout = null;
  }
}
