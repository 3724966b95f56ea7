/* Stands for cn.jpush.android.api.CustomMessage (push service; plain stand-in): a pushed custom message. */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
