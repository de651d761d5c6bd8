package com.zalleren.android.util;

import android.net.Uri;

import com.zalleren.android.application.BoxApplication;

import java.io.File;

/**
 * The product videos kept on the device: a video whose file is in the cache plays from it,
 * any other from its URL.
 */
public class LitbVideoCache {

    private static final LitbVideoCache INSTANCE = new LitbVideoCache();

    public static LitbVideoCache getSingleton() {
        return INSTANCE;
    }

    private File cacheFile(String url) {
        File dir = new File(BoxApplication.getInstance().getCacheDir(), "video-cache");
        return new File(dir, AppUtil.MD5(url));
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    /** The cached file's Uri when {@code allowCachedFileUri} and it is cached, else the URL. */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (allowCachedFileUri && isCached(url)) {
            return Uri.fromFile(cacheFile(url)).toString();
        }
        return url;
    }
}
