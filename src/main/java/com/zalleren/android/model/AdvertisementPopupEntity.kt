package com.zalleren.android.model

/**
 * Mutable data holder for one advertisement popup; every field has a default, so no-argument
 * construction works.
 */
data class AdvertisementPopupEntity(
    var id: Int? = null,
    var popupType: Int = 0,
    var imgUrl: String? = null,
    var imgLink: String? = null,
    var campaignKey: String? = null,
    var campaignImgUrl: String? = null
)
