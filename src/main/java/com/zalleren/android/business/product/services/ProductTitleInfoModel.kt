/*
 * Converts a product entity into the title-area row model, tagged TITLE_INFO. The model holds
 * prices, the title, rating, favourite and sales counts, flash and pre-sale data, and one merged
 * list of promotion labels. The companion map builds that list in a fixed order: promotions first,
 * then one label per free gift, then a reward label. It also replaces missing numbers with zero
 * and missing strings with empty text. The two getters turn the stored discount and favourite
 * count into display strings.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.mapper
import com.zalleren.android.business.product.mapperRewardPromotion
import com.zalleren.android.business.product.promotionPriceInteger
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemEntity.ProductDiscountInfo
import com.zalleren.android.entity.product.ProductItemEntity.ProductPreSellInfo
import com.zalleren.android.entity.product.ProductItemEntity.PromotionLabel
import com.zalleren.android.entity.product.ProductItemEntity.PromotionLabelEnum
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.extensions.textSymbolLeftPrice

/**
 * isFavorite is not set by map, so it stays false after mapping.
 */
class ProductTitleInfoModel(
    var salePrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var title: String = "", // 商品标题
    var preSellInfo: ProductPreSellInfo? = null,
    var reviewRating: Float = 0f,// 评论星星数量
    var reviewCount: Int = 0, // 商品review的数量
    var favorites: Long = 0L, // 商品favorite 数量
    var reviews: Int = 0, // 查看商品的评论size
    var solds: Int = 0, // 商品销量
    var flashInfo: ProductFlashInfoEntity? = null,
    var discountPercent: Double = 0.0,
    var edmPrice: Double = 0.0,
    var descUrl: String = "",
    var promotionList: MutableList<PromotionLabel>? = mutableListOf(),
    var newUserDiscount: ProductDiscountInfo? = null,
    var isFavorite: Boolean = false
) : ProductMultiModel(ProductType.TITLE_INFO) {
    companion object {
        // 将商品数据转换为标题区域模型，并拼装营销标签（促销、赠品、奖励积分）
        fun map(item: ProductItemEntity): ProductTitleInfoModel {
            val list = item.promotionInfo?.mapper(item.currency) ?: mutableListOf()
            // Zero, formatted by the same price helpers, is shown as each free gift's price after
            // its struck-through original price.
            val priceStr =
                0.0.textSymbolLeftPrice().promotionPriceInteger()

            // A null or empty gift list adds nothing; otherwise each gift becomes one label, with
            // a missing original price shown as zero and a missing item id as empty text.
            item.freeGifts?.let { goods ->
                if (goods.isNotEmpty()){
                    val freeGiftLabel = goods.map {
                        PromotionLabel(
                            name = BoxApplication.getInstance().getString(R.string.free_gift),
                            desc = "${it.itemName} <s><font color='#999999'>${
                                (it.originalPrice ?: 0.0).textSymbolLeftPrice()
                                    .promotionPriceInteger()
                            }</font></s> $priceStr x1",
                            label = PromotionLabelEnum.FREE_GIFT,
                            itemId = it.itemId ?: ""
                        )
                    }
                    list.addAll(freeGiftLabel.toMutableList())
                }
            }
            // A reward label is appended only when rewardValue is non-null and its parsed value is
            // not 0.0.
            item.rewardValue.let {
                if (it != null && it.toSafeDouble() != 0.0) list.add(it.mapperRewardPromotion()!!)
            }
            // Takes the first discount of the new-user type, or null when discounts is null or
            // none matches.
            val newUserDiscount = item.discounts?.find {
                it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type
            }
            return ProductTitleInfoModel(
                salePrice = item.salePrice ?: 0.0,
                originalPrice = item.originalPrice ?: 0.0,
                title = item.displayText.orEmpty(),
                reviews = item.reviewCount ?: 0,
                solds = item.saleCountFake ?: 0,
                flashInfo = item.flashInfo,
                discountPercent = item.getUseDiscount(),
                edmPrice = item.edmPrice ?: 0.0,
                descUrl = item.descUrl.orEmpty(),
                promotionList = list,
                preSellInfo = item.preSellInfo,
                newUserDiscount = newUserDiscount,
                reviewRating = item.reviewAvgRating ?: 0f,
                favorites = item.favoriteTimes ?: 0L,
                reviewCount = item.reviewCount ?: 0
            )
        }
    }

    /**
     * Truncates toward zero rather than rounding, so 12.9 gives "12%".
     */
    fun getDiscountDesc(): String {
        return "${discountPercent.toInt()}%"
    }

    fun getFavoritesDesc(): String {
        // Only counts strictly above 1000 switch to thousands with one decimal, so 1500 gives
        // "1.5k" and 1049 gives "1.0k", while exactly 1000 stays "1000". The decimal separator
        // follows the default locale.
        if (favorites > 1000L) {
            return "${"%.1f".format(favorites.toFloat() / 1000)}k"
        }
        return favorites.toString()
    }
}
