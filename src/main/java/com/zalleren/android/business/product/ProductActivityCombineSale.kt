/*
 * Collects combine-sale product results for a ProductActivity while the owner is at least in the
 * given state, and turns a successful result into a SKU selection sheet. Each emission drives the
 * loading dialog: loading shows it, and errors and successes hide it. An error shows its
 * throwable's message. A success maps the returned product into a SkuInfoModel, builds a
 * CombineSaleSkuBottomDialogFragment from it, stores it in combineSkuFragment and shows it,
 * carrying the caller's position and tab.
 */
package com.zalleren.android.business.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoModel
import com.zalleren.android.util.ToastUtil
import kotlinx.coroutines.flow.Flow

/**
 * 搭配购状态
 */
internal suspend fun ProductActivity.collectCombineSale(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Resource<CombineSaleProductEntity?>>,
    position: Int,
    tab: String
) {
    // Collection is cancelled when the owner drops below the state and starts again on re-entry,
    // so the flow may be collected more than once.
    owner.repeatOnLifecycle(state) {
        flow.collect {
            when (it.status) {
                Status.LOADING -> showLoadingDialog()
                Status.ERROR -> {
                    hideLoadingDialog()
                    // If there is no throwable or it has no message, nothing is shown, though the
                    // dialog is still hidden.
                    it.throwable?.message?.let { msg ->
                        ToastUtil.showToast(msg)
                    }
                }
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // With null data or a null productEntity, only this emission ends, after the
                    // dialog is hidden; no sheet opens and later emissions are still collected.
                    val data = it.data?.productEntity ?: return@collect
                    // An empty imageList gives an empty image URL. A null skuModel leaves the sku
                    // map, charts and shipping fields null, and falls back to DEFAULT process time
                    // and NONE item status. Missing skus become an empty list.
                    val model = SkuInfoModel(
                        imgUrl = data.imageList.getOrNull(0)?.imgUrl.orEmpty(),
                        salePrice = data.salePrice,
                        originPrice = data.originPrice,
                        skuMap = data.skuModel?.skuMap,
                        unavailableSkus = data.unavailableSkus,
                        chart = data.skuModel?.charts,
                        maxLimit = data.qtyOrder,
                        shipProcessTime = data.shipProcessTime,
                        processTimeType = data.skuModel?.processTimeType
                            ?: ProductSkuModel.ProcessTimeType.DEFAULT,
                        currency = data.currency,
                        shippingInfo = data.skuModel?.shippingInfo,
                        itemStatusType = data.skuModel?.itemStatusType
                            ?: ProductItemEntity.ProductItemStatusType.NONE,
                        shippingMethodTitle = data.skuModel?.shippingMethodTitle,
                        isPromotions = data.isPromotions,
                        isThirdProduct = data.isThirdProduct,
                        pId = data.pId,
                        isReachable = data.isReachable,
                        skus = it.data?.skus ?: arrayListOf(),
                        processTimeInfo = data.skuModel?.processTimeInfo,
                        productEntity = data,
                    )
                    // May be null, in which case itemType is passed as null.
                    val re = data.itemType()
                    // Each success replaces any earlier combineSkuFragment with a new instance.
                    combineSkuFragment = CombineSaleSkuBottomDialogFragment.newInstance(
                        productId,
                        data.pId,
                        edmKey,
                        model,
                        productId,
                        false,
                        position = position,
                        lookTab = tab,
                        itemType = re?.cartItemType
                    )
                    combineSkuFragment?.showDialog(supportFragmentManager)
                }
            }
        }
    }
}
