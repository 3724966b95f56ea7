/*
 * Feature switches the room asks about, for playback quizzes and for question answering.
 */
package com.baijiayun.playback.context;

public interface OnLiveRoomListener {
    boolean enablePlaybackQuizAndAnswer();

    boolean enablePlaybackQuestionAnswer();
}
