/*
 * Mutable, nullable holder of one flash sale's id, name, times, countdowns and nearest flag, plus
 * a nested category holder.
 */
package com.zalleren.android.entity.flash

data class HomeFlashBaseInfoDto(
    var flashId: String? = null,
    var name: String? = null,
    var startTime: Int? = 0,
    var countdownToStart: Int? = 0,
    var endTime: Int? = 0,
    var countdownToEnd: Int? = 0,
    var nearest: Boolean? = false
) {
    /**
     * A fixed name replaces the generated toString, so field values stay out of logs.
     */
    override fun toString(): String {
        return "HomeFlashBaseInfoDto"
    }

    data class CategoryDescDtoList(
        var flashSaleCateId: String? = null,
        var flashSaleCateName: String? = null,
        var icon: String? = null,
        var hoverIcon: String? = null
    ) {
        override fun toString(): String {
            return "CategoryDescDtoList"
        }
    }
}
