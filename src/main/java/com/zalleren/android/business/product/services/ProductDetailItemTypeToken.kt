/*
 * Captures ProductDetailItemEntity as a Gson type for syncProductDetailItem's parse.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductDetailItemEntity

class ProductDetailItemTypeToken : TypeToken<ProductDetailItemEntity>()
