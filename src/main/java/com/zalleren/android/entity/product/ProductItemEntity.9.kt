package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so the whole graph can pass through a Bundle or Intent; every nested type must stay
 * Serializable or writing it throws.
 */
data class ProductItemEntity(
    var categoryList: List<HomeEntity> = ArrayList(),
    val wholesaleInfo: ProductWholesaleEntityInfo? = null,
    val sourceCodeId: String? = null,
    val currentItemStatus: ProductItemStatusEntity? = null,
    val videoImageUrls: List<String>? = null,
    val productUserImages: List<String>? = null,
    val sizeChartImgUrl: String? = null
) : Serializable {


    /**
     * Only groups the promotion types; it holds no fields of its own.
     */
    class ProductPromotionInfo: Serializable{
        /**
         * Gson fills fields by the SerializedName keys, so a renamed property keeps its JSON key;
         * a key missing from the payload leaves the default, so every field may be null and
         * callers must check.
         */
        data class ProductPromotionItem(
            @SerializedName("category_id")
            var categoryId: Int? = null,
            @SerializedName("discount_effect_parameters")
            var parameters: List<PromotionDiscountParameter>? = ArrayList(),
            @SerializedName("discount_effect_type")
            var discountEffectType: Int? = null,
            @SerializedName("discount_group_type_id")
            var discountGroupTypeId: Int? = null,
            @SerializedName("discount_rule_id")
            var discountRuleId: Int? = null,
            @SerializedName("discount_type_id")
            var discountTypeId: Int? = null,
            @SerializedName("is_all_order")
            var isAllOrder: Boolean? = null,
            @SerializedName("link")
            var link: String? = null,
            @SerializedName("category_name")
            var categoryName: String? = null,
            @SerializedName("not_valid_after")
            var notValidAfter: Long? = null,
            @SerializedName("not_valid_before")
            var notValidBefore: Long? = null,
            @SerializedName("_promotion_doc_mc")
            var promotionDocMc: String? = null
        ): Serializable

        /**
         * One entry of a promotion's discount_effect_parameters list; all thresholds are nullable,
         * so a missing quantity_min or subtotal_min reads as null, not zero.
         */
        data class PromotionDiscountParameter(
            @SerializedName("discount_off")
            var discountOff: Int? = null,
            @SerializedName("pricing_parameter")
            var pricingParameter: Double? = null,
            @SerializedName("pricing_type")
            var pricingType: String? = null,
            @SerializedName("quantity_min")
            var quantityMin: Int? = null,
            @SerializedName("shipping_method")
            var shippingMethod: String? = null,
            @SerializedName("subtotal_min")
            var subtotalMin: Double? = null
        ): Serializable
    }
}
