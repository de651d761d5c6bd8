/*
 * Outcome of a recommendation load-more: ended, completed or failed.
 */
package com.zalleren.android.request.v2

enum class RecommendLoadMoreType{
    LOAD_MORE_END,
    LOAD_MORE_COMPLETE,
    LOAD_MORE_FAIL
}
