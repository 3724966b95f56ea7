/*
 * Binds ChatFragment's chat views under a given source view and routes the clicks of seven views,
 * including the send button, to the fragment's single onViewClicked. Views that get a click
 * listener are also kept in this binding's own fields, because unbind must remove those listeners
 * after it has already nulled the fragment's fields. Only the two-argument constructor exists, so
 * the caller supplies the root view to search.
 */
package com.ralvavik.kaoyantong.ui.activity.pelvador;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.pelvadorUutils.FlowLikeView;

/**
 * Holds the fragment until unbind; the seven View fields below are the click sources, kept only so
 * their listeners can be removed later.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;
  private View btSendView;
  private View linearWxView;
  private View linearMicView;
  private View imgCloseView;
  private View tvChatSignView;
  private View tvNoticeContentView;
  private View imgThumbsView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // view carries one clickable view at a time: it is found untyped, cast into the fragment field
    // where there is one, stored, and then given its listener.
    View view;
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", RecyclerView.class);
    target.textChatContent = Utils.findRequiredViewAsType(source, R.id.text_chat_content, "field 'textChatContent'", EditText.class);
    // findRequiredView throws when linear_wx is missing; the description names both the field and
    // the method it feeds, so that error points at both.
    view = Utils.findRequiredView(source, R.id.linear_wx, "field 'linearWx' and method 'onViewClicked'");
    target.linearWx = Utils.castView(view, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    linearWxView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous debounced
    // one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so p0 is what tells onViewClicked which of the
        // seven views was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mic, "field 'linearMic' and method 'onViewClicked'");
    target.linearMic = Utils.castView(view, R.id.linear_mic, "field 'linearMic'", LinearLayout.class);
    linearMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeViewLayout = Utils.findRequiredViewAsType(source, R.id.flowLikeView, "field 'likeViewLayout'", FlowLikeView.class);
    target.relativeNotice = Utils.findRequiredViewAsType(source, R.id.relative_notice, "field 'relativeNotice'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field relativeLayoutChatSign is bound to the id tv_chat_sign, and castView throws unless
    // that view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_chat_sign, "field 'relativeLayoutChatSign' and method 'onViewClicked'");
    target.relativeLayoutChatSign = Utils.castView(view, R.id.tv_chat_sign, "field 'relativeLayoutChatSign'", RelativeLayout.class);
    tvChatSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.micTv = Utils.findRequiredViewAsType(source, R.id.mic_tv, "field 'micTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice_content, "field 'tvNoticeContent' and method 'onViewClicked'");
    target.tvNoticeContent = Utils.castView(view, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    tvNoticeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.micImg = Utils.findRequiredViewAsType(source, R.id.mic_img, "field 'micImg'", ImageView.class);
    // bt_send and img_thumbs have no field in the fragment; their views are held only here, for
    // the click and its later removal.
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onViewClicked'");
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_thumbs, "method 'onViewClicked'");
    imgThumbsView = view;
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
    ChatFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChat = null;
    target.textChatContent = null;
    target.linearWx = null;
    target.linearMic = null;
    target.likeViewLayout = null;
    target.relativeNotice = null;
    target.imgClose = null;
    target.relativeLayoutChatSign = null;
    target.tvSign = null;
    target.micTv = null;
    target.tvNoticeContent = null;
    target.micImg = null;

    // Listeners are detached through the stored views, not the fragment fields, which are already
    // null here; bt_send and img_thumbs are reachable only this way.
    btSendView.setOnClickListener(null);
    btSendView = null;
    linearWxView.setOnClickListener(null);
    linearWxView = null;
    linearMicView.setOnClickListener(null);
    linearMicView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvChatSignView.setOnClickListener(null);
    tvChatSignView = null;
    tvNoticeContentView.setOnClickListener(null);
    tvNoticeContentView = null;
    imgThumbsView.setOnClickListener(null);
    imgThumbsView = null;
  }
}
