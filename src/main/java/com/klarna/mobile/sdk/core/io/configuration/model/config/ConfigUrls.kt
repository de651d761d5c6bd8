package com.klarna.mobile.sdk.core.io.configuration.model.config

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl

/** One endpoint of a url group, for one resource alternative and environment. */
internal data class AlternativeUrl(
    @SerializedName("alternative")
    val alternative: String?,
    @SerializedName("environment")
    val environment: String?,
    @SerializedName("endpoint")
    val endpoint: EndPointUrl?
)

/** A named group of endpoints. */
internal data class AlternativeUrls(
    @SerializedName("name")
    val name: String?,
    @SerializedName("urls")
    val urls: ArrayList<AlternativeUrl>?
)

internal fun List<AlternativeUrls>.findUrls(name: ConfigConstants.UrlNames): AlternativeUrls? =
    firstOrNull { it.name == name.value }

/**
 * The url for the alternative (the first one when none is asked), in the environment when given.
 */
internal fun List<AlternativeUrl>.findUrl(
    alternative: KlarnaResourceEndpoint.Alternative?,
    environment: ConfigConstants.Environment? = null
): AlternativeUrl? =
    firstOrNull {
        (alternative == null || it.alternative == alternative.wrapperName) &&
            (environment == null || it.environment == environment.value)
    }
