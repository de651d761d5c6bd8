/*
 * Writes the SDK version reported by DeviceInfo to the debug log when checkVersion is called. The
 * parent component is held through a WeakReferenceDelegate, so this controller does not keep it
 * alive.
 */
package com.klarna.mobile.sdk.core.natives.version

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Reports the SDK version an SdkEntry runs with.
 */
internal class SDKVersionController(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    fun checkVersion() {
        Logger.debug(this, "Klarna Mobile SDK version ${DeviceInfo.sdkVersion()}")
    }
}
