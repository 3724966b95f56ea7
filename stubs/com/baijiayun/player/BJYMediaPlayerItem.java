// Stand-in for the BJY native media kernel's play item (the kernel is a native renderer).
package com.baijiayun.player;

public class BJYMediaPlayerItem {
    public String path;
    public int startPos;
    public int defType;
    public int decodeType;
    public boolean is360Vr;
}
