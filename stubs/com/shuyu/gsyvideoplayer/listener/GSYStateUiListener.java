// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.listener;

/** Told each new player state (the CURRENT_STATE_ constants of GSYVideoView). */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
