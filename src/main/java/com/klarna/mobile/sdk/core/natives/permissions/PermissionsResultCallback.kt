package com.klarna.mobile.sdk.core.natives.permissions

/** Gets whether the user granted the permissions asked for. */
internal interface PermissionsResultCallback {
    fun onResult(isGranted: Boolean)
}
