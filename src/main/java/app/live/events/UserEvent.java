/*
 * Event subtype that UserStore uses for user_in and user_out. For these types, getTimestamp
 * returns offsetTimestamp.
 */
package app.live.events;

import com.google.gson.JsonObject;

public class UserEvent extends Event {

    public UserEvent(JsonObject data, int offsetTimestamp, String type) {
        super(data, offsetTimestamp, type);
    }

    public void setUserId(long userId) {

    }

}
