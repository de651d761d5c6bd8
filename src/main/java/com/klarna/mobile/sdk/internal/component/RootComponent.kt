/*
 * Marks the top of a component tree by redeclaring every dependency as abstract, so an
 * implementing class must supply each one itself instead of inheriting the parent lookup from
 * Component. It also fixes the parent to null, so lookups from children that point here stop at
 * this component.
 */
package com.klarna.mobile.sdk.internal.component

import com.klarna.mobile.DebugManager
import com.klarna.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.klarna.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.klarna.mobile.sdk.core.natives.options.OptionsController
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsController
import com.klarna.mobile.sdk.internal.analytics.AnalyticsHandler
import com.klarna.mobile.sdk.internal.features.resources.assets.AssetsController
import com.klarna.mobile.sdk.internal.features.resources.config.manager.ConfigManager

internal interface RootComponent : Component {
    // A root component has to provide its dependencies itself.
    override val assetsController: AssetsController?

    override val configManager: ConfigManager?

    override val analyticsManager: AnalyticsHandler?

    override val optionsController: OptionsController?

    override val permissionsController: PermissionsController?

    override val experimentsManager: ExperimentsManager?

    override val apiFeaturesManager: ApiFeaturesManager?

    override val debugManager: DebugManager?

    // A root component has no parent.
    override var parentComponent: Component?
        get() = null
        set(value) = Unit
}
