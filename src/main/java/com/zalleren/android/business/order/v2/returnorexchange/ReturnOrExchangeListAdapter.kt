/*
 * Builds every row in code: each holder is one vertical LinearLayout, cleared and refilled on each
 * bind according to the item's class. Progress rows and history rows nest a RecyclerView of
 * timeline nodes whose buttons report the request id to the screen's callbacks. Product rows offer
 * return and exchange, the footer reports its position, and ticket rows open the ticket page.
 * Clicks go through the companion helpers, which read the adapter's callbacks at click time, so
 * the setters also reach rows already shown.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.business.order.bean.BottomViewAll
import com.zalleren.android.business.order.bean.CurrentRequestTickets
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnHistory
import com.zalleren.android.business.order.bean.ReturnProgressTitle
import com.zalleren.android.business.order.bean.ReturnWithProgress
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.bean.ToReturnProduct
import com.zalleren.android.business.webview.TicketsWebViewActivity

/**
 * The return/exchange list of an order, by the rows' item types: 6 the progress title, 3 a
 * request in progress with its timeline, 4 the earlier requests, 2 a request's tickets, 5 the
 * "view all" footer and 1 the products a return or exchange can still be asked for.
 */
class ReturnOrExchangeListAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(0) {

    /**
     * Each starts at the default it is assigned here and is replaced by the matching setter.
     */
    private var onViewAllClick: (Int) -> Unit = OnViewAllClick
    private var onReturnClick: (ProductTicketEntity) -> Unit = OnReturnClick
    private var onExchangeClick: (ProductTicketEntity) -> Unit = OnExchangeClick
    private var onViewReturnInfo: (Int?) -> Unit = OnViewReturnInfo
    private var onFillReturnInfo: (Int?) -> Unit = OnFillReturnInfo
    private var showRefundMethod: (Int?) -> Unit = ShowRefundMethod

    fun setOnViewAllClick(click: (Int) -> Unit) {
        onViewAllClick = click
    }

    fun setOnReturnClick(click: (ProductTicketEntity) -> Unit) {
        onReturnClick = click
    }

    fun setOnExchangeClick(click: (ProductTicketEntity) -> Unit) {
        onExchangeClick = click
    }

    fun setOnViewReturnInfo(click: (Int?) -> Unit) {
        onViewReturnInfo = click
    }

    fun setOnFillReturnInfo(click: (Int?) -> Unit) {
        onFillReturnInfo = click
    }

    fun setShowRefundMethod(click: (Int?) -> Unit) {
        showRefundMethod = click
    }

    /**
     * The view type only separates recycling pools, because onCreateDefViewHolder builds the same
     * empty layout for every type.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding values are raw pixels, not dp.
            setPadding(36, 24, 36, 24)
        }
        // The adapter's layout id is 0, so the holder is made from this code-built view.
        return createBaseViewHolder(root)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val root = holder.itemView as LinearLayout
        // Holders are reused, so old children and the footer's click listener must be cleared
        // here, or rows would stack stale views and keep stray clicks.
        root.removeAllViews()
        root.setOnClickListener(null)
        when (item) {
            is ReturnProgressTitle -> root.addView(text(root, context.getString(R.string.ticket_return_progress)))
            is ReturnWithProgress -> addProgress(root, item.progressInfo)
            is ReturnHistory -> {
                root.addView(text(root, context.getString(R.string.History)))
                // Each earlier request adds its own title and timeline to this single row.
                item.histories.forEach { addProgress(root, it) }
            }
            is CurrentRequestTickets -> root.addView(text(root, "${context.getString(R.string.Tickets)} #${item.returningTickets.ticketId ?: ""}").apply {
                // A request without a ticket id shows an empty number after "#", and tapping it
                // does nothing.
                setOnClickListener { onTicketsClick(this@ReturnOrExchangeListAdapter, item, it) }
            })
            is BottomViewAll -> {
                root.addView(text(root, context.getString(R.string.ViewAll)).apply { gravity = Gravity.CENTER })
                // The footer's click sits on the whole row, not just its label.
                root.setOnClickListener { onHolderClick(this, holder, it) }
            }
            is ToReturnProduct -> item.products.forEach { product -> addProduct(root, product) }
        }
    }

    /** A request's title and its timeline; the timeline's buttons act on this request. */
    private fun addProgress(root: LinearLayout, progress: TicketListResponseEntity.ProgressTicketEntity) {
        root.addView(text(root, progress.progressTitle ?: ""))
        // Each timeline captures its own request id, so in the history row every node list reports
        // the request it belongs to.
        val requestId = progress.returnOrderId
        root.addView(RecyclerView(root.context).apply {
            layoutManager = LinearLayoutManager(root.context)
            adapter = ReturnTicketNodeAdapter().apply {
                onViewReturnInfoClick = { onViewReturnInfo(requestId) }
                onFillReturnInfoClick = { onFillReturnInfo(requestId) }
                onShowRefundMethod = { showRefundMethod(requestId) }
                setNewInstance(progress.progressNodes?.toMutableList())
            }
        })
    }

    /** A product that can still be returned or exchanged, with the two actions. */
    private fun addProduct(root: LinearLayout, product: ProductTicketEntity) {
        // Example: name "Dress", qty 2 and price "10" give "Dress  x2  10"; a missing name or
        // price shows empty and a missing qty shows 0.
        root.addView(text(root, "${product.productName ?: ""}  x${product.qty ?: 0}  ${product.price ?: ""}"))
        root.addView(LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Return goes through onProductClick to onReturnClick, and exchange goes through
            // onProductActionClick to onExchangeClick.
            addView(text(this, context.getString(R.string.ticket_return)).apply {
                setOnClickListener { onProductClick(this@ReturnOrExchangeListAdapter, product, it) }
            })
            addView(text(this, context.getString(R.string.ticket_exchange)).apply {
                setOnClickListener { onProductActionClick(this@ReturnOrExchangeListAdapter, product, it) }
            })
        })
    }

    /**
     * Every label shares this right and vertical padding, in pixels.
     */
    private fun text(parent: ViewGroup, text: CharSequence): TextView = TextView(parent.context).apply {
        this.text = text
        setPadding(0, 12, 24, 12)
    }

    companion object {
        /** The "view all" footer hands its position on, so the screen can swap in the products. */
        @JvmStatic
        fun onHolderClick(adapter: ReturnOrExchangeListAdapter, holder: BaseViewHolder, view: View) {
            // A holder that has been removed or is still pending has no position, and its click is
            // then ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) adapter.onViewAllClick(position)
        }

        /** A request's tickets open the ticket's page. */
        @JvmStatic
        fun onTicketsClick(adapter: ReturnOrExchangeListAdapter, tickets: CurrentRequestTickets, view: View) {
            // The page's url is TICKETS_DETAIL_PATH with the ticket id appended.
            val ticketId = tickets.returningTickets.ticketId ?: return
            view.context.startActivity(Intent(view.context, TicketsWebViewActivity::class.java).apply {
                putExtra("url", LitbApi.TICKETS_DETAIL_PATH + ticketId)
                putExtra("title", view.context.getString(R.string.MyTickets))
            })
        }

        /**
         * The tapped view is not used; only the entity is passed on.
         */
        @JvmStatic
        fun onProductClick(adapter: ReturnOrExchangeListAdapter, entity: ProductTicketEntity, view: View) {
            adapter.onReturnClick(entity)
        }

        @JvmStatic
        fun onProductActionClick(adapter: ReturnOrExchangeListAdapter, entity: ProductTicketEntity, view: View) {
            adapter.onExchangeClick(entity)
        }
    }
}
