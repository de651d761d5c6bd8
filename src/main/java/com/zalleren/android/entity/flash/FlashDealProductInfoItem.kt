/*
 * Holds one flash-deal product for a multi-type list and builds it from an org.json object.
 * jsonCovertBean reads each field with the opt getters and hands the nested imageUrlDto object to
 * covertImageDto. It returns null instead of throwing if construction fails. Every instance
 * reports the NORMAL row type.
 */
package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.json.JSONObject

data class FlashDealProductInfoItem(
    var productId: Int = 0,
    var salePrice: String? = "",
    var listPrice: String? = "",
    var imageUrlDto: FlashDealProductInfoItemImage? = null,
    var flashId: String? = "",
    var commentScore: Int? = 0,
    var likeCount: Int? = 0,
    var saleStatus: Boolean? = null,
    var remindStatus: Boolean = false,
    var iconUrl: String? = null,
    var remainStock: Int? = 0,
    var tagUrl: String? = null,
    var stock: Int = 0,
    var productName: String? = "",
    var productsUrl: String? = "",
    var productsLinkUrl: String? = "",
    var isMore: Boolean? = false,
    var currency: String? = null
) : MultiItemEntity {

    /**
     * This value is the same for every instance. NORMAL's ordinal is 1, between HEADER (0) and AD
     * (2), so reordering the enum changes it.
     */
    override val itemType: Int
        get() = FlashProductListEnum.NORMAL.ordinal

    companion object {

        private fun covertImageDto(jsonObject: JSONObject): FlashDealProductInfoItemImage? {
            return try {
                FlashDealProductInfoItemImage(
                    jsonObject.optString("shape"),
                    jsonObject.optString("smallImageUrl"),
                    jsonObject.optString("bigImageUrl")
                )
            } catch (e: Exception) {
                // Any exception while reading the image fields yields a null image instead of
                // propagating.
                null
            }
        }

        /**
         * Missing keys do not fail: optInt gives 0, optString an empty string and optBoolean
         * false, so saleStatus is never left null here. isMore is always set to false, whatever
         * the JSON holds.
         */
        fun jsonCovertBean(jsonObject: JSONObject): FlashDealProductInfoItem? {
            return try {
                FlashDealProductInfoItem(
                    jsonObject.optInt("productId"),
                    jsonObject.optString("salePrice"),
                    jsonObject.optString("listPrice"),
                    covertImageDto(jsonObject.optJSONObject("imageUrlDto")),
                    jsonObject.optString("flashId"),
                    jsonObject.optInt("commentScore"),
                    jsonObject.optInt("likeCount"),
                    jsonObject.optBoolean("saleStatus"),
                    jsonObject.optBoolean("remindStatus"),
                    jsonObject.optString("iconUrl"),
                    jsonObject.optInt("remainStock"),
                    jsonObject.optString("tagUrl"),
                    jsonObject.optInt("stock"),
                    jsonObject.optString("productName"),
                    jsonObject.optString("productsUrl"),
                    jsonObject.optString("productsLinkUrl"),
                    false,
                    jsonObject.optString("currency")
                )
            } catch (e: Exception) {
                null
            }
        }

    }
}
