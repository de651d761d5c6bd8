/*
 * No-op scroll-to-top callback that does nothing when invoked.
 */
package com.zalleren.android.business.home.adapter

internal object HomeAdapterScrollTop1 : () -> Unit {
  override fun invoke() {}
}
