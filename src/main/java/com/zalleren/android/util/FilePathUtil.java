package com.zalleren.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalleren.android.application.BoxApplication;

import java.io.File;

/**
 * Where shared product pictures are written, and the file path behind a picked image.
 */
public class FilePathUtil {

    /** Folder for the product pictures made for sharing. */
    public static File detailSharePath;

    public static File getDetailSharePath() {
        if (detailSharePath == null) {
            File base = BoxApplication.getInstance().getExternalFilesDir(null);
            if (base == null) {
                base = BoxApplication.getInstance().getFilesDir();
            }
            detailSharePath = new File(base, "share");
        }
        return detailSharePath;
    }

    /** The file path of a file or content Uri, or null when it has none. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String data = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            }
        }
        return data;
    }
}
