package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * One category entry of a product (ProductItemEntity.categoryList).
 */
class HomeEntity : Serializable
