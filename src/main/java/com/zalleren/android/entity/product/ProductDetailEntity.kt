/*
 * Holds a product detail response that Gson builds from JSON, one nested data class for each
 * nested object keyed by its @SerializedName. Every class is Serializable, so the whole tree can
 * be passed along by Java serialization. Each constructor parameter has a default, so Kotlin also
 * generates a no-arg constructor and Gson keeps those defaults for keys that are absent. Three
 * helpers add behaviour: TryOnInfo.getInfo formats model measurements,
 * ProductKeyFeature.getValuesTitleExplain joins a value with its explanation, and
 * ProductSizeChart.mapper copies a chart into a SizeChart.SizeChartItem.
 */
package com.zalleren.android.entity.product

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeFloat
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.model.SizeChart
import com.zalleren.android.util.FileUtil
import java.io.Serializable

/**
 * Root of the response: info carries the product payload and result is the flag sent beside it.
 */
data class ProductDetailEntity(
    @SerializedName("info")
    var info: Info? = null,
    @SerializedName("result")
    var result: Boolean? = null
) : Serializable{
    data class Info(
        @SerializedName("category_id")
        var categoryId: String? = null,
        @SerializedName("category_url")
        var categoryUrl: String? = null,
        @SerializedName("couponrestrict")
        var couponrestrict: Boolean? = null,
        @SerializedName("desc_styles")
        var descStyles: ProductDescStyles? = null,
        @SerializedName("detail_block_desc")
        var detailBlockDesc: List<ProductDetailBlockDesc>? = mutableListOf(),
        @SerializedName("highlight")
        var highlight: String? = null,
        @SerializedName("payment")
        var payment: ProductPayment? = null,
        @SerializedName("product_detail_notes")
        var productDetailNotes: ProductDetailNotes = ProductDetailNotes(),
        @SerializedName("product_imgs")
        var productImgs: List<ProductImg>? = mutableListOf(),
        @SerializedName("product_key_features")
        var productKeyFeatures: List<ProductKeyFeature>? = mutableListOf(),
        @SerializedName("product_size_chart")
        var productSizeChart: List<ProductSizeChart>? = mutableListOf(),
        @SerializedName("rewardRestrict")
        var rewardRestrict: Boolean? = null,
        @SerializedName("sizeChartDataSource")
        var sizeChartDataSource: String? = null,
        @SerializedName("specification")
        var specification: List<Specification>? = mutableListOf(),
        val tryOnInfos: List<TryOnInfo>? = mutableListOf(),
    ) : Serializable
    /**
     * Try-on data for one model: a head image, the size worn, and that model's body measurements.
     */
    data class TryOnInfo(
        val modelHeadUrl: String? = null,
        val tryOnSize: String? = null,
        val modelSizeInfos: List<ModelSizeInfo>? = mutableListOf()
    ) : Serializable {
        /**
         * One measurement. The unit decides whether getInfo converts the value (cm and kg) or
         * prints it as given.
         */
        data class ModelSizeInfo(
            val sizeKey: String? = null,
            val sizeValue: String? = null,
            val unit: String? = null,
            val sizeName: String? = null
        ) : Serializable

        /**
         * Maps each measurement to one display string ending in three tabs, keeping input order. A
         * null modelSizeInfos gives an empty mutable list. Example: sizeName "Height", sizeValue
         * "170", unit "CM" with the setting on gives "Height: " plus cmToInch(170f) plus " inch".
         * With the setting off it gives "Height: 170 CM".
         */
        fun getInfo(): List<String> {
            return modelSizeInfos?.map { modelSizeInfo ->
                val setting  = FileUtil.loadBoolean("PRODUCT_SUPPORTINCH", false)
                when {
                    // The unit match ignores case, so "cm" and "CM" both convert. A null unit
                    // yields null, which is not == true, so that entry falls through to the else
                    // branch.
                    modelSizeInfo.unit?.equals("cm", true) == true && setting-> {
                        "${modelSizeInfo.sizeName ?: ""}: ${ProductSkuModel.cmToInch(modelSizeInfo.sizeValue.toSafeFloat())} inch\t\t\t"
                    }
                    // Same rule for weight: kg converts to lb only when the stored flag is set.
                    // Units other than cm and kg always print unchanged.
                    modelSizeInfo.unit?.equals("kg", true) == true && setting -> {
                        "${modelSizeInfo.sizeName ?: ""}: ${ProductSkuModel.kgToLb(modelSizeInfo.sizeValue.toSafeFloat())} lb\t\t\t"
                    }
                    else -> "${modelSizeInfo.sizeName ?: ""}: ${modelSizeInfo.sizeValue ?: ""} ${modelSizeInfo.unit}\t\t\t"
                }
            }?.toMutableList() ?: mutableListOf()
        }
    }
    /**
     * Style switches for the description sections. Each section has its own style_name and
     * style_show pair.
     */
    data class ProductDescStyles(
        @SerializedName("desc_attributes")
        var descAttributes: DescAttributes? = null,
        @SerializedName("desc_images")
        var descImages: DescImages? = null,
        @SerializedName("desc_modelcards")
        var descModelcards: DescModelcards? = null,
        @SerializedName("desc_videos")
        var descVideos: DescVideos? = null
    ) : Serializable

    /**
     * One description block. sortOrder and blockId come straight from JSON and are not checked
     * here.
     */
    data class ProductDetailBlockDesc(
        @SerializedName("block_id")
        var blockId: Int? = null,
        @SerializedName("block_module_type")
        var blockModuleType: String? = null,
        @SerializedName("block_type_key")
        var blockTypeKey: String? = null,
        @SerializedName("block_type_name")
        var blockTypeName: String? = null,
        @SerializedName("sort_order")
        var sortOrder: Int? = null
    ) : Serializable

    /**
     * Payment info block. isVisible is an Int in the JSON, not a Boolean.
     */
    data class ProductPayment(
        @SerializedName("big_image_url")
        var bigImageUrl: String? = null,
        @SerializedName("block_desc")
        var blockDesc: String? = null,
        @SerializedName("block_id")
        var blockId: Int? = null,
        @SerializedName("block_type_key")
        var blockTypeKey: String? = null,
        @SerializedName("block_type_name")
        var blockTypeName: String? = null,
        @SerializedName("desc_big_image_url")
        var descBigImageUrl: String? = null,
        @SerializedName("is_visible")
        var isVisible: Int? = null,
        @SerializedName("small_image_url")
        var smallImageUrl: String? = null
    ) : Serializable

    /**
     * Note blocks. This field is non-null with a default instance, but a JSON null for
     * product_detail_notes would still be written into it by reflection.
     */
    data class ProductDetailNotes(
        @SerializedName("new_how_to_measure")
        var newHowToMeasure: NewHowToMeasure? = null,
        @SerializedName("payment")
        var payment: ProductPaymentX? = null
    ) : Serializable

    /**
     * One product image, identified by pdimagesId.
     */
    data class ProductImg(
        @SerializedName("image_url")
        var imageUrl: String? = null,
        @SerializedName("pdimages_id")
        var pdimagesId: Int? = null
    ) : Serializable

    /**
     * Key feature attribute. Its fields match Specification, plus explain, which is used by
     * getValuesTitleExplain.
     */
    data class ProductKeyFeature(
        @SerializedName("attribute_type")
        var attributeType: Int? = null,
        @SerializedName("attribute_url")
        var attributeUrl: String? = null,
        @SerializedName("attribute_value_id")
        var attributeValueId: Int? = null,
        @SerializedName("attributes_values_title_url")
        var attributesValuesTitleUrl: String? = null,
        @SerializedName("group_id")
        var groupId: Int? = null,
        @SerializedName("group_title")
        var groupTitle: String? = null,
        @SerializedName("is_feature")
        var isFeature: Int? = null,
        @SerializedName("is_narrow")
        var isNarrow: Boolean? = null,
        @SerializedName("newline")
        var newline: Boolean? = null,
        @SerializedName("shortcut_id")
        var shortcutId: Int? = null,
        @SerializedName("values")
        var values: String? = null,
        @SerializedName("values_title")
        var valuesTitle: String? = null,
        @SerializedName("explain")
        var explain: String? = null
    ) : Serializable{
        /**
         * A null or empty explain returns values alone, which may itself be null. Otherwise it
         * returns a leading newline, then values and explain joined by a hyphen. Example: values
         * "Cotton" with explain "soft" gives "\nCotton-soft".
         */
        fun getValuesTitleExplain(): String? {
            return if (TextUtils.isEmpty(explain)) values else "\n$values-$explain"
        }

    }

    /**
     * Size chart table: head holds the column titles, chartData holds the rows as lists of
     * strings, and unit and skuValuesIds are carried over by mapper.
     */
    data class ProductSizeChart(
        @SerializedName("chart_id")
        var chartId: String? = null,
        @SerializedName("chart_note")
        var chartNote: String? = null,
        @SerializedName("chart_unit")
        var chartUnit: String? = null,
        @SerializedName("data")
        var chartData: List<List<String>>? = mutableListOf(),
        @SerializedName("head")
        var head: List<String>? = mutableListOf(),
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("skuValuesIds")
        var skuValuesIds: List<String>? = mutableListOf(),
        @SerializedName("unit")
        var unit: List<String>? = mutableListOf(),
        @SerializedName("attributeIds")
        var attributeIds: MutableList<Int>? = null
    ) : Serializable{
        companion object {
            /**
             * Declared as an extension inside the companion, so callers need it in scope (imported
             * or inside the companion) to call chart.mapper(). Each list is copied into a new
             * ArrayList, so later changes to the item do not touch this chart.
             */
            fun ProductSizeChart.mapper(): SizeChart.SizeChartItem {
                val item: SizeChart.SizeChartItem = SizeChart.SizeChartItem()
                // A null source list leaves the matching SizeChartItem field at whatever
                // SizeChartItem() set it to.
                this.head?.let {
                    item.head = arrayListOf<String>().apply { addAll(it) }
                }
                this.skuValuesIds?.let {
                    item.skuIds = arrayListOf<String>().apply { addAll(it) }
                }
                this.unit?.let {
                    item.mUnits = arrayListOf<String>().apply { addAll(it) }
                }
                // Each inner row list becomes an Array<String>, keeping row and column order.
                // Example: [["S","80"],["M","84"]] becomes two arrays of two strings.
                // attributeIds, chartId, chartNote, chartUnit and name are not copied.
                this.chartData?.let { values ->
                    item.data = arrayListOf<Array<String>>().apply {
                        addAll(
                            values.map { value ->
                                value.toTypedArray<String>()
                            },
                        )
                    }
                }

                return item
            }

        }

    }

    /**
     * Specification row. Same fields as ProductKeyFeature but without explain or any helper.
     */
    data class Specification(
        @SerializedName("attribute_type")
        var attributeType: Int? = null,
        @SerializedName("attribute_url")
        var attributeUrl: String? = null,
        @SerializedName("attribute_value_id")
        var attributeValueId: Int? = null,
        @SerializedName("attributes_values_title_url")
        var attributesValuesTitleUrl: String? = null,
        @SerializedName("group_id")
        var groupId: Int? = null,
        @SerializedName("group_title")
        var groupTitle: String? = null,
        @SerializedName("is_feature")
        var isFeature: Int? = null,
        @SerializedName("is_narrow")
        var isNarrow: Boolean? = null,
        @SerializedName("newline")
        var newline: Boolean? = null,
        @SerializedName("shortcut_id")
        var shortcutId: Int? = null,
        @SerializedName("values")
        var values: String? = null,
        @SerializedName("values_title")
        var valuesTitle: String? = null
    ) : Serializable

    /**
     * DescAttributes, DescImages, DescModelcards and DescVideos share the same two fields: a style
     * name and a show flag.
     */
    data class DescAttributes(
        @SerializedName("style_name")
        var styleName: String? = null,
        @SerializedName("style_show")
        var styleShow: Boolean? = null
    ) : Serializable

    data class DescImages(
        @SerializedName("style_name")
        var styleName: String? = null,
        @SerializedName("style_show")
        var styleShow: Boolean? = null
    ) : Serializable

    data class DescModelcards(
        @SerializedName("style_name")
        var styleName: String? = null,
        @SerializedName("style_show")
        var styleShow: Boolean? = null
    ) : Serializable

    data class DescVideos(
        @SerializedName("style_name")
        var styleName: String? = null,
        @SerializedName("style_show")
        var styleShow: Boolean? = null
    ) : Serializable

    /**
     * How-to-measure note. Same field layout as ProductPayment and ProductPaymentX.
     */
    data class NewHowToMeasure(
        @SerializedName("big_image_url")
        var bigImageUrl: String? = null,
        @SerializedName("block_desc")
        var blockDesc: String? = null,
        @SerializedName("block_id")
        var blockId: Int? = null,
        @SerializedName("block_type_key")
        var blockTypeKey: String? = null,
        @SerializedName("block_type_name")
        var blockTypeName: String? = null,
        @SerializedName("desc_big_image_url")
        var descBigImageUrl: String? = null,
        @SerializedName("is_visible")
        var isVisible: Int? = null,
        @SerializedName("small_image_url")
        var smallImageUrl: String? = null
    ) : Serializable

    /**
     * Payment note nested under product_detail_notes. Kept as a separate type from ProductPayment,
     * which is read from Info.payment.
     */
    data class ProductPaymentX(
        @SerializedName("big_image_url")
        var bigImageUrl: String? = null,
        @SerializedName("block_desc")
        var blockDesc: String? = null,
        @SerializedName("block_id")
        var blockId: Int? = null,
        @SerializedName("block_type_key")
        var blockTypeKey: String? = null,
        @SerializedName("block_type_name")
        var blockTypeName: String? = null,
        @SerializedName("desc_big_image_url")
        var descBigImageUrl: String? = null,
        @SerializedName("is_visible")
        var isVisible: Int? = null,
        @SerializedName("small_image_url")
        var smallImageUrl: String? = null
    ) : Serializable
}
