/*
 * Looks up the watch screen's views by resource id, stores 23 of them in the activity's fields,
 * and hooks twelve views to the activity's single onViewClicked handler through debouncing click
 * listeners. The constructor does all the lookup and wiring. unbind undoes it: it nulls the
 * activity's fields and detaches each listener. The class keeps its own references to the
 * clickable views so that unbind can reach them. Construction must run on the UI thread after the
 * content view is set, and unbind may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity.pelvador;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class PelvadorWatchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private PelvadorWatchActivity target;

  /**
   * These clickable-view references exist so unbind can remove the listeners; the activity's own
   * fields are cleared separately and may not cover every clickable view.
   */
  private View clickRtmpWatchView;

  private View relativeLayoutLiveSignView;

  private View tvWatchliveLinkView;

  private View clickRtmpOrientationView;

  private View tvChooseView;

  private View tvStandardView;

  private View tvHighView;

  private View tvUltraView;

  /**
   * docLayout, interactionLayout, introductionLayout and img_back have no activity field, so these
   * references are the only ones this class holds to them.
   */
  private View docLayoutView;

  private View interactionLayoutView;

  private View introductionLayoutView;

  private View imgBackView;

  @UiThread
  public PelvadorWatchActivity_ViewBinding(PelvadorWatchActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window are found;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PelvadorWatchActivity_ViewBinding(final PelvadorWatchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type, so a layout change that drops or retypes a view fails here rather
    // than later with a null.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'relativeLayout'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'linearLayout'", LinearLayout.class);
    // A view that has both a field and a click handler is found once, cast to the field's type,
    // kept for unbind and given a listener; the description string names both uses so a failure
    // message shows what needed it.
    view = Utils.findRequiredView(source, R.id.click_rtmp_watch, "field 'clickRtmpWatch' and method 'onViewClicked'");
    target.clickRtmpWatch = Utils.castView(view, R.id.click_rtmp_watch, "field 'clickRtmpWatch'", ImageView.class);
    clickRtmpWatchView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap reaches onViewClicked once; since all twelve listeners call
    // the same method, it must branch on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.loading_img = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loading_img'", ImageView.class);
    target.watch = Utils.findRequiredView(source, R.id.watchLive, "field 'watch'");
    target.docLine = Utils.findRequiredView(source, R.id.docLine, "field 'docLine'");
    target.interactionLine = Utils.findRequiredView(source, R.id.interactionLine, "field 'interactionLine'");
    target.introductionLine = Utils.findRequiredView(source, R.id.introductionLine, "field 'introductionLine'");
    target.doc = Utils.findRequiredViewAsType(source, R.id.doc, "field 'doc'", TextView.class);
    target.interaction = Utils.findRequiredViewAsType(source, R.id.interaction, "field 'interaction'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.viewPagerBottom = Utils.findRequiredViewAsType(source, R.id.viewPagerBottom, "field 'viewPagerBottom'", ViewPager2.class);
    target.chooseDefinition = Utils.findRequiredViewAsType(source, R.id.choose_definition, "field 'chooseDefinition'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_watchlive_sign, "field 'relativeLayoutLiveSign' and method 'onViewClicked'");
    target.relativeLayoutLiveSign = Utils.castView(view, R.id.relative_watchlive_sign, "field 'relativeLayoutLiveSign'", RelativeLayout.class);
    relativeLayoutLiveSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWatchSign = Utils.findRequiredViewAsType(source, R.id.tv_watch_sign, "field 'tvWatchSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watchlive_link, "field 'tvWatchliveLink' and method 'onViewClicked'");
    target.tvWatchliveLink = Utils.castView(view, R.id.tv_watchlive_link, "field 'tvWatchliveLink'", TextView.class);
    tvWatchliveLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_rtmp_orientation, "field 'clickRtmpOrientation' and method 'onViewClicked'");
    target.clickRtmpOrientation = Utils.castView(view, R.id.click_rtmp_orientation, "field 'clickRtmpOrientation'", ImageView.class);
    clickRtmpOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onViewClicked'");
    target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    tvStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high, "field 'tvHigh' and method 'onViewClicked'");
    target.tvHigh = Utils.castView(view, R.id.tv_high, "field 'tvHigh'", TextView.class);
    tvHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ultra, "field 'tvUltra' and method 'onViewClicked'");
    target.tvUltra = Utils.castView(view, R.id.tv_ultra, "field 'tvUltra'", TextView.class);
    tvUltraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four views from here on are bound for clicks only, so a lookup failure message mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.docLayout, "method 'onViewClicked'");
    docLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interactionLayout, "method 'onViewClicked'");
    interactionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introductionLayout, "method 'onViewClicked'");
    introductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    // Copying target to a local and nulling the field before any clearing makes a second call
    // throw IllegalStateException instead of running twice.
    PelvadorWatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references into the view tree, so activity code that reads
    // these fields after unbind gets null.
    target.relativeLayout = null;
    target.linearLayout = null;
    target.clickRtmpWatch = null;
    target.progressBar = null;
    target.loading_img = null;
    target.watch = null;
    target.docLine = null;
    target.interactionLine = null;
    target.introductionLine = null;
    target.doc = null;
    target.interaction = null;
    target.introduction = null;
    target.viewPagerBottom = null;
    target.chooseDefinition = null;
    target.relativeLayoutLiveSign = null;
    target.tvWatchSign = null;
    target.tvWatchliveLink = null;
    target.clickRtmpOrientation = null;
    target.tvChoose = null;
    target.tvOnlineNum = null;
    target.tvStandard = null;
    target.tvHigh = null;
    target.tvUltra = null;

    // Each anonymous listener holds the activity, so removing it stops a retained view from
    // keeping the activity reachable and from calling onViewClicked after unbind.
    clickRtmpWatchView.setOnClickListener(null);
    clickRtmpWatchView = null;
    relativeLayoutLiveSignView.setOnClickListener(null);
    relativeLayoutLiveSignView = null;
    tvWatchliveLinkView.setOnClickListener(null);
    tvWatchliveLinkView = null;
    clickRtmpOrientationView.setOnClickListener(null);
    clickRtmpOrientationView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvStandardView.setOnClickListener(null);
    tvStandardView = null;
    tvHighView.setOnClickListener(null);
    tvHighView = null;
    tvUltraView.setOnClickListener(null);
    tvUltraView = null;
    docLayoutView.setOnClickListener(null);
    docLayoutView = null;
    interactionLayoutView.setOnClickListener(null);
    interactionLayoutView = null;
    introductionLayoutView.setOnClickListener(null);
    introductionLayoutView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
