/*
 * Checks two pieces of SKU logic that need no backend. The first is how ProductItemPriceParams
 * writes chosen attribute pairs into attrStr. The second is how QuickAddCartViewModel reads a
 * quick-select route's query into routerParamsResource and decides whether the favourite button
 * shows.
 */
package com.zalleren.android.business.product

import android.net.Uri
import com.zalleren.android.business.product.quick.QuickAddCartViewModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkuChoiceRulesTest {

    @Test
    fun theChosenSkuValuesGoToTheStockCallAsNumberPairs() {
        // A linked map keeps insertion order, so the pairs come out in the order given. Keys and
        // values are written as bare numbers inside brackets.
        val params = ProductItemPriceParams("1001", linkedMapOf("1" to "12", "2" to "30"))
        assertEquals("[[1,12],[2,30]]", params.attrStr)
    }

    @Test
    fun theQuickSelectRouteCarriesTheSheetsProductButtonAndFavouriteFlag() {
        val viewModel = QuickAddCartViewModel()
        // Before any route is restored, the favourite button shows.
        assertTrue(viewModel.checkShowFavoriteBtn())
        viewModel.restoreRouterParams(Uri.parse("litb://quickselectsku?pid=1001&page=tights&buttonTitle=Buy"))
        assertEquals("1001", viewModel.routerParamsResource.value?.pid)
        assertEquals("Buy", viewModel.routerParamsResource.value?.buttonTitle)
        assertTrue(viewModel.checkShowFavoriteBtn())
        // A second restore replaces the earlier parameters. favoriteHidden=true turns the button
        // off, while the first route, which lacked it, left the button on.
        viewModel.restoreRouterParams(Uri.parse("litb://quickselectsku?pid=1001&favoriteHidden=true"))
        assertFalse(viewModel.checkShowFavoriteBtn())
    }
}
