package com.telnedor.litbcore.utils

import android.content.Context
import java.io.File

/** True when the directory exists afterwards; false when a file of that name is in the way. */
fun File.createOrExistsDir(): Boolean = if (exists()) isDirectory else mkdirs()

@JvmName("createOrExistsDirOf")
fun createOrExistsDir(file: File?): Boolean = file != null && file.createOrExistsDir()

/** Deletes the directory with everything in it; true when nothing is left. */
fun File.deleteDir(): Boolean = !exists() || deleteRecursively()

@JvmName("deleteDirOf")
fun deleteDir(file: File?): Boolean = file == null || file.deleteDir()

/** The app's external cache directory, or its internal cache when no external storage is mounted. */
fun Context.getExternalCacheDirPath(): String = (externalCacheDir ?: cacheDir).absolutePath

@JvmName("externalCacheDirPathOf")
fun getExternalCacheDirPath(context: Context): String = context.getExternalCacheDirPath()

val Context.externalCacheDirPath: String
    @JvmName("externalCacheDirPathOfContext") get() = getExternalCacheDirPath()
