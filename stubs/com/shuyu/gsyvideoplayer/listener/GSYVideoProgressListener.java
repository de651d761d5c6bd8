// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /**
     * @param progress          played part, 0 to 100
     * @param secondaryProgress buffered part, 0 to 100
     * @param currentPosition   position in ms
     * @param duration          length in ms
     */
    void onProgress(int progress, int secondaryProgress, int currentPosition, int duration);
}
