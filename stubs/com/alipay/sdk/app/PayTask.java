/*
 * Stands for com.alipay.sdk.app.PayTask (billing service; plain stand-in): there is no Alipay behind it,
 * so every payment answers resultStatus "4000" (order payment failed), which the app treats as unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay service unavailable");
        return result;
    }
}
