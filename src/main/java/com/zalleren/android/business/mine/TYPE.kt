/*
 * Lists the item kinds, each paired with a fixed integer code.
 */
package com.zalleren.android.business.mine

enum class TYPE(value: Int) {
    NORMAL(0),
    INVALID(1),
    RECOMMEND(2),
    RECOMMEND_TITLE(3),
    EMPTY_PAGE(4),
    BOTTOM(5),
    GRID(6),
    GRIDINVALID(7)
}
