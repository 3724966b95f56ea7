package cn.jiguang.verifysdk.api;

/**
 * Answer of getToken and loginAuth: the code (2000 token, 6000 login token), the token or the
 * error text, and the operator.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
