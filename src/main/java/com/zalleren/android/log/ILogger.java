package com.zalleren.android.log;

/**
 * The app's logger: one per class or tag, made by {@link LoggerFactory}.
 */
public interface ILogger {

    void v(String msg);

    void v(String msg, Throwable tr);

    void d(String msg);

    void i(String msg);

    void w(String msg);

    void e(String msg);
}
