/*
 * Captures BaseResultEntity<ProductCategoryInfo> as a Gson type, so the category-path info is
 * deserialized with its type argument.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.entity.product.ProductCategoryInfo

internal class CategoryPathResponseType : TypeToken<BaseResultEntity<ProductCategoryInfo>?>()
