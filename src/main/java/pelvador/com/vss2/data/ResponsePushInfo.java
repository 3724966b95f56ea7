/*
 * Holds the stream number and push address read from a JSON object. Both become empty strings when
 * their keys are missing, and numeric values are kept as their text.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

public class ResponsePushInfo implements Serializable {
    private String stream_number;
    private String push_address;

    public String getPush_address() {
        return push_address;
    }

    public String getStream_number() {
        return stream_number;
    }

    public void setPush_address(String push_address) {
        this.push_address = push_address;
    }

    public void setStream_number(String stream_number) {
        this.stream_number = stream_number;
    }

    public ResponsePushInfo(JSONObject json) {
        this.stream_number = json.optString("stream_number");
        this.push_address = json.optString("push_address");
    }
}
