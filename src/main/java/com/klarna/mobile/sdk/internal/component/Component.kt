/*
 * Lets components form a tree in which a child reaches the SDK's shared managers and controllers
 * through its parent, so only the top of the tree has to hold them. Each getter walks up the chain
 * again on every access and caches nothing.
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

internal interface Component {
    // Unless overridden, each dependency is taken from the parent component.
    val assetsController: AssetsController?
        get() = parentComponent?.assetsController

    val configManager: ConfigManager?
        get() = parentComponent?.configManager

    val analyticsManager: AnalyticsHandler?
        get() = parentComponent?.analyticsManager

    val optionsController: OptionsController?
        get() = parentComponent?.optionsController

    val permissionsController: PermissionsController?
        get() = parentComponent?.permissionsController

    val experimentsManager: ExperimentsManager?
        get() = parentComponent?.experimentsManager

    val apiFeaturesManager: ApiFeaturesManager?
        get() = parentComponent?.apiFeaturesManager

    val debugManager: DebugManager?
        get() = parentComponent?.debugManager

    /**
     * Every inherited getter reads this link on each access, so reassigning it redirects all
     * lookups at once. When it is null, every getter not overridden returns null, and the chain of
     * parents must end rather than loop back.
     */
    var parentComponent: Component?
}
