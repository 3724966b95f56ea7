/*
 * Holds one carrier's token or verification outcome and turns it into the JSON entry and short
 * summary used in report bodies. Each set and check method overwrites a chosen subset of fields
 * from a carrier callback and leaves the rest as they were. The check variants also return whether
 * the response counts as usable. isResultOk classifies certain per-carrier codes, and toJson
 * decides which fields reach the report, with extra handling when authOperator is "CM".
 */
package cn.jiguang.verifysdk.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResponse {

    public String authOperator; // 1取号使用的运营商
    /**
     * Stays -1 until a setter or check method stores a carrier code, so an untouched response
     * matches none of the codes tested in isResultOk or the check methods.
     */
    public int resultCode = -1; //默认失败
    public String resultMsg; // 2响应结果
    public String supplier;
    public String token; // 3拿到的令牌
    public String operator; // 4运营商
    public String traceId;
    public String authType;
    public String mobile;
    public String gwAuth;
    public long birth;

    public AuthResponse(String authOperator) {
        this.authOperator = authOperator;
    }

    /**
     * Builds a compact form such as "[CM,（103000)ok]": the bracket before the code is the
     * full-width character, and no separator comes before resultMsg. AuthTask.describeTokens joins
     * these with no delimiter.
     */
    public String toSummary() {
        return "[" + authOperator + "," +
                "（" + resultCode + ")" +
                resultMsg + "]";
    }

    /**
     * index records this response's position in the caller's list. supplier, index, authOperator,
     * resultCode, resultMsg and operator are written unconditionally, while authType and traceId
     * depend on the checks below.
     */
    public JSONObject toJson(int index) {

        JSONObject tokenInfo = new JSONObject();
        try {
            tokenInfo.put("supplier", supplier);
            tokenInfo.put("index", index);
            tokenInfo.put("authOperator", authOperator);
            tokenInfo.put("resultCode", resultCode);
            tokenInfo.put("resultMsg", resultMsg);
            tokenInfo.put("operator", operator);

            // For CM, authType is added, and traceId is added when the code is not 103000. For
            // example, code 103000 with traceId "abc" skips this put, but the next check still
            // writes it.
            if ("CM".equals(authOperator)) {
                tokenInfo.put("authType", authType);
                if (resultCode != 103000) {
                    tokenInfo.put("traceId", traceId); //非成功才返回
                }
            }
            // Writes any non-empty traceId whatever the operator or code, so the CM-specific
            // traceId rule above only changes the output when traceId is null or empty.
            if (!TextUtils.isEmpty(traceId)) {
                tokenInfo.put("traceId", traceId);
            }
        } catch (JSONException e) {
            // A JSONException only prints a stack trace, and the keys put before it stay in the
            // returned object.
            e.printStackTrace();
        }

        return tokenInfo;
    }

    /**
     * 移动取号统一回调
     *
     * @param resultCode
     * @param token
     * @param operatorType
     */
    public void setCmResult(int resultCode, String token, String operatorType, String resultMsg, String authType) {
        this.authOperator = "CM";
        this.resultCode = resultCode;
        this.token = token;
        this.operator = operatorType;
        this.resultMsg = resultMsg;
        this.authType = authType;
    }

    /**
     * Same as setCmResult but also stores traceId; mobile and gwAuth keep their earlier values.
     */
    public void setCmResultWithTraceId(int resultCode, String token, String operatorType, String resultMsg, String traceId, String authType) {
        this.authOperator = "CM";
        this.resultCode = resultCode;
        this.token = token;
        this.operator = operatorType;
        this.resultMsg = resultMsg;
        this.traceId = traceId;
        this.authType = authType;
    }

    /**
     * Copies operator into both authOperator and operator; token and traceId keep earlier values.
     */
    public void setOperatorResult(String operator, int resultCode, String resultMsg, String authType) {
        this.authOperator = operator;
        this.operator = operator;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.authType = authType;
    }

    /**
     * Leaves operator and authType untouched, so toJson writes whatever operator held before, null
     * by default.
     */
    public void setResult(String operator, int resultCode, String resultMsg, String token, String traceId) {
        this.authOperator = operator;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.token = token;
        this.traceId = traceId;
    }

    /**
     * Like setResult plus mobile; mobile is stored but toJson does not write it.
     */
    public void setResultWithMobile(String operator, int resultCode, String resultMsg, String token, String mobile,String traceId) {
        this.authOperator = operator;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.token = token;
        this.mobile = mobile;
        this.traceId = traceId;
    }
    /**
     * Stores every argument, then falls back to the carrier argument for operator when
     * operatorType is empty. The return value tests the raw operatorType argument, not the
     * fallback. Code 0, operatorType "CT" and a non-empty token give true, while code 0 with
     * operatorType "" gives false even when operator is "CT".
     */
    public boolean checkResult(String operator, int resultCode, String resultMsg, String token, String mobile, String operatorType, String gwAuth) {
        this.authOperator = operator;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.token = token;
        this.mobile = mobile;
        this.operator = operatorType;
        this.gwAuth = gwAuth;
        if (TextUtils.isEmpty(operatorType)) {
            this.operator = operator;
        }
        return resultCode == 0 &&
                "CT".equals(operatorType) &&
                !TextUtils.isEmpty(token);
    }

    /**
     * 移动校验统一回调
     *
     * @param resultCode
     * @param mobile
     * @param resultMsg
     * @return
     */
    public boolean checkCmResult(int resultCode, String resultMsg, String mobile) {
        // Token and operator are left as they were; returns true only for code 103000.
        this.authOperator = "CM";
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.mobile = mobile;
        return resultCode == 103000;
    }

    /**
     * 电信校验统一回调
     *
     * @param resultCode
     * @param resultMsg
     * @param operatorType
     * @param token
     * @return
     */
    public boolean checkCtResult(int resultCode, String token, String resultMsg, String operatorType) {
        // Returns true only for code 0, operatorType "CT" and a non-empty token; mobile is left
        // unchanged.
        this.authOperator = "CT";
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.operator = operatorType;
        this.token = token;
        return resultCode == 0 &&
                "CT".equals(operatorType) &&
                !TextUtils.isEmpty(token);
    }

    /**
     * trace相关 统一回调
     *
     * @param operator
     * @param resultCode
     * @param resultMsg
     * @param token
     * @param traceId
     */
    public void setTraceResult(String operator, int resultCode, String resultMsg, String token, String traceId) {
        // Writes the same fields as setResult.
        this.authOperator = operator;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.token = token;
        this.traceId = traceId;
    }

    /**
     * Returns true only for the codes listed under authOperator CM, CT or CU; any other operator
     * gives false. For example, CT with 2006 gives true and CT with 0 gives false.
     */
    public boolean isResultOk() {
        // Needed before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(authOperator)) return false;
        boolean b = false;
        switch (authOperator) {
            case "CM":
                 b = resultCode == 103119 || resultCode == 103101
                        || resultCode == 2006;
                 break;
            case "CT":
                b = resultCode == 1 || resultCode == 2006;
                break;
            case "CU":
                b = resultCode == -20005 || resultCode == 2006;
                break;
        }
        return b;
    }

    @Override
    public String toString() {
        // Lists every field except supplier.
        return "AuthResponse{" +
                "authOperator='" + authOperator + '\'' +
                ", resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", token='" + token + '\'' +
                ", operator='" + operator + '\'' +
                ", traceId='" + traceId + '\'' +
                ", authType='" + authType + '\'' +
                ", mobile='" + mobile + '\'' +
                ", gwAuth='" + gwAuth + '\'' +
                ", birth=" + birth +
                '}';
    }
}
