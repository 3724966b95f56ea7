/*
 * Java-side mirror of a user's presence, tied to a native handle. Native code creates it with only
 * a user ID and a handle, and all other fields keep Java defaults (null, 0, false) until update or
 * the setters fill them. Every getter and setter first calls checkNotClosed, so once close has
 * zeroed the handle, any access throws IllegalStateException.
 */
package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;

public class Presence {
    private String userId;
    private String sessionId;
    private String clientId;
    private boolean online;
    private String state;
    private long lastActive;
    private String device;
    /**
     * Nonzero means usable; zero marks the object closed. A handle of 0 passed to the constructor
     * makes the object unusable from the start.
     */
    private long nativeHandle;

    private long joinedAt;
    private String region;
    private String tag;

    @CalledByNative
    private Presence(
            String userId,
            long nativeHandle
    ) {
        this.userId = userId;
        this.nativeHandle = nativeHandle;
    }

    /**
     * Guard shared by all accessors and update; close and the constructor are the only members
     * that skip it.
     */
    private void checkNotClosed() {
        if (nativeHandle == 0) {
            throw new IllegalStateException("nativePresence has been close.");
        }
    }

    public String getDevice() {
        checkNotClosed();
        return device;
    }

    public String getTag() {
        checkNotClosed();
        return tag;
    }

    public String getSessionId() {
        checkNotClosed();
        return sessionId;
    }

    public long getLastActive() {
        checkNotClosed();
        return lastActive;
    }

    public String getState() {
        checkNotClosed();
        return state;
    }

    /**
     * Also guarded, so after close the handle cannot be read even though the field now holds 0.
     */
    public long getNativeHandle() {
        checkNotClosed();
        return nativeHandle;
    }

    public String getUserId() {
        checkNotClosed();
        return userId;
    }

    public String getRegion() {
        checkNotClosed();
        return region;
    }

    public long getJoinedAt() {
        checkNotClosed();
        return joinedAt;
    }

    public String getClientId() {
        checkNotClosed();
        return clientId;
    }

    public boolean isOnline() {
        checkNotClosed();
        return online;
    }

    /**
     * Only zeroes the Java field and leaves the other fields as they are. Calling it again has the
     * same effect, since it performs no check.
     */
    public void close() {
        nativeHandle = 0;
    }


    public void setDevice(String device) {
        checkNotClosed();
        this.device = device;
    }

    public void setTag(String tag) {
        checkNotClosed();
        this.tag = tag;
    }

    public void setSessionId(String sessionId) {
        checkNotClosed();
        this.sessionId = sessionId;
    }

    public void setLastActive(long lastActive) {
        checkNotClosed();
        this.lastActive = lastActive;
    }

    public void setState(String state) {
        checkNotClosed();
        this.state = state;
    }

    public void setOnline(boolean online) {
        checkNotClosed();
        this.online = online;
    }

    public void setUserId(String userId) {
        checkNotClosed();
        this.userId = userId;
    }

    public void setRegion(String region) {
        checkNotClosed();
        this.region = region;
    }

    public void setJoinedAt(long joinedAt) {
        checkNotClosed();
        this.joinedAt = joinedAt;
    }

    /**
     * Overwrites all ten data fields in one call, nulls included, and leaves nativeHandle as is.
     * If the object is closed, it throws before changing anything.
     */
    public void update(
            String userId,
            String sessionId,
            String clientId,
            long joinedAt,
            boolean online,
            String state,
            long lastActive,
            String device,
            String region,
            String tag
    ) {
        checkNotClosed();
        this.userId = userId;
        this.sessionId = sessionId;
        this.clientId = clientId;
        this.joinedAt = joinedAt;
        this.online = online;
        this.state = state;
        this.lastActive = lastActive;
        this.device = device;
        this.region = region;
        this.tag = tag;
    }

    public void setClientId(String clientId) {
        checkNotClosed();
        this.clientId = clientId;
    }
}
