package com.zalleren.android.util;

import java.io.File;

/** Where the camera and video helpers put the files they make. */
public class CameraHelper {

    /**
     * The path of the compressed copy of a video: in the app's cache folder, named after the
     * source file with "_compressed" before the extension.
     */
    public static String getOutputCompressedMediaFile(String sourcePath) {
        String name = new File(sourcePath).getName();
        int dot = name.lastIndexOf('.');
        String compressedName = dot < 0 ? name + "_compressed.mp4"
                : name.substring(0, dot) + "_compressed" + name.substring(dot);
        return new File(AppUtil.getAppContext().getCacheDir(), compressedName).getAbsolutePath();
    }
}
