package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.osm.OsmClientParams

/**
 * Flattens OsmClientParams into top-level map keys rather than nesting it.
 */
internal data class OSMPayload(
    val osmClientParams: OsmClientParams,
    val browserUrl: String?,
    val endpoint: String?
) : Payload {
    companion object Factory {
        /**
         * Create a new instance of OSMPayload.
         *
         * @param osmClientParams parameters for the OSM client configuration.
         * @param browserUrl the browser URL.
         * @param endpoint the endpoint.
         *
         * @return A new instance of OSMPayload.
         */
        fun create(
            osmClientParams: OsmClientParams,
            browserUrl: String? = null,
            endpoint: String? = null
        ): OSMPayload {
            // browserUrl and endpoint default to null, so callers may pass only the client params.
            return OSMPayload(
                osmClientParams = osmClientParams,
                browserUrl = browserUrl,
                endpoint = endpoint
            )
        }
    }

    override val name: String = "osm"

    /**
     * Convert the object to a map representation.
     *
     * @return A map containing the object's properties as key-value pairs.
     */
    override fun toMap(): MutableMap<String, String?> {
        // environment and theme are read without null checks, while region and purchaseAmount may
        // be null. Enum values are written by name, and purchaseAmount via toString.
        return mutableMapOf(
            "clientId" to osmClientParams.clientId,
            "placementKey" to osmClientParams.placementKey,
            "locale" to osmClientParams.locale,
            "purchaseAmount" to osmClientParams.purchaseAmount?.toString(),
            "environment" to osmClientParams.environment.name,
            "region" to osmClientParams.region?.name,
            "theme" to osmClientParams.theme.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint
        )
    }
}
