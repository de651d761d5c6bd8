/*
 * Carries one shipping fee discount rule that Gson fills from JSON keys matching each property
 * name, and it is Serializable.
 */
package com.zalleren.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only promotionDocSourceEnum and singleShippingFeeDiscount lack defaults and must be given when
 * built in Kotlin; the rest default to null, false or 0.0.
 */
class ShippingFeeDiscountInfo(
    @SerializedName("discountRuleId") var discountRuleId: Long? = null,
    @SerializedName("promotionDoc") var promotionDoc: String? = null,
    @SerializedName("promotionDocSourceEnum") var promotionDocSourceEnum: PromotionDocSourceEnum,
    @SerializedName("promotionUrl") var promotionUrl: String? = null,
    @SerializedName("freeShipping") var freeShipping: Boolean? = false,
    @SerializedName("singleShippingFeeDiscount") var singleShippingFeeDiscount: Boolean,
    @SerializedName("subtotalMin") var subtotalMin: Double? = 0.0,
    @SerializedName("shippingModuleEnum") var shippingModuleEnum: String? = null,
    @SerializedName("off") var off: Long? = null,
    @SerializedName("allSitePromotion") var allSitePromotion: Boolean = false
) : Serializable {
}
