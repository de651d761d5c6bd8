/*
 * Runs as an Android service that uploads stored track records at a rate limited by a capacity
 * counter. onCreate starts a TrackThread, takes its TrackHandler and restores the capacity from
 * the stored value plus one unit per 2 s since the last upload, capped at 60. The handler runs two
 * self-reposting message loops on that thread: MSG_EXPANSION adds one unit every 2 s, and
 * MSG_TRACK, posted by onStartCommand, uploads and deletes records every 10 s, spending one unit
 * each. The counter is static, so the static nested handler reaches it without a service instance.
 */
package com.zalleren.android.analytics.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.database.TrackDataEntity;
import com.zalleren.android.ui.activity.RootActivity;

import java.util.List;

/**
 * 统计服务
 */
public class GoogleTrackService extends Service {
    /**
     * Upper bound for mCapacity, both when it is restored and when it is refilled.
     */
    public static final int MAX_CAPACITY = 60;

    private volatile Looper mServiceLooper;


    private volatile TrackHandler mTrackHandler;
    private static volatile int mCapacity = 0;//写记录默认容量，最大60，每2s自增1，每写一条消耗1

    /**
     * Set in onStartCommand and cleared in onDestroy; the handler in this class never reads it.
     */
    public static boolean mRunning = false;

    public static int getCapacity() {
        return mCapacity;
    }

    public static int consumeCapacity() {
        // Post-decrement: returns the value before the unit is spent, e.g. 5 returns 5 and leaves
        // 4.
        return mCapacity--;
    }

    public static int addCapacity(int delta) {
        // Returns the value after adding, unlike consumeCapacity.
        return mCapacity += delta;
    }

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    private static final String TAG = GoogleTrackService.class.getSimpleName();
    private static final long INTERVAL_TRACK = 10 * 1000;
    private static final long INTERVAL_CAPACITY = 2 * 1000;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; null refuses binding.
        return null;
    }

    private void initCapacity(){
        int lastCapacity = TrackDataManager.getInstance().getTrackCapacity();
        long lastTime = TrackDataManager.getInstance().getTrackLastTime();

        // Refill for the time since the last upload: with 30 stored and a last upload 50 s ago,
        // incc is 25 and capacity 55; after 10 minutes incc is 300, giving 330, capped to 60.
        int incc = (int) ((System.currentTimeMillis() - lastTime) / (INTERVAL_CAPACITY));
        int nowCapacity = lastCapacity + incc;
        mCapacity = nowCapacity > MAX_CAPACITY ? MAX_CAPACITY : nowCapacity;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final TrackThread thread = new TrackThread("TrackThread");
        thread.start();

        mServiceLooper = thread.getLooper();
        mTrackHandler = (TrackHandler) thread.getThreadHandler(TrackThread.TYPE_SERVICE);

        initCapacity();

        Message _msg= mTrackHandler.obtainMessage();
        _msg.what = TrackThread.MSG_EXPANSION;
        // Starts the refill loop; each MSG_EXPANSION posts the next one, so it runs until the
        // looper quits.
        mTrackHandler.sendMessageDelayed(_msg, INTERVAL_CAPACITY);

        mContext = getApplicationContext();

        // API26以上需要弹出前台服务通知
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "channel_track");
            builder.setSmallIcon(getApplicationInfo().icon);
            // From Android 8.0 a started service must enter the foreground; the notification uses
            // the channel_track channel, which has to exist for it to be shown.
            startForeground(Integer.MAX_VALUE, builder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mRunning = true;
        // Each start command posts one more MSG_TRACK, and each MSG_TRACK reposts itself, so every
        // call adds its own 10 s upload loop.
        Message msg = mTrackHandler.obtainMessage();
        msg.what = TrackThread.MSG_TRACK;

        mTrackHandler.sendMessage(msg);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRunning = false;
        // Quitting the looper drops pending messages, which ends both loops and lets the thread
        // finish.
        mServiceLooper.quit();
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

                    Message msgInner = obtainMessage();
                    msgInner.what = TrackThread.MSG_EXPANSION;
                    sendMessageDelayed(msgInner, INTERVAL_CAPACITY);
                    break;
                case TrackThread.MSG_TRACK:


                    List<TrackDataEntity> list = TrackDataManager.getInstance().getTrackDatas(getCapacity());
                    if (list != null && !list.isEmpty()) {
                        for (TrackDataEntity trackDataEntity : list) {
                            Track.getSingleton().uploadGATrackData(trackDataEntity);
                            // Each record is deleted right after its upload call, and one capacity
                            // unit is spent per record.
                            trackDataEntity.delete();
                            consumeCapacity();
                        }

                        // Capacity and time are saved only when something was uploaded;
                        // initCapacity later refills from this stored time.
                        TrackDataManager.getInstance().updateTrackCapacity(getCapacity());
                        TrackDataManager.getInstance().updateTrackLastTime(System.currentTimeMillis());
                    }
                    else {
                        // With nothing queued and the app not in the foreground, the service stops
                        // itself and returns before posting the next MSG_TRACK, ending this loop.
                        if(!RootActivity.mAppForegroundRunning) {
                            getContext().stopService(new Intent(getContext(), GoogleTrackService.class));
                            return;
                        }
                    }

                    Message msgNext = obtainMessage();
                    msgNext.what = TrackThread.MSG_TRACK;
                    sendMessageDelayed(msgNext, INTERVAL_TRACK);

                    break;
            }
        }
    }

}
