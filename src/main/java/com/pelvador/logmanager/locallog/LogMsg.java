/*
 * A mutable holder for one log entry: a tag, the message text and a priority code, which LogHtml
 * fills in before queuing it.
 */
package com.pelvador.logmanager.locallog;

public class LogMsg {
    /**
     * Priority codes for mPriority; setPriority stores any int without checking that it is one of
     * these.
     */
    public static final int INFO = 1;
    public static final int DEBUG = 2;
    public static final int ERROR = 3;
    protected String mTag;
    protected String mMsg;
    protected int mPriority;

    public String getMsg() {
        return mMsg;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getTag() {
        return mTag;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setPriority(int mPriority) {
        this.mPriority = mPriority;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }
}
