package com.zalleren.android.ui.widget.nineGridView;

/**
 * A picture or video of a review as the nine-grid and the video upload read it.
 */
public interface IReviewImage {

    String getImageUrl();

    boolean isVideo();

    String getVideoThumb();

    void setVideoThumb(String videoThumb);

    String getLocalVideoPath();

    String getYouTubeVideoId();

    boolean isUnApproved();
}
