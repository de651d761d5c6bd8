package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingFilterRulesTest {

    @Test
    fun theSelectTypeOfPriceAndSwitchFiltersDecidesTheirKind() {
        val price = ListFilter().apply { selectType = FilterType.XFilterTypePrice.ordinal }
        val category = ListFilter().apply {
            selectType = FilterType.XFilterTypeSelect.ordinal
            filterType = FilterType.XFilterTypeSelect
        }
        assertEquals(FilterType.XFilterTypePrice, price.filterType)
        assertEquals(FilterType.XFilterTypeSelect, category.filterType)
    }

    @Test
    fun startingAgainClearsTheChosenFiltersAndGoesBackToTheDefaultSort() {
        val viewModel = ProductListViewModel()
        viewModel.currentSortAttrValue = "price_asc"
        viewModel.currentSelectAttrMap["Price"] = hashSetOf(FilterValue().apply { valueId = "0-25" })
        viewModel.minPrice = "5"
        viewModel.init()
        assertEquals("6d", viewModel.currentSortAttrValue)
        assertTrue(viewModel.currentSelectAttrMap.isEmpty())
        assertEquals("", viewModel.minPrice)
    }
}
