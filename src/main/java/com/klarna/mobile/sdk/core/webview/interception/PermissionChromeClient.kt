/*
 * Answers a WebView page's request for media access by turning the requested camera and microphone
 * resources into Android permission names and handing them, with a PermissionGrantCallback, to
 * permissionsController. Once the outcome is known, the callback either grants the page's full
 * resource list or denies the request.
 */
package com.klarna.mobile.sdk.core.webview.interception

import android.Manifest
import android.os.Build
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.annotation.RequiresApi
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate

internal open class PermissionChromeClient(
    parentComponent: Component?,
) : WebChromeClient(), Component {

    override var parentComponent: Component? by WeakReferenceDelegate(parentComponent)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    class PermissionGrantCallback(val request: PermissionRequest?) : PermissionsResultCallback {
        override fun onResult(isGranted: Boolean) {
            request?.let { r ->
                if (isGranted) {
                    // Grants every resource the page asked for, not only video and audio capture.
                    r.grant(r.resources)
                } else {
                    r.deny()
                }
            }
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        val permissionsList = mapToAndroidPermissions(request)
        // When permissionsController is null, no callback runs and the request is left neither
        // granted nor denied.
        permissionsController?.requestPermissions(permissionsList, PermissionGrantCallback(request))
    }

    /**
     * Maps the WebView resources of the request to the Android permissions they need.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    internal fun mapToAndroidPermissions(request: PermissionRequest?): Collection<String> {
        // A null request or null resource array counts as not requested.
        val shouldRequestVideoPermission =
            request?.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) ?: false
        val shouldRequestAudioPermission =
            request?.resources?.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) ?: false

        // Example: resources holding only audio capture yield [RECORD_AUDIO]; holding neither
        // yields an empty list.
        return with(mutableListOf<String>()) {
            if (shouldRequestVideoPermission) {
                add(Manifest.permission.CAMERA)
            }
            if (shouldRequestAudioPermission) {
                add(Manifest.permission.RECORD_AUDIO)
            }
            this
        }
    }
}
