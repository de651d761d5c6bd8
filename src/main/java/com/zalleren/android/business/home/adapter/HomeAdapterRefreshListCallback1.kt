/*
 * No-op list refresh callback; running it changes nothing.
 */
package com.zalleren.android.business.home.adapter

internal object HomeAdapterRefreshListCallback1 : () -> Unit {
  override fun invoke() {}
}
