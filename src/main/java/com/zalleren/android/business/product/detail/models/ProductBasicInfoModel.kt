/*
 * Holds a product's basic info: its name, EDM price, tax kind, an optional coupon and its
 * promotions.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.business.product.common.EPromotionType

class ProductBasicInfoModel {

    // 商品的名称
    var productName = ""

    // EDM 价格
    var edmPrice = ""

    // 税
    var vatType: VatEnum? = null

    // 优惠券信息
    var couponInfo: CouponItemInfo? = null

    // 商品ID
    var productId = ""

    var promotionList: List<PromotionItemInfo> = arrayListOf()

    /**
     * A null vatType means no tax kind was set.
     */
    enum class VatEnum {
        VAT, GST
    }

    data class CouponItemInfo(var price: String, var condition: String, var received: Boolean)

    /**
     * The router defaults to empty, so a promotion can be built without a target.
     */
    data class PromotionItemInfo(var type: EPromotionType, var title: String, var router: String = "")
}
