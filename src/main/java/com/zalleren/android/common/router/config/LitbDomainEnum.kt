/*
 * Lists the host names treated as the app's own domains, each stored in pattern.
 */
package com.zalleren.android.common.router.config

/**
 * 内部定义的域名
 */
enum class LitbDomainEnum(val pattern: String) {
    MAIN_LITB_DOMAIN("shop-main.example"),
    MINI_LITB_DOMAIN("shop-mini.example"),
    TBOX_DOMAIN("shortlink.example"),
    TBOX_CC_DOMAIN("shortlink-cc.example"),
    MAIN_DOMAIN("storefront.example");
}
