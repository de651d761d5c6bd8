package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductItemEntity : Serializable {
    @SerializedName(value = "item_id")
    private var itemId: Long? = null

    @SerializedName(value = "original_price")
    private var originalPrice: Double? = null

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor. Gson uses it, and a
     * JSON key that is absent leaves its field null.
     */
    data class ProductNoteItemInfo(
        @SerializedName("block_desc")
        var desc: String? = null,

        @SerializedName("block_type_name")
        var name: String? = null,

        @SerializedName("block_type_key")
        var blockTypeKey: String? = null
    ) : Serializable

    /**
     * label has no default, so this class has no no-arg constructor. Code must always pass label
     * when building one.
     */
    data class PromotionLabel(
        val name: String = "",
        val desc: String = "",
        val label: PromotionLabelEnum,
        val link: String = "",
        val itemId: String = ""
    ) : Serializable {
    }

    data class PromotionFreeGift(
        @SerializedName("item_name")
        var itemName: String? = null,

        @SerializedName("item_id")
        var itemId: String? = null,

        @SerializedName("original_price")
        var originalPrice: Double? = null
    ) : Serializable

    enum class PromotionLabelEnum {
        DISCOUNT,
        SHIPPING,
        REWARD,
        FREE_GIFT
    }

    /**
     * Each field is null when its JSON key is missing. The two maps instead start empty and keep
     * insertion order.
     */
    data class ProductPromotionInfo(
        @SerializedName("free_shipping_module")
        var freeShippingModule: String? = null,   // 普通模块否免运费

        @SerializedName("shipping_single")
        var shippingSingle: ProductPromotionItem? = null,   //单品满减活动

        @SerializedName("quantity_single")
        var quantitySingle: ProductPromotionItem? = null,   //单品折活动

        @SerializedName("quantity_group")
        var quantityGroup: ProductPromotionItem? = null,   //聚合页-折活动n

        @SerializedName("amount_group")
        var amountGroup: ProductPromotionItem? = null,   //聚合页-满减活动

        @SerializedName("price_group")
        var priceGroup: ProductPromotionItem? = null,   //聚合页-特价活动

        @SerializedName(value = "shipping_group")
        var shippingGroup: ProductPromotionItem? = null, //聚合页-运费活动

        @SerializedName(value = "shipping_groups")
        var shippingGroups: Map<String, ProductPromotionItem>? = LinkedHashMap(), //新版运费活动数据

        @SerializedName(value = "shipping_module_titles")
        var mutableMap: Map<String, String>? = LinkedHashMap() //运费模块标题
    ) : Serializable

}
