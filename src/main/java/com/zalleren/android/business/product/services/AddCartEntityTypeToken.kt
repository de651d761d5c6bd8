/*
 * Captures ProductAddCartEntity as a reflective type token so Gson can deserialize into it.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductAddCartEntity

internal class AddCartEntityTypeToken : TypeToken<ProductAddCartEntity>()
