/*
 * One autocomplete entry; keyword, isHistory and searchWords stay mutable after construction.
 */
package com.zalleren.android.business.searchv2

data class AutoCompleteKeyWord(
    var keyword: String? = "",
    val count: Int? = null,
    val position: Int? = null,
    var isHistory: Boolean = false,
    var searchWords: String? = "",
)
