/*
 * Empty favorite-click handler that ignores both the id and the nullable favorite flag.
 */
package com.zalleren.android.business.home.adapter

internal object HomeAdapterOnFavoriteClick1 : (String, Boolean?) -> Unit {
  override fun invoke(id: String, favorite: Boolean?) {}
}
