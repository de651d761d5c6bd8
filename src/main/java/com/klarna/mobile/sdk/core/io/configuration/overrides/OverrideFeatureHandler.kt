/*
 * Contract for applying one feature's part of the selected override, with the config file
 * available for fallback values.
 */
package com.klarna.mobile.sdk.core.io.configuration.overrides

import com.klarna.mobile.sdk.core.io.configuration.ConfigFile
import com.klarna.mobile.sdk.core.io.configuration.sdk.OverrideProperty

internal interface OverrideFeatureHandler {

    fun handle(configFile: ConfigFile?, override: OverrideProperty?)
}
