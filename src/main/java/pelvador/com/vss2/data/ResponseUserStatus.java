/*
 * Carries a user's banned and kicked flags as strings, filled from a JSON object by key or through
 * setters; missing keys give empty strings.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

public class ResponseUserStatus implements Serializable {
	String is_banned;
	String is_kicked;

	public String getIs_banned() {
		return is_banned;
	}

	public String getIs_kicked() {
		return is_kicked;
	}

	public void setIs_banned(String is_banned) {
		this.is_banned = is_banned;
	}

	public void setIs_kicked(String is_kicked) {
		this.is_kicked = is_kicked;
	}


	public ResponseUserStatus(JSONObject all) {
		this.is_banned = all.optString("is_banned");
		this.is_kicked = all.optString("is_kicked");
	}
	/**
	 * Leaves both flags null.
	 */
	public ResponseUserStatus() {}
}
