/*
 * Captures the nullable ProductFavoriteEntity type as a Gson TypeToken, the same type as
 * FavoriteEntityType.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductFavoriteEntity

internal class HasFavoriteEntityType : TypeToken<ProductFavoriteEntity?>()
