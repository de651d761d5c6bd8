/*
 * Updates the fragment's sale and origin price views from successful SKU validation results and
 * ignores every other status. Starting prices come from the fragment's SKU info model, and the
 * validation data overrides them where its fields are present. The origin price view is hidden
 * when both final prices are equal.
 */
package com.zalleren.android.business.product

import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.view.HorizontalLineTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

internal class RefreshSkuPriceCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: CombineSaleSkuBottomDialogFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Resource<*>
        if (value.status == Status.SUCCESS) {
            val data = value.data as ProductSkuValidationEntity?
            val productInfo = fragment.getSkuInfoModel()?.productInfo
            var newPrice: Double? = productInfo?.salePrice
            var newOriginPrice: Double? = productInfo?.originPrice
            // Promotional products take promotionalPrice and others take price; a null field keeps
            // the model's sale price.
            if (productInfo?.isPromotions == true) {
                data?.promotionalPrice?.let { newPrice = it.toDouble() }
            } else {
                data?.price?.let { newPrice = it.toDouble() }
            }
            // The listing price replaces the origin price only if strictly greater, and a null
            // origin counts as 0.0. For example, a listing of 12.0 over an origin of 10.0 gives
            // 12.0, while a listing of 9.0 keeps 10.0.
            data?.listingPrice?.toDouble()?.takeIf { it > (newOriginPrice ?: 0.0) }?.also {
                newOriginPrice = it
            }

            val currency = data?.currency
            newPrice?.let {
                fragment.contentView.findViewById<AppCompatTextView>(R.id.tvSkuSalePrice)
                    .textSymbolLeftPrice(currency, it)
            }
            newOriginPrice?.let {
                fragment.contentView.findViewById<HorizontalLineTextView>(R.id.tvSkuOriginPrice)
                    .textSymbolPrice(currency, it)
            }

            // Visibility is set even when neither price view was updated, and two null prices
            // compare equal, so the view is hidden.
            fragment.contentView.findViewById<HorizontalLineTextView>(R.id.tvSkuOriginPrice)
                .visibility =
                if (newPrice == newOriginPrice) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }
}
