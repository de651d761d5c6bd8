/*
 * Finds paths on external storage and reports its free and total size. getStorageDirectory and
 * getStorageDirectoryFile need the storage state to be MEDIA_MOUNTED and WRITE_EXTERNAL_STORAGE to
 * be granted; getStorageDirectoryFilePath checks only the mounted state. Both size methods start
 * from getStorageDirectory and multiply StatFs block count by block size. On failure the methods
 * return null, an empty string or 0 instead of throwing.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import app.text.PathStringHelpers;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;

import java.io.File;

public class StorageUtil {
    private final static ILogger logger = LoggerFactory.getLogger("StorageUtil");
    
    private StorageUtil() {
    }

    public static String getCacheDirectoryFilePath(Context context, String fileName) {
        // Joins the app's external cache directory and fileName with the platform separator.
        return PathStringHelpers.appendTwoStrings(PathStringHelpers.newBuilderFrom("").append(context.getExternalCacheDir()), File.separator, fileName);
    }

    /**
     * obtain SD directory
     */
    public static File getStorageDirectory(Context context) {
        File result = null;
        String state;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            // If the storage state can't be read, the result is null, the same as when nothing is
            // mounted.
            return result;
        }
        if ((Environment.MEDIA_MOUNTED.equals(state))
                && StorageUtil.hasExternalStoragePermission(context)) {
            result = Environment.getExternalStorageDirectory();
        }
        return result;
    }

    /**
     * obtain SD directory file
     */
    public static File getStorageDirectoryFile(Context context, String fileName) {
        try {
            String state = Environment.getExternalStorageState();
            if ((Environment.MEDIA_MOUNTED.equals(state)) && StorageUtil.hasExternalStoragePermission(context)) {
                // Builds the file from the absolute storage path; the file may not exist yet.
                return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getStorageDirectoryFilePath(String fileName) {
        // Returns "" when storage isn't mounted or reading the state fails.
        String path = "";
        try {
            String state = Environment.getExternalStorageState();
            if ((Environment.MEDIA_MOUNTED.equals(state))) {
                   path =  Environment.getExternalStorageDirectory().toString() + File.separator + fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * get available size(bytes), if it has available SDcard, and if it has
     * permission for SDCard, otherwise zero
     */
    public static long getAvailableSize(Context context) {
        long result = 0;
        File file = StorageUtil.getStorageDirectory(context);
        if (file == null) {
            logger.w("no external storage!");
            // 0 also covers missing permission, since getStorageDirectory returns null then.
            return result;
        }
        StatFs statFs;
        try {
            statFs = new StatFs(file.getPath());
        } catch (Exception e) {
            return result;
        }
        // Free bytes are free blocks times block size: 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes, logged as 3906MB after two integer divisions by 1024.
        long blockCount = statFs.getAvailableBlocksLong();
        long blockSize = statFs.getBlockSizeLong();
        logger.d(PathStringHelpers.newBuilderFrom("dir(").append(file.getPath()).append(") has available storage size: ")
                .append((blockCount * blockSize) / 1024 / 1024).append("MB").toString());
        result = blockCount * blockSize;
        return result;
    }

    /**
     * get all size(bytes), if it has available SDcard, and if it has
     * permission for SDCard, otherwise zero
     */
    public static long getAllSize(Context context) {
        long result = 0;
        File file = StorageUtil.getStorageDirectory(context);
        if (file == null) {
            logger.w("no external storage!");
            return result;
        }
        StatFs statFs;
        try {
            statFs = new StatFs(file.getPath());
        } catch (Exception e) {
            return result;
        }
        // getBlockCountLong counts every block, free or used, so this is the total capacity.
        long blockCount = statFs.getBlockCountLong();
        long blockSize = statFs.getBlockSizeLong();
        logger.d(PathStringHelpers.newBuilderFrom("Dir(").append(file.getPath()).append(") has all storage size: ")
                .append(((blockCount * blockSize) / 1024) / 1024).append("MB").toString());
        result = blockCount * blockSize;
        return result;
    }

    private static boolean hasExternalStoragePermission(Context context) {
        // Checks the permission for the calling process or, failing that, this app.
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }

}
