/*
 * Turns each Response envelope into either onSuccess with its data or onError with an
 * ApiException, and maps stream failures to codes. Subclasses implement the two abstract
 * callbacks; onSubscribe, onNext, onError and onComplete arrive from RxJava in that order. The
 * optional loading dialog is built in onSubscribe and closed in onError or onComplete.
 */
package com.ralvavik.kaoyantong.http;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParseException;
import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.base.Response;
import com.ralvavik.kaoyantong.http.error.ApiException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives one API answer. Code 200 hands data to onSuccess; any other code in the envelope becomes
 * an ApiException with that code and msg (401 and 505: not logged in). Failures without an
 * envelope get the codes below. With a loading flag or text, a progress dialog is shown over the
 * view's screen while the request runs.
 */
public abstract class BaseObserver<T> implements Observer<Response<T>> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_LOGIN = 401;
    /** the answer could not be read (not JSON, or not the expected shape) */
    public static final int CODE_PARSE_ERROR = 1001;
    /** no connection, unknown host, refused, reset */
    public static final int CODE_NETWORK_ERROR = 1002;
    /** connect or read timeout */
    public static final int CODE_TIMEOUT = 1003;
    /** anything else */
    public static final int CODE_UNKNOWN = 1000;

    private final IBaseView mView;
    private final boolean mShowLoading;
    private final String mLoadingText;
    /**
     * Set only when showLoading actually builds a dialog, and reset to null by hideLoading.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * A loading flag of false shows no dialog; true shows one with the default text.
     */
    public BaseObserver(IBaseView view, boolean showLoading) {
        this.mView = view;
        this.mShowLoading = showLoading;
        this.mLoadingText = "加载中";
    }

    /**
     * Passing any text always turns the dialog on.
     */
    public BaseObserver(IBaseView view, String loadingText) {
        this.mView = view;
        this.mShowLoading = true;
        this.mLoadingText = loadingText;
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
        // Runs when the subscription starts, before any request result arrives.
        if (mShowLoading) showLoading();
    }

    @Override
    public void onNext(Response<T> response) {
        // Only code 200 counts as success; the data may still be null and is passed on unchanged.
        if (response.getCode() == CODE_SUCCESS) {
            onSuccess(response.getData());
        } else {
            // The envelope's own code and msg are kept, e.g. code 401 with its msg; the dialog is
            // not closed here but by onComplete, which follows onNext.
            onError(error(new Exception(response.getMsg()), response.getCode(), response.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Closed first, because onComplete is not called after an error.
        hideLoading();
        LogUtil.w("request failed", e);
        // ApiException takes an Exception, so a non-Exception Throwable such as an Error is
        // wrapped.
        Exception cause = e instanceof Exception ? (Exception) e : new Exception(e);
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            // HTTP status becomes the code, e.g. 500 gives "服务器异常(500)", while 401 gives "请先登录".
            onError(error(cause, http.code(), http.code() == CODE_NOT_LOGIN ? "请先登录" : "服务器异常(" + http.code() + ")"));
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            onError(error(cause, CODE_PARSE_ERROR, "数据解析错误"));
        } else if (e instanceof SocketTimeoutException) {
            // Must stay ahead of the IOException branch: SocketTimeoutException is an IOException,
            // so otherwise timeouts would be reported as network errors.
            onError(error(cause, CODE_TIMEOUT, "网络连接超时"));
        } else if (e instanceof IOException) {
            onError(error(cause, CODE_NETWORK_ERROR, "网络连接失败，请检查网络"));
        } else {
            onError(error(cause, CODE_UNKNOWN, "未知错误"));
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private static ApiException error(Exception cause, int code, String msg) {
        ApiException exception = new ApiException(cause, code);
        // A null msg becomes an empty string, so getMessage on the result is never null.
        exception.setMessage(msg == null ? "" : msg);
        return exception;
    }

    private void showLoading() {
        Context context = null;
        if (mView instanceof Activity) {
            context = (Activity) mView;
        } else if (mView instanceof Fragment) {
            // getActivity returns null for a detached fragment, which the next check catches.
            context = ((Fragment) mView).getActivity();
        }
        // No dialog is built when there is no host activity or the activity is already finishing;
        // hideLoading then has nothing to close.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        mLoadingDialog = new MaterialDialog.Builder(context)
                .content(mLoadingText)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared unconditionally so repeated hide calls are no-ops.
        mLoadingDialog = null;
    }
}
