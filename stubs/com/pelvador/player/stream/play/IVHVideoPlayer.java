/* Stand-in for the vendor native player's video output interface. */
package com.pelvador.player.stream.play;

public interface IVHVideoPlayer {
    void setDrawMode(int mode);
}
