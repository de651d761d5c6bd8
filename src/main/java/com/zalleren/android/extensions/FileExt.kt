/*
 * Builds a Uri for a timestamp-named JPEG in the app's external pictures directory; no file is
 * created.
 */
package com.zalleren.android.extensions

import android.content.Context
import android.net.Uri
import android.os.Environment

import java.io.File

/**
 * For裁剪图片，获取临时保存的文件
 */
fun Context.getDestinationImageUri(): Uri {
    // Two calls within the same millisecond get the same name.
    val tempImageName = String.format("fr_crop_%s.jpg", System.currentTimeMillis())

    // 存放到应用目录
    return Uri.fromFile(File(this.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES), tempImageName))
}
