/*
 * Search kinds, each paired with an integer code in type.
 */
package com.zalleren.android.entity.listing

enum class SearchType(val type: Int) {
    SearchTypeUnknown(0),
    HotSelection(1),
    Category(2),
    KeyWord(3),
    NARROW_SEARCH(4)
}
