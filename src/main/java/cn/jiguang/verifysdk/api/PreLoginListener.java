package cn.jiguang.verifysdk.api;

/**
 * Answer of preLogin: 7000 when one-tap sign-in is ready, any other code otherwise.
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
