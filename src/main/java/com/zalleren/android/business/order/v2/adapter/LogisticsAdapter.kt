/*
 * A RecyclerView adapter that shows one flat, mixed list: a tracking header, an optional
 * push-notification prompt, timeline nodes with an expand toggle, and a recommendation block made
 * of a title, two-product rows and a footer. Each row's orderItemType sets the view type.
 * onCreateViewHolder builds a matching holder, and onBindViewHolder casts to that holder and binds
 * it. The host must set mDataList, params, screenName and the callbacks before rows are bound. The
 * only state shared between rows is trackExpand: the expand row flips it, and every timeline node
 * reads it on its next bind.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderTrackExpandInfo
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.bean.TrackInfo
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.viewholder.ListTitleViewHolder
import com.zalleren.android.business.order.v2.viewholder.OpenPushRemindHolder
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.util.OpenPushRecordUtil

/**
 * The passed context is kept in contexts and used to inflate the timeline and expand rows and to
 * look up the expand label strings.
 */
class LogisticsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This callback is handed to every TrackInfoViewHolder on each bind, so changing it takes
     * effect on the next rebind of the header.
     */
    var showBottomDialogCall: ((ArrayList<String>, TrackInfoViewHolder.Action) -> Unit)? = null
    var contexts: Context = context
    /**
     * Row order here is the adapter position order. Rows are read by index in every bind, and the
     * push prompt's close listener removes from this list directly.
     */
    var mDataList: MutableList<OrderEntity> = mutableListOf()
    var screenName: String = ""
    /**
     * This callback receives the clicked product id and its zero-based slot in the recommendation
     * grid, as a string.
     */
    var onAddCartClick: (String, String) -> Unit = { _, _ -> }
    var params: LogisticsParams? = null
    /**
     * When true, every timeline node is shown even if its event says it is hidden. The expand row
     * sets it to the opposite of its checkbox state.
     */
    var trackExpand = false
    /** The feedback questionnaire link, set once the logistics info is shown (empty: none). */
    var questionnaire: String = ""


    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The view type is the enum's itemType, so onCreateViewHolder must compare against the same
     * values. Any value it does not list becomes a product-row holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].orderItemType.itemType
    }

    /**
     * Each branch casts the holder to the class created for that type. A row whose type changes
     * without a notify call would therefore meet a holder of the wrong class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mDataList[position].orderItemType) {
            OrderItemType.TRACK_INFO -> {
                val trackInfoViewHolder = holder as TrackInfoViewHolder
                trackInfoViewHolder.onBind((mDataList[position] as TrackInfo).data, params)
                trackInfoViewHolder.showBottomDialogCall = showBottomDialogCall
            }
            OrderItemType.OPEN_PUSH_REMIND -> {
                (holder as? OpenPushRemindHolder)?.run {
                    onBind(R.string.turn_on_notifications_to_keep_you_updated_on_package_deliveries, screenName)
                    // The listener captures the position from bind time. It removes that index
                    // from mDataList, animates the removal and stores a close record under the key
                    // "order".
                    onCloseListener = {
                        mDataList.removeAt(position)
                        notifyItemRemoved(position)
                        OpenPushRecordUtil.saveCloseRecord("order")
                    }
                }
            }
            OrderItemType.TRACK_ITEM -> {
                // This finds the index of the first LogisticsItem so that only that node draws its
                // top line. For example, with header, prompt, then nodes, index is 2; if there are
                // no nodes it stays -1.
                var index = -1
                for ((index1, item) in mDataList.withIndex()) {
                    if (item is LogisticsItem) {
                        index = index1
                        break
                    }
                }
                (holder as ViewHolderItem).onBind(mDataList[position] as LogisticsItem, index, trackExpand)

            }
            OrderItemType.RECOMM_TITLE -> {
                val recommTitleHolder = holder as ListTitleViewHolder
                recommTitleHolder.onBind((mDataList[position] as RecommTitle).title)
            }
            OrderItemType.RECOMM_BOTTOM -> {
                val tv = holder.itemView as TextView
                tv.text = tv.context.getString(R.string.No_more_products)
            }
            OrderItemType.TRACK_EXPAND -> {
                val holderExpand = holder as TrackExpandViewHolder
                holderExpand.bind(mDataList[position] as OrderTrackExpandInfo) {
                    // The lambda gets the checkbox's checked state, so checked means collapsed. A
                    // full rebind is used because every timeline node must re-read trackExpand.
                    trackExpand = !it
                    notifyDataSetChanged()
                }
            }

            else -> {
                (holder as? DoubleProductItemHolder)?.run {
                    val entity = mDataList[position] as RecommProduct
                    val products = entity.products
                    onBind(position, products, false)
                    var index = -1
                    // This finds the adapter index of the first product row, so tracking slots
                    // count from the start of the grid.
                    for ((index1, item) in mDataList.withIndex()) {
                        if (item.orderItemType == OrderItemType.RECOMM_PRODUCT) {
                            index = index1
                            break
                        }
                    }
                    // This is the row's offset within the product rows, and each row fills two
                    // grid slots. For example, with the first product row at index 10 and this
                    // holder at 12, posInList is 2, giving slots "4" and "5".
                    val posInList = absoluteAdapterPosition - index
                    // A negative offset, such as a holder above the first product row, returns
                    // before the track events and the add-cart handler are set for this bind.
                    if (posInList < 0) return@run
                    val posInListGridInterval = posInList * 2
                    // A missing first product yields an empty id, which is still passed to the
                    // track event.
                    val skuId1 = products.item1?.productId ?: ""
                    val trackEvent1 = ReportUtils.createTrackDetailEvent(
                        "$posInListGridInterval",
                        abtest = entity.trackId,
                        skuId1,
                        skuId1,
                    )
                    // skuId2 stays empty when the row has no second product.
                    var skuId2 = ""
                    products.item2?.productId?.let {
                        skuId2 = it
                    }
                    val trackEvent2 = ReportUtils.createTrackDetailEvent(
                        "${posInListGridInterval + 1}",
                        abtest = entity.trackId,
                        skuId2,
                        skuId2,
                    )
                    onBindTrackEvent(trackEvent1, trackEvent2)
                    // The clicked id is matched against the two ids in order. If both ids are
                    // equal, for example both empty, the first slot wins; an id matching neither
                    // does nothing.
                    onAddFastCartClick = {

                        when (it) {
                            skuId1 -> {
                                onAddCartClick(it, posInListGridInterval.toString())
                            }
                            skuId2 -> {
                                onAddCartClick(
                                    it,
                                    (posInListGridInterval + 1).toString()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == OrderItemType.OPEN_PUSH_REMIND.itemType) {
            return OpenPushRemindHolder(parent)
        } else if (viewType == OrderItemType.TRACK_INFO.itemType) {
            return TrackInfoViewHolder(parent)
        } else if (viewType == OrderItemType.TRACK_ITEM.itemType) {
            return ViewHolderItem(
                LayoutInflater.from(contexts).inflate(R.layout.item_timelins, parent, false)
            )
        } else if (viewType == OrderItemType.RECOMM_TITLE.itemType) {
            return ListTitleViewHolder(parent)
        } else if (viewType == OrderItemType.RECOMM_BOTTOM.itemType) {
            // The footer is built in code rather than inflated: full width, centered text, with
            // 12dp above and 30dp below.
            val tv = TextView(parent.context)
            tv.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.gravity = Gravity.CENTER
            // The params are reassigned after changing the margins so the view picks up the
            // updated layout params.
            tv.layoutParams = (tv.layoutParams as RecyclerView.LayoutParams).apply {
                topMargin = 12.getDp()
                bottomMargin = 30.getDp()
            }
            return object : RecyclerView.ViewHolder(tv) {}
        } else if (viewType == OrderItemType.TRACK_EXPAND.itemType) {
            return TrackExpandViewHolder(
                LayoutInflater.from(contexts).inflate(R.layout.item_track_expand, parent, false)
            )
        } else {
            val holder =
                DoubleProductItemHolder(DoubleProductItemLayout(parent)).apply {
                    showTopMargin()
                }
            // Clicks on a product with an empty or null id are ignored. Otherwise the app opens
            // that product's detail page and then calls the trace hook with the same context.
            holder.onItemClick {
                if (TextUtils.isEmpty(it.productId)) return@onItemClick
                NativeJumper.jumpProductDetail(
                    holder.itemView.context,
                    it.productId ?: ""
                )
                TrackHooker.traceRcmdParamWithEmptyId(holder.itemView.context)
            }
            return holder
        }
    }

    /**
     * The holder is inner so the click handler can reach the adapter's contexts for the label
     * strings.
     */
    inner class TrackExpandViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        private val checkboxExpand: AppCompatCheckBox = itemView.findViewById(R.id.checkboxExpand)

        fun bind(item: OrderTrackExpandInfo, click: (isChecked: Boolean) -> Unit) {
            val showExpandView = item.showExpandView
            // Hiding alone would still leave the row's space, so a hidden row also gets 0×0
            // params. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            itemView.visibility = if (showExpandView) View.VISIBLE else View.GONE
            itemView.layoutParams = if (showExpandView) {
                RecyclerView.LayoutParams(-1, -2)
            } else {
                RecyclerView.LayoutParams(0, 0)
            }

            // The listener is replaced on every bind, so it always calls the latest click lambda.
            checkboxExpand.setOnClickListener {
                checkboxClicked(this@TrackExpandViewHolder, this@LogisticsAdapter, click, it)
            }
        }

        private fun checkboxClicked(
            holder: TrackExpandViewHolder,
            adapter: LogisticsAdapter,
            click: (isChecked: Boolean) -> Unit,
            view: View
        ) {
            // The checkbox has already toggled when onClick runs. Checked shows the ViewAll label
            // and unchecked shows show_less, then the new state is passed to click.
            val isChecked = holder.checkboxExpand.isChecked
            val text =
                adapter.contexts.getString(if (isChecked) R.string.ViewAll else R.string.show_less)
            holder.checkboxExpand.text = text
            click(isChecked)
        }
    }

    /**
     * Binds one timeline node: its visibility, icon, title color, connector lines, and a nested
     * list of child events.
     */
    class ViewHolderItem(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * This title id comes from another package's R class, unlike the other ids here.
         */
        var title: TextView =
            itemView.findViewById(com.ador.android.R.id.tv_title) as TextView
        var icon: ImageView = itemView.findViewById(R.id.nodeIv)
        val rv: RecyclerView = itemView.findViewById(R.id.childEventRv)
        private val verticalLine: View = itemView.findViewById(R.id.vertical_line)
        val topLine: View = itemView.findViewById(R.id.topLine)

        fun onBind(item: LogisticsItem, indexOfFirst: Int, showExpand: Boolean) {
            val logisticsEvent = item.event

            // A null event or null show counts as visible, and showExpand forces it. For example,
            // show false with showExpand false gives GONE and 0×0 params.
            var show = logisticsEvent?.show ?: true
            if (showExpand) {
                show = true
            }
            itemView.visibility = if (show) View.VISIBLE else View.GONE
            itemView.layoutParams = if (show) {
                RecyclerView.LayoutParams(-1, -2)
            } else {
                RecyclerView.LayoutParams(0, 0)
            }
            // Only the first logistics node shows the top connector line
            val hideTopLine = !(indexOfFirst >= 0 && indexOfFirst == layoutPosition)

            if (hideTopLine) {
                topLine.visibility = View.GONE
            } else {
                topLine.visibility = View.VISIBLE
            }
            // The title is rendered as HTML, and a null event or title gives empty text.
            title.text = logisticsEvent?.title?.formatAsHtml() ?: ""
            // The icon is set first. For ADDRESS nodes that call also resets the title's typeface
            // and size before the colors below are applied.
            setIconByTypeAndStatus(this, logisticsEvent)
            // Status sets the title color and the connector: happened and happening use a solid
            // ffd87f line, while to-happen uses a dashed drawable. ADDRESS titles are always
            // color_333333. An unknown or null status changes neither, so a recycled holder keeps
            // its previous colors.
            when (logisticsEvent?.eventStatus) {
                EVENT_HAPPENED -> {
                    if (logisticsEvent.type == ADDRESS) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_333333
                            )
                        )
                    } else {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_66
                            )
                        )
                    }
                    verticalLine.setBackgroundColor(
                        ContextCompat.getColor(
                            title.context,
                            R.color.color_ffd87f
                        )
                    )
                }
                EVENT_TO_HAPPEN -> {
                    if (logisticsEvent.type == ADDRESS) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_333333
                            )
                        )
                    } else {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_999999
                            )
                        )
                    }
                    // The software layer is set only here and is never reset in the other
                    // branches, so it stays on a recycled holder.
                    verticalLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    verticalLine.setBackgroundResource(R.drawable.vertical_dash_line)
                }
                EVENT_HAPPENING -> {
                    if (logisticsEvent.type == ADDRESS) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_333333
                            )
                        )
                        verticalLine.setBackgroundColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_ffd87f
                            )
                        )
                    } else {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_222222
                            )
                        )
                        verticalLine.setBackgroundColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_ffd87f
                            )
                        )
                    }
                }
            }


            val childEvents = item.childEvents

            // The last node hides its connector. Any other node shows it only when it has no child
            // events.
            val defaultItem = item.lastItem
            if (defaultItem) {
                verticalLine.visibility = View.GONE
            } else {
                verticalLine.visibility =
                    (if (childEvents.isNullOrEmpty()) View.VISIBLE else View.GONE)
            }

            // A new child adapter and layout manager are created on every bind. Vertical scrolling
            // is disabled so the nested list does not scroll inside the outer list.
            val childEventAdapter =
                ChildEventAdapter(childEvents, item.lastItem, showExpand)
            val linearLayoutManager = object : LinearLayoutManager(view.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            rv.adapter = childEventAdapter
            rv.layoutManager = linearLayoutManager
        }

        /**
         * Picks the node icon by event type, then by status. The holder is passed in explicitly as
         * item.
         */
        private fun setIconByTypeAndStatus(
            item: ViewHolderItem,
            event: LogisticsItem.LogisticsEvent?
        ) {
            when (event?.type) {

                ORDER_PLACED -> {
                    when (event.eventStatus) {

                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_order_placed)

                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_default)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_order_placed)
                        }
                    }
                }

                PROCESSING -> {
                    when (event.eventStatus) {

                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_processing)

                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_processing)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_processing)
                        }
                    }
                }

                PACKAGING -> {
                    when (event.eventStatus) {
                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_packaging)

                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_default)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_packaging)
                        }
                    }
                }

                SHIPPED -> {
                    when (event.eventStatus) {
                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_shipped)

                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_shipped)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_shipped)
                        }

                    }
                }

                DELIVERED -> {
                    when (event.eventStatus) {
                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_default)

                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_shipped)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_delived)
                        }

                    }
                }

                // Only ADDRESS sets typeface and size; no other branch resets them, so a recycled
                // holder keeps these values for later types.
                ADDRESS -> {
                    item.title.typeface = Typeface.DEFAULT
                    item.title.textSize = 14f
                    when (event.eventStatus) {
                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_default)

                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_address)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_address)
                        }

                    }
                }

                else -> {
                    // This branch also covers a null event. In that case the status is null, no
                    // branch matches, and the icon is left as it was.
                    when (event?.eventStatus) {
                        EVENT_HAPPENED -> {
                            item.icon.setImageResource(R.drawable.order_ic_shallow_default)
                        }

                        EVENT_TO_HAPPEN -> {
                            item.icon.setImageResource(R.drawable.order_ic_grey_default)
                        }

                        EVENT_HAPPENING -> {
                            item.icon.setImageResource(R.drawable.order_ic_orange_default)
                        }
                    }
                }
            }
        }

        /**
         * The type codes are compared with event.type, and the Long status codes with eventStatus.
         * Type 100 marks address nodes, which get their own title styling.
         */
        companion object {
            const val ORDER_PLACED = 1
            const val PROCESSING = 2
            const val PACKAGING = 3
            const val SHIPPED = 4
            const val DELIVERED = 5
            const val ADDRESS = 100
            const val EVENT_HAPPENED = 1L
            const val EVENT_TO_HAPPEN = 2L
            const val EVENT_HAPPENING = 3L
        }


    }

}
