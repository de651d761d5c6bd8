/*
 * Turns a checkout response into product rows for each shipping package, working on an IO thread.
 * handleCheckoutInfo splits the response into one copy per package and builds each package's rows
 * with buildProductItems. It then posts the whole map, keyed by package index, to
 * productListResource in one update.
 */
package com.zalleren.android.business.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel(){

    val productListResource by lazy {
        MutableLiveData<Map<Int, List<OrderProductItemInfo>?>>()
    }

    fun handleCheckoutInfo(data: GetCheckoutFakeResp){
        viewModelScope.launch(Dispatchers.IO) {
            val resources = mutableMapOf<Int, List<OrderProductItemInfo>?>()
            val dataResp = data.data

            // With no packages, an empty map is still posted.
            dataResp?.shippingPackagesList?.indices?.forEach { packageIndex->
                val productItems = try {
                   // Each entry is built from a copy of the response that holds only the package
                   // at this index.
                   buildProductItems(data.toBuilder().setData(data.data.toBuilder()
                       .clearShippingPackages()
                       .addShippingPackages(data.data.getShippingPackages(packageIndex))).build())
                } catch (e: Exception) {
                    // A package whose rows fail to build maps to null, so it doesn't stop the
                    // others; with three packages and the second failing, the map is {0: rows, 1:
                    // null, 2: rows}.
                    null
                }

                resources[packageIndex] = productItems
            }

            // postValue is used because this runs off the main thread.
            productListResource.postValue(resources)
        }
    }

    /**
     * Reads only the first package, which the caller has made the only one; returns null when it
     * has no products.
     */
    private fun buildProductItems(resp: GetCheckoutFakeResp): ArrayList<OrderProductItemInfo>? {
        val packageProducts = resp.data?.shippingPackagesList?.firstOrNull()
            ?.packageProductsList
        return if (packageProducts.isNullOrEmpty()) {
            null
        } else {
            val warnTipList = resp.data?.warnTipsList
            packageProducts.mapTo(arrayListOf()) {
                // Each product takes the first warn tip whose id is in its warnIdsList; with none,
                // the tip content and short tip become empty strings.
                val tips = warnTipList?.firstOrNull { warnTip ->
                    it.warnIdsList.contains(warnTip.id)
                }
                return@mapTo OrderProductItemInfo(it.productKey,
                    it.productId,
                    it.productName,
                    it.salePrice,
                    it.quantity, it.displaySkusList, it.imageUrl, it.adjustQuantity, false,
                    "",
                    tips?.content?:"",
                    tips?.shortTip?:"",
                    it.tagsList.any { tag->
                        tag?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.intro
                    }
                )
            }
        }
    }
}
