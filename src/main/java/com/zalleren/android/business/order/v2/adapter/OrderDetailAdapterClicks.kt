package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.velsatia.protoapi.order.OrderItem

/** OrderDetailAdapter.customerService until the screen sets it: does nothing. */
class CustomerServiceDefault : (Int, Long) -> Unit {
    override fun invoke(orderStatusId: Int, orderId: Long) {}
}

/** OrderDetailAdapter.onCheckRefundClick until the screen sets it: does nothing. */
class CheckRefundClickDefault : (String) -> Unit {
    override fun invoke(ticketId: String) {}
}

/** OrderDetailAdapter.onFillInfoClick until the screen sets it: does nothing. */
class FillInfoClickDefault : (String, Int) -> Unit {
    override fun invoke(orderId: String, requestId: Int) {}
}

/** OrderDetailAdapter.onFavoriteClick until the screen sets it: does nothing. */
class FavoriteClickDefault : (String, Boolean?, Int) -> Unit {
    override fun invoke(goodsId: String, isFavorited: Boolean?, position: Int) {}
}

/** OrderDetailAdapter.onFavoriteClick2 until the screen sets it: does nothing. */
class FavoriteClick2Default : (String, Boolean?, Int) -> Unit {
    override fun invoke(goodsId: String, isFavorited: Boolean?, position: Int) {}
}

/** OrderDetailAdapter.onAddCartClick until the screen sets it: does nothing. */
class AddCartClickDefault : (String, String) -> Unit {
    override fun invoke(pid: String, pos: String) {}
}

/** A product row's "next review" ask goes back to the adapter, which shows it when allowed. */
class ProductInfoTrackClick(private val adapter: OrderDetailAdapter) : (Context, ProductInfo, OrderItem) -> Unit {
    override fun invoke(context: Context, packageData: ProductInfo, orderItem: OrderItem) {
        adapter.showNextReview(context, packageData, orderItem)
    }
}

/** A product row's confirm/review click goes back to the adapter. */
class ProductInfoConfirmClick(private val adapter: OrderDetailAdapter) : (ProductInfo, OrderItem, Boolean) -> Unit {
    override fun invoke(packageData: ProductInfo, orderItem: OrderItem, showTag: Boolean) {
        adapter.orderConfirm(packageData, orderItem, showTag)
    }
}

/** A recommended product opens its detail page; products without an id are not clickable. */
class DoubleProductItemClick(
    private val holder: DoubleProductItemHolder,
    private val parent: ViewGroup
) : (SearchProductItemParams) -> Unit {
    override fun invoke(params: SearchProductItemParams) {
        if (TextUtils.isEmpty(params.productId)) return
        NativeJumper.jumpProductDetail(parent.context, params.productId ?: "")
        TrackHooker.traceRcmdParamWithEmptyId(holder.itemView.context)
    }
}

/**
 * The fast-cart click of a recommendation row: the clicked id is matched against the row's two
 * products to give its grid slot (index, index + 1); an id matching neither is ignored.
 */
class FastCartClickListener(
    private val product1Id: String,
    private val adapter: OrderDetailAdapter,
    private val indexPosition: Int,
    private val product2Id: String
) : (String) -> Unit {
    override fun invoke(pid: String) {
        when (pid) {
            product1Id -> adapter.onAddCartClick(pid, indexPosition.toString())
            product2Id -> adapter.onAddCartClick(pid, (indexPosition + 1).toString())
        }
    }
}

/** The "no more products" row under the recommendations. */
class RecommendBottomHolder(view: TextView) : RecyclerView.ViewHolder(view)
