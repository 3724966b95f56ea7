/*
 * Chinese message strings for SDK errors: empty parameter, login needed, init needed, and requests
 * too frequent.
 */
package com.pelvador.business;

/**
 * 错误信息
 */
public class ErrorCode {
    public static final String ERROR_PARAM_STR = "参数不能为空";
    public static final String ERROR_MSG_ISLOGIN = "请先登录";
    public static final String ERROR_MSG_INIT = "请先初始化";
    public static final String ERROR_MSG_DELAY = "操作过于频繁，请稍后再试";
}
