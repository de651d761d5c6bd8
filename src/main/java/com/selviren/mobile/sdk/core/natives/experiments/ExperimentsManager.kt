package com.selviren.mobile.sdk.core.natives.experiments

import com.selviren.mobile.sdk.internal.component.Component
import com.selviren.mobile.sdk.util.WeakReferenceDelegate

/**
 * Experiments the wrapper sets for this SDK view.
 */
internal class ExperimentsManager(component: Component?) : Component {
    override var parentComponent: Component? by WeakReferenceDelegate(component)
}
