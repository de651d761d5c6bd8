// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.listener;

/** Player events; override the ones of interest. */
public class GSYSampleCallBack {

    /** The video is prepared and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player was tapped outside its controls. */
    public void onClickBlank(String url, Object... objects) {
    }
}
