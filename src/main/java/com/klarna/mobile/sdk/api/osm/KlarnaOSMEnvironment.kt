package com.klarna.mobile.sdk.api.osm

import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants

/**
 * The environment for the targeted onsite messaging server.
 *
 * - [DEMO] – Demo server.
 * - [PLAYGROUND] – Playground server.
 * - [PRODUCTION] – Production server.
 */
public enum class KlarnaOSMEnvironment(internal val value: ConfigConstants.Environment?) {
    /**
     * DEMO has no matching config environment, so its value is null and any reader of value must
     * handle that.
     */
    DEMO(null),
    PLAYGROUND(ConfigConstants.Environment.PLAYGROUND),
    PRODUCTION(ConfigConstants.Environment.PRODUCTION)
}
