package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;

/**
 * Bundle of four server URLs, for TCP, UDP, relay and STUN, created by native code through the
 * annotated constructor and read back through the getters. The fields are public and mutable, so
 * Java can also change them directly.
 */
public class TransportUrls {
    public String tcpUrl;
    public String udpUrl;
    public String relayUrl;
    public String stunUrl;

    @CalledByNative
    public TransportUrls(
            String tcpUrl,
            String udpUrl,
            String relayUrl,
            String stunUrl
    ) {
        this.tcpUrl = tcpUrl;
        this.udpUrl = udpUrl;
        this.relayUrl = relayUrl;
        this.stunUrl = stunUrl;
    }

    @CalledByNative
    public String getRelayUrl() {
        return relayUrl;
    }

    @CalledByNative
    public String getStunUrl() {
        return stunUrl;
    }

    @CalledByNative
    public String getTcpUrl() {
        return tcpUrl;
    }

    @CalledByNative
    public String getUdpUrl() {
        return udpUrl;
    }
}
