/*
 * Gives back a context whose resources resolve against the given locale. wrap sets the locale on
 * the base context's resource configuration, builds a new context from that configuration and
 * returns it inside a plain ContextWrapper. On API 24 and later it also applies a locale list
 * holding only that locale.
 */
package com.zalleren.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LitbContextWrapper extends ContextWrapper {

    public LitbContextWrapper(Context base) {
        super(base);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Context newContext;
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            // LocaleList.setDefault changes the default locale list for the whole process, not
            // just for the returned context.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            newContext = context.createConfigurationContext(config);
        }
        else {
            config.setLocale(newLocale);
            newContext = context.createConfigurationContext(config);
        }
        return new ContextWrapper(newContext);
    }
}
