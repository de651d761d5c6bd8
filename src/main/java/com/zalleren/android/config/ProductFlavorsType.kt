/*
 * Lists the product flavors with the type strings LitbFlavorsHelper matches against.
 */
package com.zalleren.android.config

enum class ProductFlavorsType(val type: String) {
    ZALLEREN("zalleren"),
    MINI("mini"),
    OUKU("ouku"),
    ADOR("ador"),
    EECHIC("eechic")
}
