/*
 * Gson maps the error_code and error_message JSON fields into this nullable pair.
 */
package com.klarna.mobile.sdk.core.io.osm.configuration

import com.google.gson.annotations.SerializedName

internal data class PlacementConfigError(@SerializedName("error_code") val errorCode: String?,
                                        @SerializedName("error_message") val errorMessage: String?)
