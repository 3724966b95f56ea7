/*
 * Assigns twelve view fields of OrderConfirmActivity by id and sends clicks on the address layout
 * and the exchange button to onViewClicked. The two clickable views are also kept in view7f09035f
 * and view7f090411 so that unbind can remove their listeners. unbind then nulls every field, and
 * it may be called only once.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    private OrderConfirmActivity target;

    /**
     * The address layout, kept so unbind can remove its click listener.
     */
    private View view7f09035f;
    /**
     * The exchange button, kept for the same reason.
     */
    private View view7f090411;

    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.mAddressTv, "field 'mAddressTv'", TextView.class);
        // The view is looked up as a plain View for the listener and cast separately to the
        // field's RelativeLayout type.
        view7f09035f = Utils.findRequiredView(source, R.id.mAddressLayout, "field 'mAddressLayout' and method 'onViewClicked'");
        target.mAddressLayout = Utils.castView(view7f09035f, R.id.mAddressLayout, "field 'mAddressLayout'", RelativeLayout.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. This adds
        // to the activity's own isClickAllowed check.
        view7f09035f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.mGoodsNameTv, "field 'mGoodsNameTv'", TextView.class);
        target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.mGoodsPriceTv, "field 'mGoodsPriceTv'", TextView.class);
        target.mPointsValueTv = Utils.findRequiredViewAsType(source, R.id.mPointsValueTv, "field 'mPointsValueTv'", TextView.class);
        target.mSurplusNumTv = Utils.findRequiredViewAsType(source, R.id.mSurplusNumTv, "field 'mSurplusNumTv'", TextView.class);
        view7f090411 = Utils.findRequiredView(source, R.id.mExchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
        target.mExchangeBtn = Utils.castView(view7f090411, R.id.mExchangeBtn, "field 'mExchangeBtn'", Button.class);
        view7f090411.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.orderAddress = null;
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.mAddressTv = null;
        target.mAddressLayout = null;
        target.mCoverImg = null;
        target.mGoodsNameTv = null;
        target.mGoodsPriceTv = null;
        target.mPointsValueTv = null;
        target.mSurplusNumTv = null;
        target.mExchangeBtn = null;

        // The anonymous listeners capture target, so they are removed along with the view
        // references. This way these views no longer hold on to the activity after unbinding.
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f090411.setOnClickListener(null);
        view7f090411 = null;
    }
}
