package com.zalleren.util;

import com.google.gson.Gson;

/**
 * The one shared {@link Gson} the app parses and writes JSON with.
 */
public class GsonUtils {

    private static volatile Gson gson;

    public static Gson getGsonInstance() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
