/*
 * Maps each product area to the string held in area; only YMAL reuses its constant name as the
 * value.
 */
package com.zalleren.android.common.track

enum class ProductAreaEnum(val area: String) {
    YMAL("YMAL"),
    RCMD_TRENDS("recommendation-trends"),
    RCMD_TAB("recommendation-tab"),
    ADD_ON("addon"),
    COMPLETE_LOOK("completelook"),
    RECOMMENDATION("recommendation");
}
