package com.telnedor.litbcore.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The API Glide generates for the app's {@link EzGlideModule} (glideName "EzGlideApp"), written by
 * hand because no annotation processor runs in this build.
 */
public final class EzGlideApp {
    private EzGlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
