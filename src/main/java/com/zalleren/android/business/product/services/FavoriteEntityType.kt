/*
 * Captures the nullable ProductFavoriteEntity type as a Gson TypeToken.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductFavoriteEntity

internal class FavoriteEntityType : TypeToken<ProductFavoriteEntity?>()
