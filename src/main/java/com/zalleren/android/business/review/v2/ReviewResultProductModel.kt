/*
 * Row model for one recommended product card; a null product leaves the card unbound.
 */
package com.zalleren.android.business.review.v2

import com.zalleren.android.business.productitem.ProductItemEntity

class ReviewResultProductModel (product:ProductItemEntity?=null):
    ReviewResultMultiModel(ReviewResultType.RECOMMEND_PRODUCT){
        var product: ProductItemEntity? = product
}
