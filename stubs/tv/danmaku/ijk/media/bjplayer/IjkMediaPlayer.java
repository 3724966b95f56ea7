// Stand-in for the native ijkplayer fork's media player; only named as a return type here.
package tv.danmaku.ijk.media.bjplayer;

public class IjkMediaPlayer {
}
