package com.selviren.mobile.sdk.core.natives.permissions

import com.selviren.mobile.sdk.internal.component.Component
import com.selviren.mobile.sdk.util.WeakReferenceDelegate

/**
 * Keeps the objects that can ask the user for permissions on the SDK's behalf.
 */
internal class PermissionsController(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    private val handlers = mutableListOf<Any>()

    fun unregisterHandler(handler: Any) {
        synchronized(handlers) { handlers.remove(handler) }
    }
}
