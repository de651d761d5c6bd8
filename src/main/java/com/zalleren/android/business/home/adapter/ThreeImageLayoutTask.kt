package com.zalleren.android.business.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.entity.home.AggEntity

/**
 * Lays out a one-big-three-small block once its views are measured (posted from
 * HomeAdapter.bindP1And3Data); the sizes come from the measured widths.
 */
internal class ThreeImageLayoutTask(
  private val holder: BaseViewHolder,
  private val items: ArrayList<*>,
  private val adapter: HomeAdapter,
  private val ivProduct: AppCompatImageView,
  private val item: AggEntity,
  private val title: String?,
  private val ivProduct1: AppCompatImageView,
  private val ivProduct2: AppCompatImageView,
  private val ivProduct3: AppCompatImageView
) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    adapter.bindP1And3DataAction(holder, items as ArrayList<Any>, adapter, ivProduct, item, title, ivProduct1, ivProduct2, ivProduct3)
  }
}
