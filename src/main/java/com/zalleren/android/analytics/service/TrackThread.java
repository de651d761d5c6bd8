/*
 * Runs a thread with its own Looper and supplies the handler that processes track messages on it.
 * run creates the looper and wakes any waiters, and getLooper blocks until then, so start must be
 * called before getLooper or getThreadHandler. The type argument picks the service or the worker
 * handler, and both switch on MSG_TRACK and MSG_EXPANSION.
 */
package com.zalleren.android.analytics.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackThread extends Thread
{
    public Looper looper;

    public int priority;

    public int threadId = -1;

    @Nullable
    private Handler mHandler;

    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_WORKER = 2;

    public static final int MSG_TRACK = 1;
    public static final int MSG_EXPANSION = 2;


    public Looper getLooper() {
        // Before start, or after the thread has ended, there is no looper to wait for, so null is
        // returned.
        if (!isAlive()) {
            return null;
        }

        // If the thread has been started, wait until the looper has been created.
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    // Woken by notifyAll in run; the loop checks again because wait can return
                    // early, and interrupts are ignored so waiting goes on.
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return looper;
    }

    public @NonNull Handler getThreadHandler(int type) {
        // Built once on the first call; later calls return the same handler whatever type they
        // pass.
        if (mHandler == null) {
            if(TYPE_SERVICE == type) {
                mHandler = new GoogleTrackService.TrackHandler(getLooper());
            }
            else {
                mHandler = new GoogleTrackWorker.TrackHandler(getLooper());
            }
        }
        return mHandler;
    }

    public TrackThread(String name) {
        super(name);
        priority = Process.THREAD_PRIORITY_DEFAULT;
    }

    public TrackThread(String name, int p) {
        super(name);
        priority = p;
    }

    public int getThreadId() {
        return threadId;
    }

    public boolean quit() {
        Looper looper = getLooper();
        if (looper != null) {
            looper.quit();
            return true;
        }
        return false;
    }

    public boolean quitSafely() {
        Looper looper = getLooper();
        if (looper != null) {
            looper.quitSafely();
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        threadId = Process.myTid();
        Looper.prepare();
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }
        // Applies the constructor's priority to this thread, the default one unless the
        // two-argument constructor was used.
        Process.setThreadPriority(priority);
        Looper.loop();
        // Reached only after the looper quits; -1 marks that no thread id is in use.
        threadId = -1;
    }
}
