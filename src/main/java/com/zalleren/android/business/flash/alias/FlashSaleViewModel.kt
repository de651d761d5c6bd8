package com.zalleren.android.business.flash.alias

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.business.flash.service.HomeFlashDealBaseInfoRequest
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.entity.flash.FlashDealEntity
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * The flash sale page's state shared by its period pages: the periods (sessions) with their
 * categories, whether each period is on sale, the product display style and the refresh request.
 */
class FlashSaleViewModel : ViewModel() {

    /** The periods; null when the request fails or brings none. */
    val flashInfoResource by lazy {
        MutableLiveData<List<FlashDealItemEntity>?>()
    }

    /** A ProductViewType ordinal: LIST or GRID. */
    val displayStyleResource by lazy {
        MutableLiveData<Int>()
    }

    /** Set when a running period ends, so the pages fetch their products again. */
    val refreshEvent by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * flashId to its sale state: true while on sale, false before it starts. A period that has
     * ended has no entry.
     */
    val flashStateMap = HashMap<String, Boolean>()

    /** Starts with the display style the product lists last used (the grid before any was chosen). */
    fun launch() {
        displayStyleResource.value = FileUtil.loadInt(AppUtil.getAppContext(), KEY_VIEW_TYPE, DoubleProductListAdapter.Companion.ProductViewType.GRID.ordinal)
    }

    fun switchDisplayStyle() {
        val style = if (displayStyleResource.value == DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal) {
            DoubleProductListAdapter.Companion.ProductViewType.GRID.ordinal
        } else {
            DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal
        }
        FileUtil.saveInt(KEY_VIEW_TYPE, style)
        displayStyleResource.value = style
    }

    fun fetchFlashInfo(flashId: String, mongoTypeFlashId: String) {
        HomeFlashDealBaseInfoRequest(object : RequestResultListener {
            override fun onSuccess(tag: RequestType?, obj: Any?) {
                val list = (obj as? FlashDealEntity)?.info
                flashStateMap.clear()
                list?.forEach {
                    when {
                        it.countdownToStart > 0 -> flashStateMap[it.flashId] = false
                        it.countdownToEnd > 0 -> flashStateMap[it.flashId] = true
                    }
                }
                flashInfoResource.postValue(list)
            }

            override fun onFailure(tag: RequestType?, error: Any?) {
                flashInfoResource.postValue(null)
            }
        }).get(flashId, mongoTypeFlashId)
    }

    fun getCategoryListByFlash(flashId: String): List<FlashDealItemEntity.FlashDealCategoryEntity>? {
        return flashInfoResource.value?.firstOrNull { it.flashId == flashId }?.categoryDescDtoList
    }

    companion object {
        private const val KEY_VIEW_TYPE = "default_product_list_view_type"
    }
}
