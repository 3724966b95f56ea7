/*
 * Wires each view field of a ZhiBoHolder to the view with the matching id inside the item's root
 * view, and unbind nulls them again. The constructor needs a source view that contains all seven
 * ids. Each lookup is a required one that fails, naming the field in its message, if the id is
 * missing or the view has the wrong type.
 */
package com.ralvavik.kaoyantong.widgets.banner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class ZhiBoAdapter$ZhiBoHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; it also serves as the flag that blocks a
     * second unbind.
     */
    private ZhiBoAdapter.ZhiBoHolder target;

    @UiThread
    public ZhiBoAdapter$ZhiBoHolder_ViewBinding(ZhiBoAdapter.ZhiBoHolder target, View source) {
        this.target = target;

        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", CircleImageView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhiBoAdapter.ZhiBoHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the holder no longer points at the item's views after
        // unbinding.
        target.mCoverImg = null;
        target.mStatusTv = null;
        target.mTitleTv = null;
        target.mSubTitleTv = null;
        target.mDateTv = null;
        target.mPriceTv = null;
        target.mNumTv = null;
    }
}
