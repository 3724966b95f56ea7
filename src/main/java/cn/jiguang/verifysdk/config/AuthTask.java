/*
 * Gathers one token stage's result code, message, timings and AuthResponse list, and renders them
 * as a report body for BaseRequest. The stage passed to the constructor picks the report type
 * name, the config switch that enables reporting and the optional body fields. Callers bracket the
 * work with markStart/markEnd and may also call markConfigStart/markConfigEnd. markEnd derives
 * lasts and, through computeConfigLasts, config_lasts. The useElapsed flag is static, so every
 * instance shares it.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.verifysdk.core.report.BaseRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthTask extends BaseRequest {

	public int code;
	public String message;
	public String errorMessage;
	private long startTime;
	private long configStartTime;
	private int lasts;
	private int configLasts;
	public String tid = "";
	/**
	 * A CopyOnWriteArrayList, so concurrent appends cannot throw ConcurrentModificationException
	 * in the loops of buildReportBody and describeTokens.
	 */
	public List<AuthResponse> tokenResponses = new CopyOnWriteArrayList<>();
	private VerifyCall.TokenStage requestType;
	private int authStart;
	private static boolean useElapsed = true;
	/**
	 * Written to config_lasts in place of the measured time when the config phase was started but
	 * not yet ended.
	 */
	private long fallbackLasts;

	public AuthTask(VerifyCall.TokenStage requestType, int authStart, long time, long lasts) {
		super(time);
		this.authStart = authStart;
		this.requestType = requestType;
		this.fallbackLasts = lasts;
	}

	@Override
	public String getReportType() {
		String keyReportName = "";
		// A null requestType makes this switch throw NullPointerException, and an unlisted stage
		// yields "".
		switch (requestType) {
            case GetToken:
                keyReportName = "verify_info";
                break;
            case PreLogin:
                keyReportName = "prelogin_info";
                break;
            case LoginAuth:
                keyReportName = "logintoken_info";
                break;
        }
		return keyReportName;
    }

	@Override
	protected boolean isReportEnabled(Context context) {
		// Reporting stays on when there is no local config or no report section. Otherwise the
		// matching flag must be exactly 1, and parse stores 0 for a flag missing from a present
		// report object.
		boolean isReportEnabled = true;
		if (VerifyConfig.getInstance().hasLocalConfig()) {
			Configs.ReportConfig reportInfo = VerifyConfig.getInstance().getConfig().reportInfo;
			if (reportInfo != null) {
				switch (requestType) {
					case GetToken:
						isReportEnabled = reportInfo.verifyInfo == 1;
						break;
					case PreLogin:
						isReportEnabled = reportInfo.preloginInfo == 1;
						break;
					case LoginAuth:
						isReportEnabled = reportInfo.loginInfo == 1;
						break;
				}
			}
		}
		return isReportEnabled;
	}

	@Override
	protected JSONObject buildReportBody() {
		JSONObject body = new JSONObject();
		try {
			body.put("code", code);
			body.put("lasts", lasts);
			// tid goes only into GetToken and LoginAuth bodies, and auth_start only into LoginAuth
			// bodies.
			if (requestType == VerifyCall.TokenStage.GetToken ||
					requestType == VerifyCall.TokenStage.LoginAuth) {
				body.put("tid", tid);
			}
			// Omitted when no config timing was taken, since configLasts then stays 0.
			if(configLasts > 0){
				body.put("config_lasts", configLasts);
			}
			if (!TextUtils.isEmpty(message)) {
				body.put("message", message);
			}
			if (requestType == VerifyCall.TokenStage.LoginAuth) {
				body.put("auth_start", authStart);
			}
			JSONArray infos = new JSONArray();
			// Each entry's index is its list position, so a null entry leaves a gap: [a, null, b]
			// reports indexes 0 and 2.
			for (int i = 0; i < tokenResponses.size(); i++){
				AuthResponse response = tokenResponses.get(i);
				if (response != null)
					infos.put(response.toJson(i));
			}
			body.put("token_response", infos);
		} catch (JSONException ignored) {
		}
		return body;
	}

	public void setAuthStart(int authStart) {
		this.authStart = authStart;
	}

	/**
	 * Checks only the most recent response; an empty list or a null last entry gives false.
	 */
	public boolean isLastResponseValid() {
		if (tokenResponses.size() > 0) {
			AuthResponse lastResponse = tokenResponses.get(tokenResponses.size() - 1);
			if (lastResponse != null)
				return lastResponse.isResultOk();
		}
		return false;
	}

	public String describeTokens() {
		StringBuilder sb = new StringBuilder();
		for (AuthResponse tk : tokenResponses) {
			if (tk != null)
				sb.append(tk.toSummary());
		}
		return sb.toString();
	}

	public void markStart() {
		startTime = SystemClock.elapsedRealtime();
	}

	public void markEnd() {
		// Skipped when markStart was never called, which leaves lasts at 0.
		if (startTime > 0)
			lasts = (int) Math.abs(SystemClock.elapsedRealtime() - startTime);
		computeConfigLasts();
	}

	public void markConfigStart(){
		// Clearing the shared flag makes computeConfigLasts, in any instance, use fallbackLasts
		// until a markConfigEnd sets it back.
		useElapsed = false;
		configStartTime = SystemClock.elapsedRealtime();
	}

	public void markConfigEnd() {
		useElapsed = true;
		computeConfigLasts();
	}

	/**
	 * Measures config time once, because the configLasts == 0 check keeps the first value. While
	 * useElapsed is false, fallbackLasts replaces it. For example, a config start at 1000 ms and
	 * markEnd at 1300 ms with no markConfigEnd gives 300, which is then replaced by fallbackLasts.
	 */
	private void computeConfigLasts() {
		if (configStartTime > 0 && configLasts == 0)
			configLasts = (int) Math.abs(SystemClock.elapsedRealtime() - configStartTime);
		if(!useElapsed){
			configLasts = (int)fallbackLasts;
		}
	}
}
