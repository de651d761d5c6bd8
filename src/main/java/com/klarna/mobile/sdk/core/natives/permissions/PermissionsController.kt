package com.klarna.mobile.sdk.core.natives.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Keeps the objects that can ask the user for permissions on the SDK's behalf.
 */
internal class PermissionsController(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    private val handlers = mutableListOf<Any>()

    /**
     * Tells [callback] whether the app holds all [permissions]. No screen asks the user for them
     * here, so permissions not yet granted count as refused.
     */
    fun requestPermissions(permissions: Collection<String>, callback: PermissionsResultCallback) {
        val context = KlarnaMobileSDKCommon.application
        callback.onResult(
            context != null && permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        )
    }

    fun unregisterHandler(handler: Any) {
        synchronized(handlers) { handlers.remove(handler) }
    }
}
