package cn.jiguang.verifysdk.auth.base;

import android.os.Bundle;

/**
 * A provider's answer: its tag, the carrier's raw answer, the SDK code (7000/2000/6000 on
 * success), the operator, the carrier's own result code and text, the token, the masked phone
 * number, the trace id and extra values.
 */
public interface AuthCallback {
    void onResult(String tag, String raw, int code, String operator, int resultCode, String desc,
                  String token, String phone, String traceId, Bundle extra);
}
