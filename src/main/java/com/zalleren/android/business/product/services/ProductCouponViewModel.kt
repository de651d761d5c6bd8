package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/**
 * 优惠券
 */
class ProductCouponViewModel :
    ProductMultiModel(type = ProductType.COUPON)
