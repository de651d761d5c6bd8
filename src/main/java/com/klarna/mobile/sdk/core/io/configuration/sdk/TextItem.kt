/*
 * Describes a named text with its per-locale translations and a list of placeholder strings, as
 * Gson reads them.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

internal data class TextItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("localizations")
    val localizations: ArrayList<Localization>,
    @SerializedName("placeholders")
    val placeholders: ArrayList<String>
)
