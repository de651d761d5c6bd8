package com.zalleren.android.model

/**
 * 国家列表
 */
data class CountryV2Item(
        var countryId: String = "",//唯一id
        var countryName: String = "", //国家名字
        var countryIsoCode2: String = "", //2字符国家简码
        var countryIsoCode3: String = "", // 3字符国家简码
        var defaultCurrency: String = "", // 默认货币
        var topSort: String? = null) //是否置顶
