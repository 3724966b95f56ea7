/*
 * Stands for cn.jpush.android.api.JPushInterface (push service; plain stand-in; the served
 * io.github.jpush:jiguang-sdk holds only the core, not this API): with no push service there is no
 * alias to register, so setAlias does nothing and no receiver is called back.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
