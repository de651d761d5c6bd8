/*
 * Holds a related-search response with suggested keywords, an optional config of integer display
 * settings, an id, and two nullable flags.
 */
package com.zalleren.android.entity.listing

data class RelatedSearchRespV2(
    var relatedKeywords: MutableList<String> = mutableListOf(),
    var config: RelatedKeyWordsConfig? = null,
    var recommId: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore both flags.
     */
    var isFewCount: Boolean? = null
    var isNoneDisplay: Boolean? = null

    /**
     * Every setting defaults to zero when absent.
     */
    data class RelatedKeyWordsConfig(
        var start: Int = 0,

        var step: Int = 0,

        var batch: Int = 0,

        var batchMin: Int = 0,

        var fewCount: Int = 0,

        var fewDisplay: Int = 0,

        var noneDisplay: Int = 0
    )
}
