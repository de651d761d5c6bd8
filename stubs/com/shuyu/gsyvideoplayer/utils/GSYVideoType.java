// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.utils;

/**
 * How players render: the stand-in always renders onto a TextureView and keeps the video's aspect
 * ratio, so the show type has no effect.
 */
public final class GSYVideoType {
    public static final int TEXTURE = 0;
    /** The video keeps its aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        return TEXTURE;
    }

    public static void setShowType(int type) {
    }
}
