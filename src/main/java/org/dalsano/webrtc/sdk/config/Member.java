/*
 * Holds one participant's state as a plain mutable record: identity and display data, role,
 * priority, level and rank, timing values and on/off flags such as muted, camera, mic and screen
 * sharing. Instances are built only through the private constructor marked for native code, which
 * fills every field at once and parses the profile text into a UserProfile. Afterwards every field
 * has a public setter and getter, so Java code updates the snapshot in place. Nothing is validated
 * or synchronized, and setters change only this object.
 */
package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;

import org.dalsano.webrtc.sdk.VloudUser;

public class Member {
    private String memberKey;
    private String displayName;
    private String role;
    private int priority;
    private boolean publishing;
    private long joinTime;
    private long startTime;
    private long endTime;

    private int level;
    private int rank;

    private String sessionTag;
    private String avatarUrl;

    private boolean muted;
    private boolean handRaised;
    private boolean cameraOn;
    private boolean micOn;
    private boolean speaking;
    private boolean screenSharing;
    private boolean admin;

    /**
     * Derived from the profileData string at construction; it is the only field not stored as
     * passed.
     */
    private VloudUser.UserProfile profile;

    /**
     * Private, so no Java code outside this class can call it. Arguments map one to one to fields
     * in declaration order, with the last one converted rather than stored. Time values are kept
     * as given, in whatever unit the caller uses.
     */
    @CalledByNative
    private Member(
            String memberKey,
            String displayName,
            String role,
            int priority,
            boolean publishing,
            long joinTime,
            long startTime,
            long endTime,
            int level,
            int rank,
            String sessionTag,
            String avatarUrl,
            boolean muted,
            boolean handRaised,
            boolean cameraOn,
            boolean micOn,
            boolean speaking,
            boolean screenSharing,
            boolean admin,
            String profileData
    ) {
        this.memberKey = memberKey;
        this.displayName = displayName;
        this.role = role;
        this.priority = priority;
        this.publishing = publishing;
        this.joinTime = joinTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
        this.rank = rank;
        this.sessionTag = sessionTag;
        this.avatarUrl = avatarUrl;
        this.muted = muted;
        this.handRaised = handRaised;
        this.cameraOn = cameraOn;
        this.micOn = micOn;
        this.speaking = speaking;
        this.screenSharing = screenSharing;
        this.admin = admin;
        // The raw profile string is not kept; only the parsed UserProfile remains, so no getter
        // returns the text itself.
        this.profile = new VloudUser.UserProfile(profileData);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScreenSharing(boolean screenSharing) {
        this.screenSharing = screenSharing;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Replaces the parsed profile object directly, bypassing the string conversion done in the
     * constructor; null is accepted and later returned by getProfile.
     */
    public void setProfile(VloudUser.UserProfile profile) {
        this.profile = profile;
    }

    public void setPublishing(boolean publishing) {
        this.publishing = publishing;
    }

    public void setMemberKey(String memberKey) {
        this.memberKey = memberKey;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLevel() {
        return level;
    }

    public String getRole() {
        return role;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getRank() {
        return rank;
    }

    public VloudUser.UserProfile getProfile() {
        return profile;
    }

    public String getMemberKey() {
        return memberKey;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The boolean flags are independent: setting one never updates another, so muted and micOn,
     * for example, can disagree unless the caller keeps them in step.
     */
    public boolean isMuted() {
        return muted;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean isScreenSharing() {
        return screenSharing;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isHandRaised() {
        return handRaised;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    /**
     * startTime and endTime are not checked against each other or against joinTime.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
