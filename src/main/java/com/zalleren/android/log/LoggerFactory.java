/*
 * Makes ILogger instances backed by android.util.Log; each logger keeps its tag and passes it with
 * every message at the matching log level.
 */
package com.zalleren.android.log;

import android.util.Log;

/**
 * Hands out {@link ILogger}s that write to logcat under the given tag.
 */
public class LoggerFactory {

    /**
     * Returns a new logger on every call; nothing is cached or shared between callers.
     */
    public static ILogger getLogger(String tag) {
        return new LogcatLogger(tag);
    }

    private static class LogcatLogger implements ILogger {
        private final String tag;

        LogcatLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void v(String msg) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.v(tag, String.valueOf(msg));
        }

        @Override
        public void v(String msg, Throwable tr) {
            Log.v(tag, String.valueOf(msg), tr);
        }

        @Override
        public void d(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void i(String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void w(String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        @Override
        public void e(String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
