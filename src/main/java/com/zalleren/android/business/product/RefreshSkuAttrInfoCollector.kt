/*
 * Collects resource results and routes them to the fragment: success hands the resource to
 * refreshSkuInfo, and error passes true to changeSubmitViewStatus.
 */
package com.zalleren.android.business.product

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshSkuAttrInfoCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: CombineSaleSkuBottomDialogFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casts each value to Resource, so a value of another type throws ClassCastException and
        // ends collection.
        value as Resource<*>
        when (value.status) {
            Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                fragment.refreshSkuInfo(value as Resource<ProductOverseaSkuEntity?>)
            }
            Status.ERROR -> {
                fragment.changeSubmitViewStatus(true)
            }
            else -> {
            }
        }
    }
}
