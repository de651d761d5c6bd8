/*
 * Forwards to the adapter's refreshListCallback, which is read again each time this runs.
 */
package com.zalleren.android.business.home.adapter

internal class HomeAdapterConvert7(
  private val adapter: HomeAdapter
) : () -> Unit {
  override fun invoke() {
    adapter.refreshListCallback.invoke()
  }
}
