package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish = true;
    private long timeout = 10 * 1000;

    /**
     * Whether the sign-in page closes by itself once the login answer is in.
     */
    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }
}
