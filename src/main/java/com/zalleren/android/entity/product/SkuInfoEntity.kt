/*
 * Holds one product SKU option as parsed from JSON, with derived views for its size flag, custom
 * image, attribute key and selection mode. Deserialized fields feed the computed properties, while
 * the unannotated fields at the end hold client-side state such as fold status and typed input.
 */
package com.zalleren.android.entity.product

import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

data class SkuInfoEntity(
    @SerializedName("allow_blank")
    var allowBlank: Int? = null,
    @SerializedName("attribute_type")
    var attributeType: Int? = null,
    @SerializedName("attributes_text_show")
    var attributesTextShow: Int? = null,
    @SerializedName("custom_price")
    var customPrice: Double? = null,
    @SerializedName("img_type")
    var imgType: Boolean? = false,
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("mode_key")
    var modeKey: String? = null,
    @SerializedName("custom_name")
    var customName: String? = null,

    @SerializedName("custom_text")
    var customText: String? = null,
    @SerializedName("custom_img")
    var customImg: Any? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("parent_id")
    var parentId: String? = null,

    @SerializedName("sku_id")
    var skuId: String? = null,
    @SerializedName("sku_type")
    var skuType: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("values")
    var values: List<SkuInfoValue>? = arrayListOf(),
    @SerializedName("child")
    var child: List<SkuInfoCustomValue>? = arrayListOf(),
    @SerializedName("curtain_price_least")
    var curtainPriceLeast: String? = null,
    @SerializedName("curtain_price_most")
    var curtainPriceMost: String? = null,
    @SerializedName("sizeSuggestion")
    var sizeSuggestion: String? = null,
    var defaultPosition: Int? = null,
    //自定义 是否有子选项属性
    var hasCustom: Boolean = false,
    var btnStatus: SkuBtnEnum = SkuBtnEnum.FOLD,
    var inputTempValues: HashMap<String, String> = hashMapOf(),
    var attributeValueDisplayType: Int = SkuDisplayType.TEXT.type
) : Serializable {

    // Holds a snapshot of showSize taken at construction; later changes to skuType do not update
    // it.
    var showSizeLabel: Boolean = false

    init {
        // This runs after the constructor parameters are assigned, so showSize sees the
        // constructed skuType.
        showSizeLabel = showSize
    }

    val showSize: Boolean
        get() = (skuType ?: SkuTypeEnum.NONE.type) == SkuTypeEnum.SIZE.type

    // customImg is typed Any because a JSON object in that field arrives as a LinkedTreeMap. Only
    // that case fills the result. Any other value yields an entity with both images null.
    fun customImageInfo(): SkuCustomImgEntity {
        var bigImg: String? = null
        var smallImg: String? = null
        val entity = SkuCustomImgEntity(null, null)
        try {
            if (customImg is LinkedTreeMap<*, *>) {
                val tree = customImg as? LinkedTreeMap<*, *>
                // The safe cast turns a non-string "big" entry into null instead of throwing.
                bigImg = tree?.get("big") as? String
                smallImg = tree?.get("small") as? String
                entity.bigImg = bigImg
                entity.smallImg = smallImg
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
        return entity
    }

    // The string template writes null parts as "null". For example, modeKey "m" with an empty
    // values list gives "mnull".
    val customAttr: String get() = "$modeKey${values?.getOrNull(0)?.valueId}"

    val modeType: SkuModeType get() =
        SkuModeType.values().find { it.mode == (mode ?: "") } ?: SkuModeType.SELECT

    data class SkuCustomImgEntity(
        @SerializedName("big")
        var bigImg: String? = null,
        @SerializedName("small")
        var smallImg: String? = null
    )

}
