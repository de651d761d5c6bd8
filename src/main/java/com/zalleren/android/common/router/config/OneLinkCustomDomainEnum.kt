/*
 * Lists the custom OneLink host names, each stored in value.
 */
package com.zalleren.android.common.router.config

/**
 * OneLink 自定义域名
 */
enum class OneLinkCustomDomainEnum(val value: String) {
    Onelink1("s.applink.example"),
    Onelink2("mini.applink.example"),
    Onelink3("ad.applink.example"),
    Onelink6("s.shop-main.example"),


    Onelink7("storefront.onelink.example")
    ;
}
