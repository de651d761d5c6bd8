package com.klarna.mobile.sdk.core.natives.apifeatures

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * API features the wrapper reports for this SDK view.
 */
internal class ApiFeaturesManager(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    fun init() {}
}
