/*
 * Builds the Video metadata from the title, description, tags and privacy status, streams the file
 * through the Data API's insert call and returns the Video the server answers with. getInstance
 * wraps the given YouTube service in a new uploader on every call, so no state is kept between
 * uploads.
 */
package com.zalleren.android.youtube.manager;

import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.InputStreamContent;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.google.api.services.youtube.model.VideoStatus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Uploads a video file to the signed-in account's channel (blocking; run it off the main thread).
 */
public class VideoUploader {

    private static final String VIDEO_MIME_TYPE = "video/*";

    private final YouTube mService;

    private VideoUploader(YouTube service) {
        mService = service;
    }

    public static VideoUploader getInstance(YouTube service) {
        return new VideoUploader(service);
    }

    public Video uploadVideo(MediaHttpUploaderProgressListener progressListener, File file, String privacyStatus,
                             String title, String description, String[] tags) throws IOException {
        Video video = new Video();
        VideoStatus status = new VideoStatus();
        status.setPrivacyStatus(privacyStatus);
        video.setStatus(status);
        VideoSnippet snippet = new VideoSnippet();
        snippet.setTitle(title);
        snippet.setDescription(description);
        // Null tags leave the snippet without tags instead of failing.
        if (tags != null) {
            snippet.setTags(Arrays.asList(tags));
        }
        video.setSnippet(snippet);
        InputStreamContent content = new InputStreamContent(VIDEO_MIME_TYPE,
                new BufferedInputStream(new FileInputStream(file)));
        // The stream gives no size of its own, so the file's length tells the uploader the total
        // that progress is measured against.
        content.setLength(file.length());
        // The part list names which parts of the Video are sent and returned.
        YouTube.Videos.Insert insert = mService.videos().insert(Arrays.asList("snippet", "statistics", "status"), video, content);
        // With direct upload off the file goes up in resumable chunks, and the progress listener
        // hears of each step.
        insert.getMediaHttpUploader().setDirectUploadEnabled(false);
        insert.getMediaHttpUploader().setProgressListener(progressListener);
        return insert.execute();
    }
}
