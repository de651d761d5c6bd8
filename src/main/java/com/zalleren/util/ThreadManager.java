/*
 * Gives every caller the same cached pool, which starts threads as tasks arrive and reuses idle
 * ones; it is built when the class loads.
 */
package com.zalleren.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background thread pool.
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getPool() {
        return pool;
    }
}
