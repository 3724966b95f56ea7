package cn.jiguang.verifysdk.auth.base;

import android.os.Bundle;

/**
 * Base for per-operator providers. Each subclass answers the invoke codes it knows and passes the
 * rest up to this class.
 */
public abstract class AuthProvider {
	public static String unicomTag = "CU";
	public static String telecomTag = "CT";
	public static String mobileTag = "CM";

	public static String unicomTag2 = "CU2";
	public static String unicomAltTag = "CU";
	public static String telecomTag2 = "CT2";
	public static String telecomTag3 = "CT3";
	public static String mobileTag2 = "CM";

	/**
	 * Selectors for invoke(). Each value picks one action, and the object argument's expected type
	 * depends on that action.
	 */
	public static int debugModeCode = 1;
	public static int delScripCode = 2;
	public static int networkTypeCode = 3;
	public static int quitActivityCode = 4;
	public static int checkActivityCode = 5;
	public static int loginActivityCode = 6;

	/**
	 * 获取运营商编码
	 * 
	 * @return 运营商编码
	 */
	public abstract String getOperatorTag();

	/**
	 * 设置认证SDK预取号信息
	 * 
	 * @param preLoginAppId  预取号appId;
	 * @param preLoginAppKey 预取号appKey;
	 * @param loginType      登录类型;
	 * @param bundle         扩展信息
	 */
	public abstract void setPreloginInfo(String preLoginAppId, String preLoginAppKey, int loginType, Bundle bundle);

	/**
	 * 认证接口
	 *
	 * @param callback 认证接口回调
	 */
	public abstract void login(AuthCallback callback);

	/**
	 * 获取取号token接口
	 * 
	 * @param callback 认证接口回调
	 */
	public abstract void getToken(AuthCallback callback);

	/**
	 * 预取号
	 * @param callback 认证接口回调
	 */
	public abstract void preGetPhoneInfo(AuthCallback callback);

	/**
	 * 设置一键登录信息
	 * 
	 * @param appId     应用ID
	 * @param appKey    应用Key
	 * @param loginType 登录类型
	 * @param bundle    扩展信息
	 */
	public abstract void setLoginInfo(String appId, String appKey, int loginType, Bundle bundle);

	/**
	 * invoke方法
	 * 
	 * @param code 编码
	 * @param o    对象
	 * @return 调用结果
	 */
	public Object invoke(int code, Object o) {
		// Fallback for codes that no subclass handles. Codes with no return value also end here
		// and get null.
		return null;
	}

	/**
	 * 是否是sdk ui
	 * 
	 */
	public boolean isUiSdk() {
		// Defaults to false. CmAuthImplBase overrides this to return true.
		return false;
	}
}
