/*
 * Supplies a ViewPager2 with one FlashSaleFragment per category in tabList, each built with its
 * page number, English category name and category id, plus the shared flash id and product id
 * list. The add-cart callback is read only when a page is created, so pages made earlier keep the
 * earlier one.
 */
package com.zalleren.android.business.flash.alias.category

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.product.ProductAddCartEntity

class FlashSalePagerAdapter(
    fm: Fragment,
    private val flashId: String,
    private val tabList: List<FlashDealItemEntity.FlashDealCategoryEntity>,
    private val productIdsList: String? = null,
) : FragmentStateAdapter(fm) {

    var onAddCartSuccessCallBack: ((entity: ProductAddCartEntity?) -> Unit)? = null

    override fun createFragment(position: Int): Fragment {
        val cateData = tabList.getOrNull(position)
        val cateId = cateData?.flashSaleCateId ?: ""
        // Page numbers start at 1: position 0 gives viewPosition 1.
        val viewPosition = position + 1
        val categoryEn = cateData?.categoryEn ?: ""
        return FlashSaleFragment.newInstance(
            viewPosition,
            categoryEn,
            flashId,
            cateId,
            productIdsList
        ).apply {
            this.setOnAddCartSuccessCallBack(onAddCartSuccessCallBack)
        }
    }

    override fun getItemCount(): Int = tabList.size
}
