/*
 * Applies the analytics section of a selected config override to the shared analytics manager. If
 * the override has an analytics section, its level is set first. Then new endpoints are built
 * field by field, taking the override's value and otherwise the config file's own analytics value.
 * Any exception is logged and reported instead of being thrown.
 */
package com.klarna.mobile.sdk.core.io.configuration.overrides

import com.klarna.mobile.sdk.common.analytics.AnalyticsHub
import com.klarna.mobile.sdk.common.analytics.ErrorEventFactory
import com.klarna.mobile.sdk.common.analytics.ErrorReporter
import com.klarna.mobile.sdk.common.log.LogUtil
import com.klarna.mobile.sdk.core.io.configuration.ConfigFile
import com.klarna.mobile.sdk.core.io.configuration.sdk.OverrideProperty
import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints

internal class AnalyticsOverrideHandler : OverrideFeatureHandler {

    override fun handle(configFile: ConfigFile?, override: OverrideProperty?) {
        try {
            // A null override or a null analytics section leaves the analytics manager unchanged.
            override?.analytics?.let { analyticsFromOverrideConfig ->
                analyticsFromOverrideConfig.level?.let { level ->
                    AnalyticsHub.manager.setLevel(level)
                }

                val analyticsFromConfig = configFile?.configuration?.klarnaSdk?.analytics

                // Each field falls back on its own. For example, an override that gives only a
                // test URL still keeps the config file's prod URL and level.
                val testEndpointUrl = analyticsFromOverrideConfig.testEndpointUrl
                    ?: analyticsFromConfig?.testEndpointUrl
                val prodEndpointUrl = analyticsFromOverrideConfig.prodEndPointUrl
                    ?: analyticsFromConfig?.prodEndPointUrl
                val level = analyticsFromOverrideConfig.level
                    ?: analyticsFromConfig?.level
                // If the override has no level, setLevel is skipped, but the endpoints still get
                // the config file's level. That level is null when neither source sets one.
                AnalyticsHub.manager.getConfig().setEndPoints(
                    EndPoints(
                        testEndpointUrl,
                        prodEndpointUrl,
                        level,
                    )
                )
            }
        } catch (exception: Throwable) {
            val message = "Failed to handle analytics config override, exception: ${exception.message}"
            LogUtil.error(this, message)
            ErrorReporter.report(
                source = this,
                errorEvent = ErrorEventFactory.create(this, "failedToOverrideAnalytics", message)
            )
        }
    }
}
