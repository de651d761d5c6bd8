/*
 * Collects add-to-cart results for a ProductActivity while the owner is at least in the given
 * state. Loading shows the dialog, and errors and successes both hide it; an error shows a fixed
 * failure toast, and a success passes the data to addToCartSuccess with true.
 */
package com.zalleren.android.business.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductAddCartEntity
import kotlinx.coroutines.flow.Flow

/**
 * 加车方法
 */
internal suspend fun ProductActivity.collectAddToCart(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Resource<ProductAddCartEntity>>
) {
    // repeatOnLifecycle restarts collection each time the state is re-entered and returns only
    // once the owner is destroyed, so this call suspends the caller.
    owner.repeatOnLifecycle(state) {
        flow.collect {
            when (it.status) {
                Status.LOADING -> showLoadingDialog()
                Status.ERROR -> {
                    hideLoadingDialog()
                    toast(getString(R.string.product_detail_failed_to_add_to_cart))
                }
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    addToCartSuccess(it.data, true)
                }
            }
        }
    }
}
