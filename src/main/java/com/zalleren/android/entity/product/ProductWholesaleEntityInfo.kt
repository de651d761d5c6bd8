package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * A product's wholesale offer (ProductItemEntity.wholesaleInfo).
 */
class ProductWholesaleEntityInfo : Serializable
