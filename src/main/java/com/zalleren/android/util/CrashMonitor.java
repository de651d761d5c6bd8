package com.zalleren.android.util;

/**
 * Watches for uncaught exceptions: the screen that set a crash handler gets the exception first
 * (RootActivity saves the local favourites and the latest records), then the handler that was
 * installed before carries on as usual.
 */
public class CrashMonitor implements Thread.UncaughtExceptionHandler {

    public interface ICrashHandler {
        boolean handleException(Throwable e);
    }

    private static volatile CrashMonitor sInstance;

    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    private volatile ICrashHandler mCrashHandler;

    private CrashMonitor() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashMonitor getSingleInstance() {
        if (sInstance == null) {
            synchronized (CrashMonitor.class) {
                if (sInstance == null) {
                    sInstance = new CrashMonitor();
                }
            }
        }
        return sInstance;
    }

    /** The handler told of the next uncaught exception; null removes it. */
    public void setCrashHandler(ICrashHandler handler) {
        mCrashHandler = handler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ICrashHandler handler = mCrashHandler;
        if (handler != null) {
            handler.handleException(e);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
