/*
 * Loads pages of flash-deal products and toggles per-product reminders, and publishes each result
 * through its own LiveData for the UI to observe. Each fetch builds a request with an anonymous
 * listener. The success callback unwraps the reply, and the tagged failure callback posts null, so
 * observers must treat null as a failed or unusable result.
 */
package com.zalleren.android.business.flash.alias.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.flash.alias.model.FlashRemindInfo
import com.zalleren.android.business.flash.service.HomeFlashDealListRequest
import com.zalleren.android.business.flash.service.HomeFlashDealRemindRequest
import com.zalleren.android.entity.flash.FlashDealProductEntity
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.FlashProductParam
import com.zalleren.android.entity.flash.FlashRemindProductParams
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

class FlashProductViewModel : ViewModel() {

    /**
     * Created on first access; postValue lets the request callbacks publish from any thread, and
     * delivery to observers happens on the main thread.
     */
    val productListResource by lazy {
        MutableLiveData<List<MultiItemEntity>>()
    }

    val remindStatusResource by lazy {
        MutableLiveData<FlashRemindInfo>()
    }

    /**
     * Does nothing when flashId or categoryId is null, so in that case no value is posted at all;
     * pages are fixed at 20 items, and pageIndex defaults to 0.
     */
    fun fetchProductList(
        flashId: String?, categoryId: String?,
        pageIndex: Int = 0, productIdsList: String?
    ) {
        if (flashId != null && categoryId != null) {
            HomeFlashDealListRequest(object : RequestResultListener {
                // This overload only delegates to the default and posts nothing, unlike the tagged
                // failure callback below.
                override fun onFailure(error: LitbError?) {
                    super.onFailure(error)
                }

                override fun onSuccess(tag: RequestType?, obj: Any?) {
                    // A reply of any other type is posted as null, just like a failure.
                    val data = if (obj is FlashDealProductEntity) {
                        obj.info
                    } else null
                    productListResource.postValue(data)
                }

                override fun onFailure(tag: RequestType?, error: Any?) {
                    super.onFailure(tag, error)
                    productListResource.postValue(null)
                }

            }).get(
                FlashProductParam(
                    flashId = flashId,
                    cid = categoryId,
                    pageIndex = pageIndex,
                    pageSize = 20,
                    productIdList = productIdsList
                )
            )
        }
    }

    /**
     * Asks for the opposite of the item's current remindStatus, so true becomes a cancel request
     * and false a new reminder; a missing big image URL is sent as an empty string.
     */
    fun fetchRemind(param: FlashDealProductInfoItem) {
        val params = FlashRemindProductParams(
            flashId = param.flashId.toString(),
            productsId = param.productId.toString(),
            imageUrl = param.imageUrlDto?.bigImageUrl ?: "",
            status = !param.remindStatus
        )
        HomeFlashDealRemindRequest(object : RequestResultListener {
            override fun onFailure(error: LitbError?) {
                super.onFailure(error)
            }

            override fun onSuccess(tag: RequestType?, obj: Any?) {
                // A Boolean reply is wrapped with the product id and the flash id, which is empty
                // when null; any other reply posts null.
                remindStatusResource.postValue(
                    if (obj is Boolean) {
                        FlashRemindInfo(param.productId, param.flashId ?: "", obj)
                    } else null)
            }

            override fun onFailure(tag: RequestType?, error: Any?) {
                super.onFailure(tag, error)
                remindStatusResource.postValue(null)
            }

        }).get(params)
    }
}
