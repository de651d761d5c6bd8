package com.selviren.mobile.sdk.core.io.configuration.overrides

import com.selviren.mobile.sdk.core.io.configuration.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.sdk.OverrideProperty

/**
 * One handler per configurable feature; each receives the whole config file so it can fall back to
 * the base values.
 */
internal interface OverrideFeatureHandler {

    fun handle(configFile: ConfigFile?, override: OverrideProperty?)
}
