/*
 * Runs each task on the pool kept for its tag, so tasks under one tag share threads. A single
 * instance is made lazily under a lock.
 */
package com.zalleren.grpc.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One thread pool per tag, made on the first task added under that tag.
 */
class RpcThreadPoolManager private constructor() {

    private val pools = ConcurrentHashMap<String, ExecutorService>()

    fun addTask(tag: String, task: Runnable) {
        pools.getOrPut(tag) { Executors.newCachedThreadPool() }.execute(task)
    }

    companion object {
        @Volatile
        private var instance: RpcThreadPoolManager? = null

        fun getInstance(): RpcThreadPoolManager {
            // The second null check inside the lock keeps two racing threads from each making an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: RpcThreadPoolManager().also { instance = it }
            }
        }
    }
}
