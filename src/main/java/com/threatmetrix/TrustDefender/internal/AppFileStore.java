/*
 * Wraps an Android Context to open files in the app's private internal storage for reading or
 * writing, and to report the app's package name. Every call goes straight through to the held
 * context.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.annotation.Nonnull;

public class AppFileStore {

    public static final String storageKey = "ih";

    @Nonnull
    public final Context context;

    public AppFileStore(@Nonnull final Context context) {
        this.context = context;
    }

    // throws FileNotFoundException when the resource cannot be opened
    public FileInputStream openInput(@Nonnull final String fileName) throws FileNotFoundException {
        return this.context.openFileInput(fileName);
    }

    // throws FileNotFoundException when the file cannot be opened for writing
    public FileOutputStream openOutput(@Nonnull final String fileName) throws FileNotFoundException {
        // MODE_PRIVATE makes the file readable only by this app, and it replaces the contents of
        // an existing file of the same name.
        return this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    public String getAppPackageName() {
        return this.context.getPackageName();
    }
}
