package com.zalleren.android.youtube.thread;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the YouTube tasks on a small pool, one task per key (the video path or the query), so a
 * task can be cancelled by its key.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager sInstance;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Map<String, AsyncTask<String, ?, ?>> mTasks = new HashMap<>();

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager newInstance() {
        if (sInstance == null) {
            sInstance = new ThreadPoolManager();
        }
        return sInstance;
    }

    /** Starts task with params; a task already running under key is cancelled first. */
    public synchronized void excuteTask(String key, AsyncTask<String, ?, ?> task, String[] params) {
        cancelTask(key);
        mTasks.put(key, task);
        task.executeOnExecutor(mExecutor, params);
    }

    public synchronized void cancelTask(String key) {
        AsyncTask<String, ?, ?> task = mTasks.remove(key);
        if (task != null) {
            task.cancel(true);
        }
    }

    public synchronized void cancelAll() {
        for (AsyncTask<String, ?, ?> task : mTasks.values()) {
            task.cancel(true);
        }
        mTasks.clear();
    }
}
