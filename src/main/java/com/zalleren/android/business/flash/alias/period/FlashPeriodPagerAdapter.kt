/*
 * Supplies one FlashPeriodFragment per flash entity in tabList, passing that entity's flash id.
 * Every page gets the same category id and product id list. The add-cart callback is copied onto
 * each page only when it is created.
 */
package com.zalleren.android.business.flash.alias.period

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.product.ProductAddCartEntity

class FlashPeriodPagerAdapter(
        fa: FragmentActivity,
        var flashCategoryId: String? = null,
        var productIdList: String? = null,
        val tabList: MutableList<FlashDealItemEntity> = mutableListOf()
) : FragmentStateAdapter(fa) {

    var onAddCartSuccessCallBack: ((entity: ProductAddCartEntity?) -> Unit)? = null

    override fun createFragment(position: Int): Fragment {
        // A position past the list gives a null flash id, so that page shows no categories.
        val entity = tabList.getOrNull(position)
        return FlashPeriodFragment.newInstance(
            entity?.flashId,
            flashCategoryId,
            productIdList
        ).apply {
            onAddCartSuccessCallBack = this@FlashPeriodPagerAdapter.onAddCartSuccessCallBack
        }
    }

    override fun getItemCount(): Int = tabList.size
}
