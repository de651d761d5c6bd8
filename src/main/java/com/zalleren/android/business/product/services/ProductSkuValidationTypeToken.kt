/*
 * Gson TypeToken that captures ProductSkuValidationEntity's type for deserialisation.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductSkuValidationEntity

class ProductSkuValidationTypeToken : TypeToken<ProductSkuValidationEntity>() {}
