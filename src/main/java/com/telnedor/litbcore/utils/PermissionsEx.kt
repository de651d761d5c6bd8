/*
 * Checks and requests runtime permissions. arePermissionGranted is true only if every listed
 * permission is granted, and so also for an empty list; the request helpers pass requestCode on,
 * and the result comes back to the fragment's or activity's onRequestPermissionsResult.
 */
package com.telnedor.litbcore.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.arePermissionGranted(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

@JvmName("arePermissionGrantedOf")
fun arePermissionGranted(context: Context, vararg permissions: String): Boolean =
    context.arePermissionGranted(*permissions)

fun Fragment.requestPermission(vararg permissions: String, requestCode: Int) {
    requestPermissions(arrayOf(*permissions), requestCode)
}

fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
