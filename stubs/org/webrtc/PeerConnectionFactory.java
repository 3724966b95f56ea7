/* Stand-in for the vendor WebRTC build's native peer connection factory. */
package org.webrtc;

public class PeerConnectionFactory {
}
