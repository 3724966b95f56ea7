package app.live.events;

import g.g.d.o_2;

public class UserEvent extends Event {

    public UserEvent(o_2 data, int offsetTimestamp, String type) {
        super(data, offsetTimestamp, type);
    }

    public void setUserId(long userId) {

    }

}
