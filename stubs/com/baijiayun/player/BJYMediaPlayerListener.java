// Stand-in for the BJY native media kernel's listener (the kernel is a native renderer).
package com.baijiayun.player;

public interface BJYMediaPlayerListener {
    void onPrepared();

    void onFirstFrame(int timeMs);

    void onVideoSizeChanged(int videoWidth, int videoHeight);

    void onComplete();

    void onErrorReport(int errorType, int errorCode);

    void onDLNANewVideoUrl(String url);

    void onBufferingStart();

    void onBufferingUpdate(int percentage, int buffSpeed);

    void onRecvAudioData(byte[] bytes);

    void onEncodeGifComplete(int result);

    void onDecoderStatusReport(int status, String info);

    void onUpdateDuration(int durationMs);

    void onUpdatePlayPosition(int timeMs);

    void onCatonAnalysis(String json);

    void onDecodeTypeChange(int decodeType);
}
