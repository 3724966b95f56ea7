/*
 * Reads resultStatus from the raw key/value result map handed to the constructor.
 */
package com.ralvavik.kaoyantong.bean.base;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // With a null map, resultStatus stays null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
