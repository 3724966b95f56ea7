package cn.jiguang.verifysdk.auth.base.impl.ct.client;

public interface CtTokenListener {
    /**
     * The telecom SDK answered: its result code, the token, its message and the operator type.
     */
    void onSuccess(int code, String token, String message, String operator);

    /**
     * The request did not get an answer that could be read.
     */
    void onFail(int errorCode, String description);
}
