package com.zalleren.android.business.order.request

import com.google.gson.reflect.TypeToken
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

import org.json.JSONObject

/**
 * "You may also like" under the orders: products recommended for the products of the orders,
 * a page of OrderPresenter.ORDER_RECOMMEND_OFFSET_COUNT at a time.
 */
class RecommendationRequest constructor(listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_ORDER_RECOMMEND_GET, listener) {

    /**
     * productIds are the orders' product ids joined with commas; pageNo counts from 0.
     */
    fun get(productIds: String, pageNo: Int) {
        addRequiredParam("pids", productIds)
        addRequiredParam("pageNo", pageNo + 1)
        addRequiredParam("pageSize", OrderPresenter.ORDER_RECOMMEND_OFFSET_COUNT)
        addRequiredParam("catId", "0")
        HttpManager.getInstance().get(this)
    }

    /**
     * The recommended products; an answer without "items" gives an empty list.
     */
    override fun parseSuccessResult(result: Any?): Any {
        val items = (result as? JSONObject)?.optJSONArray("items") ?: return ArrayList<ProductItemEntity>()
        return GsonUtils.getGsonInstance().fromJson<ArrayList<ProductItemEntity>>(
            items.toString(), object : TypeToken<ArrayList<ProductItemEntity>>() {}.type
        )
    }

    override fun getRequestMethod(): String {
        return "/homepages/personalRecommend/items"
    }
}
