/*
 * Requests recently viewed products by posting a caller-supplied body, and turns the reply into a
 * NarrowSearchResult with unwanted products filtered out. get sets the parameters and body before
 * handing the request to HttpManager, and the reply is then read by parseSuccessResult.
 */
package com.zalleren.android.request

import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.util.AppUtil
import org.json.JSONObject

class RecentlyViewPostRequest(listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET, listener) {

    override fun getRequestMethod(): String {
        return "/boughttogethers/recentlyview/get"
    }

    override fun parseSuccessResult(o: Any?): Any? {
        try {
            val result = NarrowSearchResult()
            val data = o as JSONObject
            // A missing or empty "items" array yields null. A list whose products are all filtered
            // out by the nudity and stock checks still yields a result, with no items.
            val productsArray = data.optJSONArray("items") ?: return null
            val size = productsArray.length()
            if (size == 0) {
                return null
            }
            for (i in 0 until size) {
                val product = ProductInfo.parseItem(productsArray.optJSONObject(i))
                if (!AppUtil.isNudityProduct(product) && !AppUtil.isOutofStockOrSoldOut(product)) {
                    result.productItems.add(product)
                }
            }

            result.total = data.optString("total_results")

            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun get(viewItems: String?) {
        addUseShippingDecoupleParam()
        addBody(viewItems)
        HttpManager.getInstance().postWithBodyWithoutGson(this)
    }
}
