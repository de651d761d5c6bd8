/*
 * Lists three product status constants and carries no data of its own.
 */
package com.zalleren.android.business.product.common

enum class EProductStatus {
    NORMAL,
    COUNTRY_NOT_REACHABLE,
    NO_STOCK_OR_DISCONTINUED;
}
