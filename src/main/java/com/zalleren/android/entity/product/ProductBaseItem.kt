package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * One page of a product's detail view list (ProductItemEntity.imgViewList, ratingItem, desItem).
 */
open class ProductBaseItem : Serializable
