/*
 * Bridges platform fragments to util2's PermissionHelper: requestPermissions forwards the request
 * with the caller's callback, and handleResult passes a fragment's permission result to
 * deliverResult, copying the array into a plain Array<String>.
 */
package com.klarna.mobile.sdk.internal.util.platform.permission

import android.app.Fragment
import com.klarna.mobile.sdk.util2.PermissionHelper

/**
 * Permission requests from platform fragments, through util2's PermissionHelper.
 */
internal object PermissionsHelper {

    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        callback: (Boolean, Int, Collection<String?>, Collection<String?>) -> Unit
    ) = PermissionHelper.requestPermissions(
        fragment,
        permissions,
        object : kotlin.jvm.functions.Function4<Boolean, Int, Collection<String?>, Collection<String?>, Unit?> {
            // The explicit Function4 returning Unit? adapts the caller's lambda to the callback
            // type that PermissionHelper.requestPermissions takes.
            override fun invoke(granted: Boolean, requestCode: Int, grantedList: Collection<String?>, deniedList: Collection<String?>) =
                callback(granted, requestCode, grantedList, deniedList)
        }
    )

    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        PermissionHelper.deliverResult(requestCode, arrayOf(*permissions), grantResults)
}
