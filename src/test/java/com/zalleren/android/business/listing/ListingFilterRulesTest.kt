/*
 * Robolectric unit tests of the listing's filter data, each building its own objects with no
 * screen involved. One test checks that a price ListFilter gets its kind from selectType alone.
 * Another checks that ProductListViewModel.init() resets the sort, the chosen filters and the
 * lowest price. A third maps an attribute group to a multiselect filter through toListFilter, and
 * the last writes a ProductInfo with its nested image and tag through Java serialization and reads
 * it back.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.AttributeGroup
import com.zalleren.android.entity.listing.AttributeValue
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ImageType
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.ProductImageInfo
import com.zalleren.android.entity.listing.ProductInfo
import com.zalleren.android.entity.listing.ProductTag
import com.zalleren.android.entity.listing.ProductTagInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class ListingFilterRulesTest {

    @Test
    fun theSelectTypeOfPriceAndSwitchFiltersDecidesTheirKind() {
        // Only selectType is set here, so the price assertion shows filterType follows it; the
        // select filter sets both, which leaves that case unproven by selectType alone.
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
        // The fields are changed first so the assertions below can only pass if init() resets
        // them; "6d" is the sort value it resets to.
        viewModel.init()
        assertEquals("6d", viewModel.currentSortAttrValue)
        assertTrue(viewModel.currentSelectAttrMap.isEmpty())
        assertEquals("", viewModel.minPrice)
    }

    @Test
    fun anAttributeGroupBecomesAMultiselectFilterKeepingWhatWasChosen() {
        val colour = AttributeGroup(
            group = "Color", attributesTitle = "Colour", attributesType = "2",
            attributesValuesList = arrayListOf(
                AttributeValue(attributesValuesId = "11", attributesId = "3", attributesValuesTitle = "Red", imageUrl = "red.png", isSelected = true),
                AttributeValue(attributesValuesId = "12", attributesId = "3", attributesValuesTitle = "Blue")
            )
        )
        // filterId comes from group ("Color"), not from attributesTitle ("Colour"); attributesType
        // "2" yields the small-image show type, the values keep their order, and isSelected
        // becomes checked.
        val filter = colour.toListFilter()
        assertEquals("Color", filter.filterId)
        assertEquals(FilterType.XFilterTypeMultiselect, filter.filterType)
        assertEquals(AttributeGroup.ATTR_SMALL_IMAGE_TYPE, filter.showAttrType)
        assertEquals(listOf("11", "12"), filter.values?.map { it.valueId })
        assertTrue(filter.values!![0].checked)
        assertFalse(filter.values!![1].checked)
        // A price group stays a price group even when its values carry pictures.
        assertEquals(AttributeGroup.ATTR_PRICE_TYPE, colour.copy(attributesType = "1").getShowAttrType())
    }

    @Test
    fun aProductWithItsImageAndTagsCanBeSavedAndReadBack() {
        val product = ProductInfo().apply {
            productId = "3001"
            mainImageInfo = ProductImageInfo().apply { imageType = ImageType.ImageTypeSquare }
            productTagInfo = ProductTagInfo().apply { titleTag = ProductTag().apply { text = "New" } }
        }
        // use closes the ObjectOutputStream, which flushes it before toByteArray; a nested field
        // whose class is not Serializable would throw NotSerializableException here.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(product) } }.toByteArray()
        // readObject builds a new object graph, so the asserts check that the enum and the nested
        // tag text survive the round trip.
        val back = ObjectInputStream(bytes.inputStream()).readObject() as ProductInfo
        assertEquals(ImageType.ImageTypeSquare, back.mainImageInfo?.imageType)
        assertEquals("New", back.productTagInfo?.titleTag?.text)
    }
}
