/*
 * Runs a mock exam page inside a WebView. initViews configures the WebView and shows the pause
 * button only when the intent's isOpenLimit is non-zero. initListener sets the title, loads the
 * url and, if isShowTime is set, starts a one-second countdown from remainingTime. When the
 * countdown ends, a dialog offers to hand in the paper or go back. The back arrow exits when
 * isOpenLimit is 0 and sends a pause request otherwise. Presenter results and errors close the
 * screen with result code 10001, and onDestroy stops the timer and tears down the WebView.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.persenter.HandPaperPre;
import com.ralvavik.kaoyantong.persenter.iView.IHandPaperView;

/**
 * @describe 模拟考试
 */

public class MockExamActivity extends BaseMvpActivity<HandPaperPre> implements IHandPaperView {


  @BindView(R.id.mTimeTv)
  TextView mTimeTv;
  @BindView(R.id.mTitleTv)
  TextView mTitleTv;
  @BindView(R.id.mMockLayout)
  LinearLayout mMockLayout;
  @BindView(R.id.mWebView)
  WebView mWebView;
  @BindView(R.id.mBackImg)
  ImageView mBackImg;
  @BindView(R.id.mPauseTv)
  TextView mPauseTv;

  private CountDownTimer timer;//倒计时

  /**
   * Read in initViews, then used by onViewClicked to choose between exiting and pausing.
   */
  private int isOpenLimit;//0-关 1开

  @Override
  protected int initLayoutId() {
    return R.layout.activity_mock_exam;
  }

  @Override
  protected void initViews() {
    // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
    // another app.
    mWebView.setWebViewClient(new WebViewClient());
    //隐藏WebView横向、纵向滚动条
    mWebView.setHorizontalScrollBarEnabled(false);
    mWebView.setVerticalScrollBarEnabled(false);

    WebSettings set = mWebView.getSettings();
    set.setDefaultTextEncodingName("UTF-8");//设置字符编码
    set.setJavaScriptEnabled(true);//设置支持javascript脚本

    //设置自适应屏幕，两者合用
    set.setUseWideViewPort(true); //将图片调整到适合webview的大小
    set.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

    // A missing extra defaults to 0, which hides pause and lets the back arrow exit directly.
    isOpenLimit = getIntent().getIntExtra("isOpenLimit", 0);

    if (isOpenLimit == 0) {
      mPauseTv.setVisibility(View.GONE);
    } else {
      mPauseTv.setVisibility(View.VISIBLE);
    }

  }


  @Override
  protected void initListener() {

    String title = getIntent().getStringExtra("title");
    String url = getIntent().getStringExtra("url");
    //是否需要显示时间
    boolean isShowTime = getIntent().getBooleanExtra("isShowTime", false);
    if (isShowTime) {
      mTimeTv.setVisibility(View.VISIBLE);
      //考试剩余有效时间
      long remainingTime = getIntent().getLongExtra("remainingTime", 0);
      timer = new CountDownTimer(remainingTime, 1000) {
        @Override
        public void onTick(long l) {
          mTimeTv.setText(formatTime(l));
        }

        @Override
        public void onFinish() {
          mTimeTv.setText("00:00:00");
          // onDestroy also calls onFinish directly, and this check keeps that call from opening a
          // dialog while the activity is finishing.
          if (!isFinishing()) {
            showDialog();
          }
        }

      }.start();

    } else {
      mTimeTv.setVisibility(View.GONE);
    }

    mTitleTv.setText(title);

    mWebView.loadUrl(url);
  }

  private void showDialog() {
    // The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose.
    // Handing in closes the screen only when onShowHandPaperResult or showError is called back.
    new MaterialDialog.Builder(this)
            .title("提示")
            .content("考试时间尚未开始或已结束")
            .positiveText("立即交卷")
            .negativeText("返回等待")
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
            .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
            .onPositive((dialog, which) -> {
              String recordId = getIntent().getStringExtra("recordId");
              String paperId = getIntent().getStringExtra("paperId");
              String eventId = getIntent().getStringExtra("eventId");
              mPresenter.handPaper(recordId, paperId, eventId);
            })
            .onNegative((dialog, which) -> {
              dialog.dismiss();
              setResult(10001);
              finish();
            })
            .show();
  }


  @Override
  protected HandPaperPre createPresenter() {
    return new HandPaperPre();
  }


  /**
   * Converts milliseconds to H:MM:SS, padding hours to two digits only below 10. For example,
   * 3725000 ms gives 3725 s, which is 1 h, 2 min, 5 s, shown as "01:02:05"; 10 hours shows as
   * "10:00:00".
   */
  public String formatTime(long time) {

    // Integer division drops the sub-second part, so 999 ms shows as 00:00:00.
    long temp_time = time / 1000;
    long hour = temp_time / 60 / 60;
    int chour = (int) hour;
    int minutes = (int) (temp_time / 60 % 60);
    int seconds = (int) (temp_time % 60);
    if (chour < 10) {
      if (minutes < 10) {
        if (seconds < 10) {
          return "0" + chour + ":" + "0" + minutes + ":" + "0" + seconds;
        } else {
          return "0" + chour + ":" + "0" + minutes + ":" + seconds;
        }
      } else {
        if (seconds < 10) {
          return "0" + chour + ":" + minutes + ":" + "0" + seconds;
        } else {
          return "0" + chour + ":" + minutes + ":" + seconds;
        }
      }
    } else {
      if (minutes < 10) {
        if (seconds < 10) {
          return chour + ":" + "0" + minutes + ":" + "0" + seconds;
        } else {
          return chour + ":" + "0" + minutes + ":" + seconds;
        }
      } else {
        if (seconds < 10) {
          return chour + ":" + minutes + ":" + "0" + seconds;
        } else {
          return chour + ":" + minutes + ":" + seconds;
        }
      }
    }

  }


  @OnClick({R.id.mBackImg, R.id.mPauseTv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mPauseTv:
        //暂停
        examPause();
        break;
      case R.id.mBackImg:
        // With the limit off, the screen closes without a server call. Otherwise it stays open
        // until the pause request reports a result or an error.
        if (isOpenLimit==0){
          setResult(10001);
          finish();
        }else {
          //暂停
          examPause();
        }

        break;
      default:
        break;
    }
  }

  private void examPause() {
    // The screen closes in onShowExamPauseResult or showError, not here.
    String eventId = getIntent().getStringExtra("eventId");
    String recordId = getIntent().getStringExtra("recordId");//考试记录id
    mPresenter.examPause(eventId, recordId);
  }


  @Override
  public void onBackPressed() {
    // System back exits straight away without a pause request, even when isOpenLimit is non-zero.
    setResult(10001);
    finish();
  }

  //=======================================================网络请求回调============================================================================

  @Override
  public void onShowExamPauseResult(Object obj) {
    setResult(10001);
    finish();
  }

  @Override
  public void onShowHandPaperResult(Object result) {
    setResult(10001);
    finish();
  }


  @Override
  public void showError(int errorType, String msg) {
    // Any error closes the screen with the same code, including a failed hand-in or pause.
    setResult(10001);
    finish();
  }


  @Override
  protected void onDestroy() {
    if (timer != null) {
      // cancel stops further ticks, then onFinish sets the time text to zero; its dialog is
      // skipped when the activity is finishing.
      timer.cancel();
      timer.onFinish();
    }

    if (mWebView != null) {
      // The WebView is hidden, emptied and destroyed before super.onDestroy runs.
      mWebView.setVisibility(View.GONE);
      mWebView.removeAllViews();
      mWebView.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onReLogin() {

  }
}
