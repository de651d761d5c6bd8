package com.zalleren.android.business.order.bean

import com.zalleren.android.entity.listing.DoubleProductInfo

/**
 * 类描述: 推荐商品
 *
 */
class RecommendProduct(val orderId:Long, val products: DoubleProductInfo): OrderDetailModel(DetailViewType.RECOMM_PRODUCT)
