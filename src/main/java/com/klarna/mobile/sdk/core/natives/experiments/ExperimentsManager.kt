package com.klarna.mobile.sdk.core.natives.experiments

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Experiments the wrapper sets for this SDK view.
 */
internal class ExperimentsManager(component: Component?) : Component {
    override var parentComponent: Component? by WeakReferenceDelegate(component)
}
