package app.live.events;

import g.g.d.o_2;

public class PresenterSignal extends Event {
    public PresenterSignal(o_2 data, int sequence, String type) {
        super(data, sequence, type);
    }

    public void setPresenterId(String s) {
    }
}
