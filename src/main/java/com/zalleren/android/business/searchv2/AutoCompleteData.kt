/*
 * Gson model of autocomplete suggestions, read from the JSON "keywords" array.
 */
package com.zalleren.android.business.searchv2

import com.google.gson.annotations.SerializedName

data class AutoCompleteData(
    @SerializedName("keywords")
    val keyWords: MutableList<AutoCompleteKeyWord> = mutableListOf()
)
