/*
 * Captures ProductOverseaSkuEntity as a reflective type token for Gson's generic deserialization
 * in syncOverseaSku.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductOverseaSkuEntity

internal class OverseaSkuEntityTypeToken : TypeToken<ProductOverseaSkuEntity>()
