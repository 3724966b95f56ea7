/* Stand-in for the vendor native player's constants (the real player is a native library). */
package com.pelvador.player;

public class Constants {
    public enum State {
        NONE, IDLE, START, BUFFER, PAUSE, STOP, END
    }
}
