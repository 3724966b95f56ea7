package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.PlayerStatus;

/**
 * Receives the new PlayerStatus when a player reports a state change.
 */
public interface OnPlayerStatusChangeListener {
    void onStatusChange(PlayerStatus status);
}
