/*
 * Shows one flash sale period as category tabs over a ViewPager2 of FlashSaleFragment pages. init
 * runs from onViewCreated after the views are found, reads back the arguments written by
 * newInstance, and takes the categories from the activity-scoped FlashSaleViewModel. An optional
 * category id from the arguments picks the page shown first.
 */
package com.zalleren.android.business.flash.alias.period

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.flash.alias.FlashSaleViewModel
import com.zalleren.android.business.flash.alias.category.FlashSalePagerAdapter
import com.zalleren.android.entity.product.ProductAddCartEntity

/**
 * newInstance always uses this default layout.
 */
class FlashPeriodFragment(
    private val layoutId: Int = R.layout.item_flash_period_page_layout
) : BaseFragmentV2() {

    /**
     * Copied to the page adapter once in init, so it must be set before the view is created; later
     * changes never reach the pages.
     */
    var onAddCartSuccessCallBack: ((entity: ProductAddCartEntity?) -> Unit)? = null

    private var tabLayout: TabLayout? = null

    private var vpContainer: ViewPager2? = null

    private var flashId: String? = null

    private var flashCategoryId: String? = null

    private var viewModel: FlashSaleViewModel? = null

    private var pagerAdapter: FlashSalePagerAdapter? = null

    private var productIdsList: String? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = findViewById(R.id.tl_category)
        vpContainer = findViewById(R.id.vp_container)

        init()
    }

    private fun init() {
        // These keys must match the ones written in newInstance.
        flashId = arguments?.getString("flash_id")
        flashCategoryId = arguments?.getString("FLASH_CATE_ID")
        productIdsList = arguments?.getString("product_id_list")
        activity?.let {
            // Scoped to the activity, so this fragment shares one FlashSaleViewModel with the
            // activity's other fragments.
            viewModel = ViewModelProvider(it)[FlashSaleViewModel::class.java]
        }
        flashId?.let { flashId ->
            viewModel?.let { viewModel ->
                val categoryList = viewModel.getCategoryListByFlash(flashId)
                // With no flash id, no view model or no categories, no adapter is set and the
                // pager stays empty.
                if (!categoryList.isNullOrEmpty()) {
                    pagerAdapter = FlashSalePagerAdapter(
                        this@FlashPeriodFragment,
                        flashId,
                        categoryList,
                        productIdsList
                    ).apply {
                        this.onAddCartSuccessCallBack = this@FlashPeriodFragment.onAddCartSuccessCallBack
                    }
                    vpContainer?.let { vp2 ->
                        vp2.offscreenPageLimit = categoryList.size
                        vp2.adapter = pagerAdapter
                        // 绑定tab
                        tabLayout?.let { tabLayout ->
                            val tabConfigStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                                tab.text = categoryList.getOrNull(position)?.flashSaleCateName
                            }
                            // Attached after the adapter is set, so one tab is made per page,
                            // titled with the category name.
                            TabLayoutMediator(tabLayout, vp2, tabConfigStrategy).attach()
                        }
                        // 设置指定的分类
                        if (!flashCategoryId.isNullOrEmpty()) {
                            // Selects the page with the matching category id without animation; if
                            // several match, the last wins, and with no match page 0 stays.
                            categoryList.forEachIndexed { index, entity ->
                                if (entity.flashSaleCateId == flashCategoryId) {
                                    if (index >= 0 && index < categoryList.size) {
                                        vp2.setCurrentItem(index, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance(
            flashId: String?,
            flashCategoryId: String?,
            productIdsList: String? = null
        ): FlashPeriodFragment {
            // A null flash id is still stored, which makes init skip building the pager.
            val fragment = FlashPeriodFragment()
            val bundle = Bundle()
            bundle.putString("flash_id", flashId)
            if (flashCategoryId != null) {
                bundle.putString("FLASH_CATE_ID", flashCategoryId)
            }
            if (productIdsList != null) {
                bundle.putString("product_id_list", productIdsList)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
