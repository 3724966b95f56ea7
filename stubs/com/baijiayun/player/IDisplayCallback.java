// Stand-in for the BJY native media kernel's display callback (the kernel is a native renderer).
package com.baijiayun.player;

public interface IDisplayCallback {
    void onDisplay(int width, int height);
}
