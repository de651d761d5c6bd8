/*
 * Runs the same capacity-limited upload loop as the service, but as a process-wide singleton
 * driven by startWork and stop instead of a service lifecycle. startWork restores the capacity,
 * starts a TrackThread, takes its worker-type handler, then queues a refill after 2 s and an
 * upload pass at once. Both message loops repost only while mRunning is true, so stop clears the
 * flag and quits the looper. The capacity, limits and intervals are static copies of their own,
 * separate from GoogleTrackService's.
 */
package com.zalleren.android.analytics.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.database.TrackDataEntity;

import java.util.List;

/**
 * 统计工作线程
 */
public class GoogleTrackWorker {
    public static final int MAX_CAPACITY = 60;

    private volatile Looper mServiceLooper;
    /**
     * Volatile so that the double-checked locking in getInstance hands out a fully constructed
     * object.
     */
    private volatile static GoogleTrackWorker sInstance;

    private volatile TrackHandler mTrackHandler;
    private static volatile int mCapacity = 0;// 写记录默认容量，最大60，每2s自增1，每写一条消耗1

    /**
     * Cleared by stop; both handler loops check it before reposting.
     */
    public static boolean mRunning = false;
    private TrackThread mThread;

    public static int getCapacity() {
        return mCapacity;
    }

    public static int consumeCapacity() {
        // Returns the value before the decrement.
        return mCapacity--;
    }

    public static int addCapacity(int delta) {
        return mCapacity += delta;
    }

    private static final String TAG = GoogleTrackWorker.class.getSimpleName();
    private static final long INTERVAL_TRACK = 10 * 1000;
    private static final long INTERVAL_CAPACITY = 2 * 1000;

    public static GoogleTrackWorker getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock keeps two threads from each creating one.
        if (sInstance == null) {
            synchronized (GoogleTrackWorker.class) {
                if (sInstance == null) {
                    sInstance = new GoogleTrackWorker();
                }
            }
        }

        return sInstance;
    }

    private void initCapacity() {
        int lastCapacity = TrackDataManager.getInstance().getTrackCapacity();
        long lastTime = TrackDataManager.getInstance().getTrackLastTime();

        int incc = (int) ((System.currentTimeMillis() - lastTime) / (INTERVAL_CAPACITY));
        int nowCapacity = lastCapacity + incc;
        mCapacity = nowCapacity > MAX_CAPACITY ? MAX_CAPACITY : nowCapacity;
    }

    public void startWork() {
        mRunning = true;
        // Restored before the thread starts, so the first MSG_TRACK already sees the refilled
        // capacity.
        initCapacity();

        mThread = new TrackThread("TrackThread");
        try {
            mThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getLooper blocks until the new thread has created its looper, so the handler below runs
        // on the track thread.
        mServiceLooper = mThread.getLooper();
        // TYPE_WORKER makes the thread build this class's TrackHandler; any other type would make
        // the cast fail.
        mTrackHandler = (TrackHandler) mThread.getThreadHandler(TrackThread.TYPE_WORKER);

        Message _msg = mTrackHandler.obtainMessage();
        _msg.what = TrackThread.MSG_EXPANSION;
        mTrackHandler.sendMessageDelayed(_msg, INTERVAL_CAPACITY);

        Message msg = mTrackHandler.obtainMessage();
        msg.what = TrackThread.MSG_TRACK;

        // The first upload pass runs at once, while refilling starts after 2 s.
        mTrackHandler.sendMessage(msg);
    }

    public void stop() {
        mRunning = false;
        // Quitting drops the messages already queued, and mRunning false keeps a handler that is
        // running now from posting more.
        mServiceLooper.quit();

        if (!mThread.isInterrupted()) {
            try {
                mThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final static class TrackHandler extends Handler {
        public TrackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case TrackThread.MSG_EXPANSION:
                    if (getCapacity() < MAX_CAPACITY) {
                        addCapacity(1);
                        TrackDataManager.getInstance().updateTrackCapacity(getCapacity());
                    }

                    // Reposts only while running, so after stop no new refill is scheduled.
                    if (mRunning) {
                        Message msgInner = obtainMessage();
                        msgInner.what = TrackThread.MSG_EXPANSION;
                        sendMessageDelayed(msgInner, INTERVAL_CAPACITY);
                    }

                    break;
                case TrackThread.MSG_TRACK:

                    List<TrackDataEntity> list = TrackDataManager.getInstance()
                            .getTrackDatas(getCapacity());
                    if (list != null && !list.isEmpty()) {
                        for (TrackDataEntity trackDataEntity : list) {
                            Track.getSingleton()
                                    .uploadGATrackData(trackDataEntity);
                            trackDataEntity.delete();
                            consumeCapacity();
                        }

                        TrackDataManager.getInstance().updateTrackCapacity(getCapacity());
                        TrackDataManager.getInstance().updateTrackLastTime(System.currentTimeMillis());
                    }

                    // Unlike the service, an empty queue stops nothing; the loop keeps polling
                    // every 10 s while running.
                    if (mRunning) {
                        Message msgNext = obtainMessage();
                        msgNext.what = TrackThread.MSG_TRACK;
                        sendMessageDelayed(msgNext, INTERVAL_TRACK);
                    }
                    break;
            }
        }
    }

}
