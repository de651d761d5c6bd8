/*
 * Lists the two quick-add card kinds, BOUGHT_IT_WITH and RECENTLY_VIEWED.
 */
package com.zalleren.android.business.product.detail.models

enum class QuickAddCardType {
    BOUGHT_IT_WITH, RECENTLY_VIEWED
}
