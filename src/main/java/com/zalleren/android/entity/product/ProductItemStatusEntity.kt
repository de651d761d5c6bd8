package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * A product's current status block (ProductItemEntity.currentItemStatus).
 */
class ProductItemStatusEntity : Serializable
