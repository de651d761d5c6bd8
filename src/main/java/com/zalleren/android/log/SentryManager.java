/*
 * Sets up Sentry error reporting with a fixed DSN, every transaction traced (sample rate 1.0),
 * debug output off and a fixed production environment name, logging from inside the options
 * callback.
 */
package com.zalleren.android.log;

import android.content.Context;

import com.telnedor.litbcore.utils.LogUtils;

import io.sentry.android.core.SentryAndroid;

public class SentryManager {

    public static void init(Context context){
        SentryAndroid.init(context, options -> {
            options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.example/27");
            options.setTracesSampleRate(1.0);
            options.setDebug(false);
            String env = "ador-Production";
            options.setEnvironment(env);
            LogUtils.d("SentryManager "+" init done , Environment is "+ env);
        });
    }
}
