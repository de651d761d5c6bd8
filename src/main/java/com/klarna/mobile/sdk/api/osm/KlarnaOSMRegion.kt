package com.klarna.mobile.sdk.api.osm

import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants

/**
 * The region for the OSM instance.
 * - [EU] – EU shard
 * - [NA] – North America shard
 * - [OC] – Oceanic shard
 */
public enum class KlarnaOSMRegion(internal val value: ConfigConstants.Region) {
    /**
     * Each region wraps the ConfigConstants.Region of the same name, and the value is never null.
     */
    EU(ConfigConstants.Region.EU),
    NA(ConfigConstants.Region.NA),
    OC(ConfigConstants.Region.OC)
}
