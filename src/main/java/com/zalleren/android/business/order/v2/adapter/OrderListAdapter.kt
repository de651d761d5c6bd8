/*
 * Shows one row per OrderEntity and picks the row's holder from the entity's orderItemType, so
 * each entity class must match its type or the casts at bind time fail. The refresh, customer
 * service, package confirm and pay callbacks are handed to each order holder when it is created,
 * so their setters must run before rows are built. The continue-shopping, screen name and fast-add
 * values are read at bind or click time instead. setNewInstance replaces the whole list and
 * addData appends a page; the push reminder row can remove itself, and recommendation rows report
 * grid slots for add-to-cart.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.BannerInfo
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.v2.viewholder.ListBannerViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListEmptyViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListTicketsViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListTitleViewHolder
import com.zalleren.android.business.order.v2.viewholder.OpenPushRemindHolder
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.util.OpenPushRecordUtil

/**
 * Order list rows: orders, the empty placeholder, banner, tickets tip, push reminder and the
 * two-column recommendations after the orders. Each OrderEntity's OrderItemType is its view type.
 */
class OrderListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable: any change made to it directly needs a matching notify call, or the
     * RecyclerView's view of the rows goes stale.
     */
    var dataList: MutableList<OrderEntity> = mutableListOf()

    private var screenName = ""
    private var continueShoppingClick: () -> Unit = {}
    /**
     * This and the next three are captured by ListItemViewHolder's constructor, so setting them
     * later only reaches holders created afterwards.
     */
    private var refreshCallback: () -> Unit = {}
    private var customerService: (Int, Long) -> Unit = { _, _ -> }
    private var confirmPackageClick: (Long, PackageItem, ProductItem, Boolean) -> Unit = { _, _, _, _ -> }
    private var payWebClick: (Long, ActionContent, String) -> Unit = { _, _, _ -> }
    private var fastAddCartClick: (String, String) -> Unit = { _, _ -> }

    /**
     * Product ids of every order in the list, each followed by a comma (as BottomInfo.getPIds),
     * sent to the recommendations.
     */
    val pids: String
        get() {
            // Rows that are not OrderItemInfo are skipped, as are null packages or pItem lists;
            // orders with pids 11 and 12 then 13 give "11,12,13,", and no orders give an empty
            // string.
            val builder = StringBuilder()
            dataList.filterIsInstance<OrderItemInfo>().forEach { order ->
                order.packages?.forEach { pkg -> pkg.pItem?.forEach { builder.append(it.pid).append(",") } }
            }
            return builder.toString()
        }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    fun setOnContinueShoppingClick(click: () -> Unit) {
        continueShoppingClick = click
    }

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    fun setCustomerService(callback: (Int, Long) -> Unit) {
        customerService = callback
    }

    fun setConfirmPackageClick(click: (Long, PackageItem, ProductItem, Boolean) -> Unit) {
        confirmPackageClick = click
    }

    fun setPayWebClick(click: (Long, ActionContent, String) -> Unit) {
        payWebClick = click
    }

    fun setOnFastAddCartClick(click: (String, String) -> Unit) {
        fastAddCartClick = click
    }

    fun setNewInstance(data: List<OrderEntity>?) {
        // A null list shows no rows; the copy keeps later edits to the caller's list out of this
        // adapter.
        dataList = data?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun addData(data: List<OrderEntity>) {
        if (data.isEmpty()) return
        dataList.addAll(data)
        // The new rows start where the old list ended: 5 rows plus 3 new gives size 8, so the
        // insert starts at 8 - 3 = 5 with count 3.
        notifyItemRangeInserted(dataList.size - data.size, data.size)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = dataList[position].orderItemType.itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderItemType.ITEM.itemType -> ListItemViewHolder(
                parent, refreshCallback, customerService, confirmPackageClick, payWebClick
            )
            OrderItemType.EMPTY.itemType -> ListEmptyViewHolder(parent)
            // The banner holder gets a bare View rather than an inflated layout.
            OrderItemType.BANNER.itemType -> ListBannerViewHolder(View(parent.context))
            OrderItemType.TICKETS.itemType -> ListTicketsViewHolder(parent)
            OrderItemType.OPEN_PUSH_REMIND.itemType -> OpenPushRemindHolder(parent)
            OrderItemType.RECOMM_TITLE.itemType -> ListTitleViewHolder(parent)
            OrderItemType.RECOMM_BOTTOM.itemType -> {
                // The bottom row is a plain centered TextView wrapped in an anonymous holder; its
                // text is set at bind time.
                val tv = TextView(parent.context)
                tv.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 12.getDp()
                    bottomMargin = 30.getDp()
                }
                tv.gravity = Gravity.CENTER
                object : RecyclerView.ViewHolder(tv) {}
            }
            else -> {
                // Every view type not listed above gets the two-column product holder.
                val holder = DoubleProductItemHolder(DoubleProductItemLayout(parent)).apply {
                    showTopMargin()
                }
                holder.onItemClick {
                    // A product without an id does not open a detail page.
                    if (TextUtils.isEmpty(it.productId)) return@onItemClick
                    NativeJumper.jumpProductDetail(holder.itemView.context, it.productId ?: "")
                }
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (item.orderItemType) {
            // The casts here require each type's entity class to match (ITEM must be
            // OrderItemInfo, RECOMM_TITLE a RecommTitle); a mismatch throws.
            OrderItemType.ITEM -> (holder as ListItemViewHolder).onBind(item as OrderItemInfo)
            OrderItemType.EMPTY -> (holder as ListEmptyViewHolder).onBind(continueShoppingClick)
            OrderItemType.BANNER -> (holder as ListBannerViewHolder).onBind(item as? BannerInfo)
            OrderItemType.TICKETS -> (holder as ListTicketsViewHolder).onBind(context.getString(R.string.MyTickets))
            OrderItemType.OPEN_PUSH_REMIND -> (holder as? OpenPushRemindHolder)?.run {
                onBind(R.string.turn_on_notifications_to_keep_you_updated_on_the_order_status, screenName)
                onCloseListener = {
                    val index = dataList.indexOf(item)
                    if (index >= 0) {
                        dataList.removeAt(index)
                        notifyItemRemoved(index)
                        OpenPushRecordUtil.saveCloseRecord("order")
                    }
                }
            }
            OrderItemType.RECOMM_TITLE -> (holder as ListTitleViewHolder).onBind((item as RecommTitle).title)
            OrderItemType.RECOMM_BOTTOM -> (holder.itemView as TextView).text =
                holder.itemView.context.getString(R.string.No_more_products)
            else -> (holder as? DoubleProductItemHolder)?.run {
                val products = (item as RecommProduct).products
                onBind(position, products, false)
                // Each grid row holds two products: row n of the block reports slots 2n and 2n+1.
                val first = dataList.indexOfFirst { it.orderItemType == OrderItemType.RECOMM_PRODUCT }
                // Example: first recommendation row at 10 and this row at 12 gives posInGrid 2, so
                // its products report slots 4 and 5; a negative difference skips setting the
                // handler.
                val posInGrid = (absoluteAdapterPosition - first).takeIf { it >= 0 } ?: return@run
                val skuId1 = products.item1?.productId ?: ""
                val skuId2 = products.item2?.productId ?: ""
                onAddFastCartClick = { pid ->
                    when (pid) {
                        // A pid matching neither product calls nothing; if both ids are empty, the
                        // first branch wins.
                        skuId1 -> fastAddCartClick(pid, (posInGrid * 2).toString())
                        skuId2 -> fastAddCartClick(pid, (posInGrid * 2 + 1).toString())
                    }
                }
            }
        }
    }
}
