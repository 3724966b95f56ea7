/*
 * Stand-in for the China Telecom sign-in SDK's answer callback (the answer is JSON text).
 */
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
