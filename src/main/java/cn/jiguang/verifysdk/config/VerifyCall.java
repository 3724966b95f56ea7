/*
 * Carries the state of one verification request and routes its outcome. It posts Handler messages
 * whose obj is the call itself, so the handler can read and update the same fields, and it
 * forwards final codes to the registered listener. Once markDone sets done, sendMessage and
 * sendMessageDelayed only log a warning until clearDone resets it. Each of the three finish
 * methods closes the current authTask, copies the message or a tid into it, reports it, and
 * replaces it with a fresh AuthTask built from stage, networkType, createdTime and timeoutMillis.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.util.PhoneUtils;
import cn.jiguang.verifysdk.util.SdkLogger;

public class VerifyCall {
    public String message;
    public String data;
    public long timeoutMillis;
    /**
     * Possibly shared with other calls; cancelMessages matches on obj being this call, so only
     * this call's messages are touched.
     */
    private final Handler handler;
    public long createdTime;
    /**
     * 防止同一个call的delayMsg被多次调用，添加此标志。
     */
    public boolean done = false;
    /**
     * Set true by VerifyConfig.checkServerConfig when it had to fetch config synchronously, false
     * when an in-memory config was reused.
     */
    public boolean configFetched = false;
    public String operator;
    public boolean enabled = true;
    public int networkType = 0;
    public String encodedMsg;
    private VerifyListener verifyListener;
    public Context context;
    public AuthTask authTask;
    public Configs config;
    public TokenStage stage;
    public String sessionKey;

    public VerifyCall(Context context, Handler handler, TokenStage stage,
                      long createdTime, long timeoutMillis) {
        // Only the application context is kept; a null context leaves the field null.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.handler = handler;
        this.stage = stage;
        this.timeoutMillis = timeoutMillis;
        this.createdTime = createdTime;
    }

    public void clearDone() {
        done = false;
    }

    public void notifyResult(int code) {
        SdkLogger.info("VerifyCall",
                "code=" + code + " msg=" + message + " detail=" + authTask.describeTokens());
        if (this.verifyListener != null) {
            // For codes 2001 and 6001 the listener's message gets the authTask token description
            // appended after a colon, e.g. "msg:tokens"; all other codes pass message unchanged.
            if (code == 2001
                    || code == 6001) {
                verifyListener.onResult(code, message + ":" + authTask.describeTokens(), data);
            } else {
                verifyListener.onResult(code, message, data);
            }
        }
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        if (!done) {
            // obj is this call so the handler can recover it and so cancelMessages can match it
            // later.
            Message message = Message.obtain();
            message.what = what;
            message.obj = this;
            handler.sendMessageDelayed(message, delayMillis);
        } else {
            SdkLogger.warn("VerifyCall", "alreadyDone sendMsgDelayed， what="
                    + what + " token=" + authTask.buildReport());
        }
    }

    public void setListener(VerifyListener listener) {
        this.verifyListener = listener;
    }

    public void markDone() {
        this.done = true;
    }

    public void cancelMessages(int what) {
        if (handler != null) {
            // removeMessages with this as the object removes only this call's messages of that
            // what, leaving other calls' messages on the same handler in place.
            handler.removeMessages(what, this);
        }
    }

    public void finishSession() {
        // A time of zero or less means the task was never stamped, so nothing is reported or
        // replaced.
        if (authTask != null && authTask.getTime() > 0) {
            String tid = "";
            // On code 2000 the message is converted to a tid and authTask.message keeps its own
            // value; on any other code the call's message is copied in and tid stays empty.
            if (authTask.code != 2000) {
                authTask.message = message;
            } else {
                tid = PhoneUtils.toTid(message);
            }
            authTask.markEnd();
            authTask.tid = tid;
            authTask.reportIfEnabled(context);
            // Later steps of this call record into the new task, which reuses the call's current
            // stage and networkType.
            authTask = new AuthTask(stage, networkType, createdTime, timeoutMillis);
        }
    }

    public void sendMessage(int what) {
        if (!done) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = this;
            handler.sendMessage(message);
        } else {
            SdkLogger.warn("VerifyCall", "alreadyDone sendMsg， what="
                    + what + " token=" + authTask.buildReport());
        }
    }

    public void finishAuthSession() {
        if (authTask != null && authTask.getTime() > 0) {
            String tid = "";
            // Same flow as finishSession, but the success code that yields a tid is 6000.
            if (authTask.code != 6000) {
                authTask.message = message;
            } else {
                tid = PhoneUtils.toTid(message);
            }
            authTask.markEnd();
            authTask.tid = tid;
            authTask.reportIfEnabled(context);
            authTask = new AuthTask(stage, networkType, createdTime, timeoutMillis);
        }
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
        if (authTask != null) {
            // Also passed to the current task through setAuthStart; tasks created later by the
            // finish methods take it from the field.
            authTask.setAuthStart(networkType);
        }
    }

    public void finishTokenSession() {
        if (authTask != null && authTask.getTime() > 0) {
            // Unlike the other finish methods no tid is set; on code 7001 the task keeps its own
            // message.
            if (authTask.code != 7001) {
                authTask.message = message;
            }
            authTask.markEnd();
            authTask.reportIfEnabled(context);
            // 上报后立即重置authTask
            authTask = new AuthTask(stage, networkType, createdTime, timeoutMillis);
        }
    }

    public enum TokenStage {
        GetToken,
        PreLogin,
        LoginAuth,
    }
}
