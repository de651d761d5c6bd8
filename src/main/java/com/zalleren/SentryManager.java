/*
 * Starts the Sentry Android SDK, passing the appUrl argument as the DSN and deriving the
 * environment name from env.
 */
package com.zalleren;

import android.content.Context;

import com.telnedor.litbcore.utils.LogUtils;

import io.sentry.ITransaction;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.HashMap;
import java.util.Map;

public class SentryManager {

    private static final Map<String, ITransaction> activeTransactions = new HashMap<>();

    public static void init(Context context, String appUrl, String env) {
        // The options are applied inside the SDK's configuration callback, before the SDK starts.
        SentryAndroid.init(context, options -> applyOptions(appUrl, env, options));
    }

    /**
     * Samples every transaction (rate 1.0) and always gives the environment a Production suffix,
     * e.g. env "store" becomes "store-Production".
     */
    private static void applyOptions(String dsn, String env, SentryAndroidOptions options) {
        options.setDsn(dsn);
        options.setTracesSampleRate(1.0);
        options.setDebug(false);
        env = env + "-" +  "Production";
        options.setEnvironment(env);
        String finalEnv = env;
        LogUtils.d("SentryManager  init done , Environment is " + finalEnv);
    }

    public static void startTransaction(String transactionName) {
    }


    public static void endTransaction(String transactionName) {
    }

    public static ITransaction getLastActiveTransaction() {
        return null;
    }

}
