/* Stand-in for the vendor native player's audio output interface. */
package com.pelvador.player.stream.play;

public interface IVHAudioPlayer {
}
