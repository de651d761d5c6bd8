package com.zalleren.android.youtube.manager;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Video;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Looks up videos with the YouTube Data API (blocking; run it off the main thread).
 */
public class VideoSearcher {

    private final YouTube mService;

    private VideoSearcher(YouTube service) {
        mService = service;
    }

    public static VideoSearcher getInstance(YouTube service) {
        return new VideoSearcher(service);
    }

    /** Videos matching query, best match first. */
    public List<SearchResult> search(String query) throws IOException {
        return mService.search().list(Arrays.asList("id", "snippet")).setQ(query).setType(Arrays.asList("video")).setMaxResults(1L)
                .execute().getItems();
    }

    /** The video with this id, or null. */
    public Video searchById(String videoId) throws IOException {
        List<Video> videos = mService.videos().list(Arrays.asList("snippet", "status")).setId(Arrays.asList(videoId)).execute().getItems();
        return videos == null || videos.isEmpty() ? null : videos.get(0);
    }
}
