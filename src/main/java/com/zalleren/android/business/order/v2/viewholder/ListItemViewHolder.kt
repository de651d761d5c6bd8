package com.zalleren.android.business.order.v2.viewholder

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.telnedor.litbcore.utils.setDrawableRight
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderActionRedirectType
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.countDownTime
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.zalleren.android.ui.view.timer.EzCountdownTimerView

import kotlin.math.abs
import kotlin.random.Random

class ListItemViewHolder(
    view: View,
    val refresh: () -> Unit,
    val customerService: (Int, Long) -> Unit,
    private val confirmPackageClick: (Long, PackageItem, ProductItem, Boolean) -> Unit,
    private var payWebClick:(Long, ActionContent, String) -> Unit
) : BaseViewHolder(view) {

    constructor(
        viewGroup: ViewGroup,
        refresh: () -> Unit,
        customerService: (Int, Long) -> Unit,
        confirmPackageClick: (Long, PackageItem, ProductItem, Boolean) -> Unit,
        payWebClick: (Long, ActionContent, String) -> Unit,
    ) : this(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_order, viewGroup, false
        ),
        refresh,
        customerService,
        confirmPackageClick,
        payWebClick
    )

    fun onBind(itemInfo: OrderItemInfo) {
        itemView.findViewById<TextView>(R.id.tv_order_title).text =
            "${itemView.context.getString(R.string.Order)} #"
        itemView.findViewById<TextView>(R.id.tv_order_no).text = itemInfo.orderNo
        // Total items is the sum of qty over every product of every package; a null package or
        // product list adds nothing.
        var count = 0
        itemInfo.packages?.forEach {
            it.pItem?.forEach {
                count += it.qty
            }
        }
        itemView.findViewById<TextView>(R.id.tv_item_count).text =
            String.format(
                itemView.context.getString(R.string.items_in_total),
                count.toString()
            )
        itemView.findViewById<TextView>(R.id.tv_amount).text = itemInfo.amount

        if (itemInfo.hasReply) {
            itemView.findViewById<TextView>(R.id.tv_reply).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_reply).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tv_reply).setOnClickListener {
            toTickets()
        }

        itemView.setOnClickListener {
            clickItem(this, itemInfo)
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvOrderDetail).run {
            visibility = View.VISIBLE
            // With enlarged fonts the detail label is blanked to save room; the view itself stays
            // visible.
            if (itemView.resources.configuration.fontScale > 1.0f) {
                text = ""
            } else {
                text =
                    itemView.context.resources.getString(R.string.order_action_view_detail)
            }
        }
        // Rows are reused, so earlier package views are removed before the packages of this order
        // are added.
        itemView.findViewById<LinearLayout>(R.id.ll_packages).removeAllViews()
        // Counts only packages whose status shows a package number. The "Package n:" prefix
        // appears only when there are two or more such packages; n is the position in the full
        // package list, so numbers can skip hidden ones.
        val showPkgCount =
            itemInfo.packages?.filter {
                showPackageNum(
                    OrderStatusEnum.values().findLast { value ->
                        value.status.equals(
                            it.status,
                            true
                        )
                    } ?: OrderStatusEnum.UNKNOWN
                )
            }?.size ?: 0
        itemInfo.packages?.forEachIndexed { index, packageItem ->
            val pView = LayoutInflater.from(itemView.context).inflate(
                R.layout.item_order_item, null, false
            )
            val statusEnum =
                OrderStatusEnum.values().findLast { value ->
                    value.status.equals(
                        packageItem.status,
                        true
                    )
                } ?: OrderStatusEnum.UNKNOWN
            val statusDesc =
                if (showPackageNum(statusEnum) && showPkgCount > 1) "${
                    itemView.context.getString(
                        R.string.Package
                    )
                } ${index + 1}: ${packageItem.statusDesc}" else packageItem.statusDesc
            pView.findViewById<AppCompatTextView>(R.id.tv_status).text =
                statusDesc
            pView.findViewById<AppCompatTextView>(R.id.tv_status)
                .setDrawableLeft(statusEnum.icon)

            pView.findViewById<AppCompatTextView>(R.id.tvEtaTime).run {
                text = packageItem.etaTime
                visibility = if (TextUtils.isEmpty(packageItem.etaTime)) View.GONE else View.VISIBLE
            }

            if (equalsStatus(
                    OrderStatusEnum.CANCELED,
                    packageItem.statusCode
                )
            ) {
                pView.findViewById<AppCompatTextView>(R.id.tv_status)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_666666
                        )
                    )
            } else {
                pView.findViewById<AppCompatTextView>(R.id.tv_status)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_333333
                        )
                    )
            }
            val rvProduct = pView.findViewById<RecyclerView>(R.id.rvProduct)
            val adapter = OrderItemProductAdapter()

            // A tap on the product list (little horizontal movement) opens the order detail
            var downX  = 0f
            rvProduct.setOnTouchListener { _, motionEvent ->
                when(motionEvent.action){
                    MotionEvent.ACTION_DOWN -> downX = motionEvent.x
                    MotionEvent.ACTION_UP ->{
                        // Six pixels of horizontal travel between down and up counts as a tap; a
                        // larger drag is treated as a scroll of the product row and does not open
                        // the order detail.
                        if (abs(downX - motionEvent.x) < 6f) {
                            clickItem(this@ListItemViewHolder,itemInfo)
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and flings while the tap is detected here.
                return@setOnTouchListener false
            }
            adapter.setNewInstance(packageItem.pItem?.toMutableList())
            rvProduct.adapter = adapter
            // Button rows are cleared for the same reason before the actions are added.
            pView.findViewById<LinearLayout>(R.id.ll_buttons).removeAllViews()
            // Pay and offline-pay actions get the count-down button; every other action goes
            // through addActionButton.
            packageItem.actionList?.forEach { action ->
                if (action.actionCode == PackageStatusType.TO_PAY.type || action.actionCode == PackageStatusType.OfflinePayments.type) {
                    createUnpaidView(packageItem.cutDown, itemInfo, pView, action)
                } else {
                    addActionButton(pView.findViewById(R.id.ll_buttons),itemInfo,action,packageItem)
                }
            }
            itemView.findViewById<LinearLayout>(R.id.ll_packages).addView(pView)
        }
    }

    /**
     * Styles are applied in order and the last matching rule wins. Every button starts with the
     * normal style, SHIPPED review and RECEIVED review may add the points tip, and an action code
     * with no click branch still adds a button that does nothing.
     */
    private fun addActionButton(
        parentGroup: LinearLayout,
        itemInfo: OrderItemInfo,
        action: ActionContent,
        item: PackageItem
    ) {
        fun TextView.showStyle(pair: Pair<Drawable?,Int>){
            background = pair.first
            setTextColor(pair.second)
        }
        val vButton = LayoutInflater.from(itemView.context).inflate(R.layout.btn_with_cutdown, null, false) as FrameLayout
        val tButton = vButton.findViewById<TextView>(R.id.tv_btn)
        tButton.text = action.actionDesc

        // The points tip is inflated every time but only attached for a Review action on a SHIPPED
        // or RECEIVED package with maxPoints above zero.
        val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_order_package_points, null, false) as LinearLayout
        val tvPoint  = view.findViewById<TextView>(R.id.tvPoints)
        // The {{x}} placeholder in the string is replaced by the package maxPoints.
        tvPoint.text =  tvPoint.context.resources.getString(R.string.get_points).replace("{{x}}","${item.maxPoints}")

        val ivClose = view.findViewById<ImageView>(R.id.ivClosePoints)
        ivClose.setOnClickListener {
            view.visibility = View.GONE
        }

        val normalStyle = Pair(ContextCompat.getDrawable(itemView.context,R.drawable.shape_normal_btn_bg),ContextCompat.getColor(itemView.context,R.color.color_333333))
        val specStyle = Pair(ContextCompat.getDrawable(itemView.context,R.drawable.shape_active_btn_bg),ContextCompat.getColor(itemView.context,R.color.colorPrimary))
        tButton.showStyle(normalStyle)


        // Style matching here ignores case, but the click branches below compare action codes
        // exactly, so a code differing only in case is styled yet gets no listener.
        if (action.actionCode.equals(PackageStatusType.ViewTrack.type,true)){
            tButton.showStyle(normalStyle)
        }

        if (action.actionCode.equals(PackageStatusType.ViewDetailWithPackage.type,true)){
           if (equalsStatus(OrderStatusEnum.PAYMENT_COMFIRMED, item.statusCode)
               || equalsStatus(OrderStatusEnum.TRANSFERRING,item.statusCode)
               || equalsStatus(OrderStatusEnum.RECEIVED,item.statusCode)
               || equalsStatus(OrderStatusEnum.WH_RECEIVED,item.statusCode)){
               tButton.showStyle(normalStyle)
           }
        }

        if (equalsStatus(OrderStatusEnum.SHIPPED, item.statusCode)){
            if (action.actionCode.equals(PackageStatusType.Review.type,true) ){
                tButton.showStyle(normalStyle)
                if (item.maxPoints > 0){
                    vButton.addView(view)
                    view.run {
                        // The tip's layoutParams are FrameLayout params only because addView into
                        // the FrameLayout has just assigned them, so this must follow addView.
                        val newLp = layoutParams as FrameLayout.LayoutParams
                        newLp.setMargins(0,getDp(34),0,0)
                        newLp.gravity = Gravity.CENTER_HORIZONTAL
                        layoutParams = newLp
                    }
                }
            }else if (action.actionCode.equals(PackageStatusType.ViewTrack.type,true)){
                tButton.showStyle(specStyle)
            }
        }


        if (equalsStatus(OrderStatusEnum.DELIVERED, item.statusCode)){
            if (action.actionCode.equals(PackageStatusType.ViewTrack.type,true)){
                tButton.showStyle(normalStyle)
            }else if (action.actionCode.equals(PackageStatusType.ConfirmDelivery.type,true)){
                tButton.showStyle(specStyle)
            }
        }

        if (equalsStatus(OrderStatusEnum.RECEIVED, item.statusCode)
            && action.actionCode.equals(PackageStatusType.Review.type,true) ) {
            tButton.showStyle(specStyle)
            if (item.maxPoints > 0){
                vButton.addView(view)
                view.run {
                    val newLp = layoutParams as FrameLayout.LayoutParams
                    newLp.setMargins(0,getDp(34),0,0)
                    newLp.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = newLp
                }
            }
        }



        // The button is added before listeners are set; addButton needs it attached so its
        // LinearLayout params exist.
        addButton(parentGroup,vButton)
        when(action.actionCode){
            PackageStatusType.ViewDetailWithPackage.type -> tButton.setOnClickListener { clickedView ->
                LogisticsActivity.openActivity(clickedView.context,
                    LogisticsParams(itemInfo.orderStatusId,itemInfo.orderID,item.packageNo,packagePayAmount = item.packagePayAmount,isNewTrack = false)
                )
                OrderTrackHelper.orderList.clickViewTrackDetail()
            }
            PackageStatusType.ViewTrack.type -> tButton.setOnClickListener { clickedView ->
                if (itemInfo.isNewTrack) {
                    LogisticsActivity.openActivity(clickedView.context,
                        LogisticsParams(itemInfo.orderStatusId,itemInfo.orderID,item.packageNo,packagePayAmount = item.packagePayAmount,isNewTrack = true)
                    )
                } else {
                    val orderPackage = OrderPackage().apply {
                        order_id = itemInfo.orderID.toString()
                        package_id = item.packageNo
                        shipped_package_info = ShippedPackageInfo().apply {
                            tracking_number = item.trackNo
                        }
                    }
                    TrackUrlManager().startTrackActivity(itemView.context, orderPackage)
                }
                OrderTrackHelper.orderList.clickTrack()
            }
            PackageStatusType.Review.type -> tButton.setOnThrottleClickListener{
                // Review and confirm delivery act on the first product of the package; with no
                // products the tap does nothing.
                if (!item.pItem.isNullOrEmpty()) {
                    OrderTrackHelper.orderList.clickReview()
                    confirmPackageClick(
                        itemInfo.orderID,
                        item,
                        item.pItem[0],
                        false
                    )
                }
            }
            PackageStatusType.CustomerService.type -> tButton.setOnClickListener {
                customerService(itemInfo.orderStatusId, itemInfo.orderID)
            }
            PackageStatusType.ConfirmDelivery.type -> tButton.setOnClickListener {
                if (!item.pItem.isNullOrEmpty()) {
                    OrderTrackHelper.orderList.clickListConfirmDelivery()
                    confirmPackageClick(
                        itemInfo.orderID,
                        item,
                        item.pItem[0],
                        true
                    )
                }
            }
        }

    }


    /**
     * The view must be added first so that its layoutParams are LinearLayout params before the
     * 12dp start margin is set. The row is shown once any button is added.
     */
    private fun addButton(parentGroup: LinearLayout, button: View) {
        parentGroup.addView(button)
        val lp = (button.layoutParams as LinearLayout.LayoutParams)
        lp.marginStart = getDp(12)
        button.layoutParams = lp
        parentGroup.visibility = View.VISIBLE
    }

    /**
     * Buttons are at least 96dp wide, fill the row height and have 12dp side padding.
     */
    fun createBtn(): TextView {
        val textView = TextView(itemView.context)
        textView.setPadding(
            getDp(12),
            0,
            getDp(12),
            0
        )
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.minWidth = getDp(96)
        textView.gravity = Gravity.CENTER
        textView.textSize = 14f
        return textView
    }

    private fun createActiveBtn(txt: String, tvBtn: TextView): TextView {
        tvBtn.text = txt
        tvBtn.background = ContextCompat.getDrawable(
            itemView.context, R.drawable.shape_active_btn_bg
        )
        tvBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.cor_red))
        return tvBtn
    }

    private fun createNormalBtn(txt: String, tvBtn: TextView): TextView {
        tvBtn.text = txt
        tvBtn.background = ContextCompat.getDrawable(
            itemView.context, R.drawable.shape_normal_btn_bg
        )
        tvBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
        return tvBtn
    }

    // Adds one button per action of the package to the button row of pView
    private fun createOldButton(
        item: PackageItem,
        it: OrderItemInfo,
        pView: View,
        itemInfo: OrderItemInfo,
        pItem: List<ProductItem>?
    ) {
        item.actionList?.forEach { action ->
            when (action.actionCode) {
                PackageStatusType.TO_PAY.type, PackageStatusType.OfflinePayments.type -> {
                    createUnpaidView(item.cutDown, it, pView, action)
                }

                PackageStatusType.ViewDetailWithPackage.type -> {
                    val tvAction = createNormalBtn(action.actionDesc, createBtn())
                    tvAction.setOnClickListener { view ->
                        LogisticsActivity.openActivity(view.context,
                            LogisticsParams(itemInfo.orderStatusId,itemInfo.orderID,item.packageNo,packagePayAmount = item.packagePayAmount,isNewTrack = false,isHistoryOrder = itemInfo.isHistory)
                        )
                        OrderTrackHelper.orderList.clickViewTrackDetail()
                    }
                    addButton(pView.findViewById(R.id.ll_buttons), tvAction)
                }

                PackageStatusType.ViewTrack.type -> {
                    val tvAction = if (equalsStatus(OrderStatusEnum.DELIVERED, item.statusCode)) {
                        createNormalBtn(action.actionDesc, createBtn())
                    } else {
                        createActiveBtn(action.actionDesc, createBtn())
                    }
                    tvAction.setOnClickListener { view ->
                        if (it.isNewTrack) {
                            LogisticsActivity.openActivity(view.context,
                                LogisticsParams(itemInfo.orderStatusId,itemInfo.orderID,item.packageNo,packagePayAmount = item.packagePayAmount,isNewTrack = true,isHistoryOrder = itemInfo.isHistory)
                            )
                        } else {
                            val orderPackage = OrderPackage().apply {
                                order_id = it.orderID.toString()
                                package_id = item.packageNo
                                shipped_package_info = ShippedPackageInfo().apply {
                                    tracking_number = item.trackNo
                                }
                            }
                            TrackUrlManager().startTrackActivity(itemView.context, orderPackage)
                        }
                        OrderTrackHelper.orderList.clickTrack()
                    }
                    addButton(pView.findViewById(R.id.ll_buttons), tvAction)
                }

                PackageStatusType.Review.type -> {
                    val reviewBtn = LayoutInflater.from(itemView.context).inflate(
                        R.layout.btn_with_cutdown,
                        null,
                        false
                    ) as FrameLayout
                    createActiveBtn(
                        action.actionDesc,
                        reviewBtn.findViewById(R.id.tv_btn)
                    ).setOnThrottleClickListener { _ ->
                        if (!item.pItem.isNullOrEmpty()) {
                            OrderTrackHelper.orderList.clickListConfirmDelivery()
                            OrderTrackHelper.orderList.clickReview()
                            confirmPackageClick(
                                it.orderID,
                                item,
                                pItem!![0],
                                false
                            )
                        }
                    }
                    pView.findViewById<LinearLayout>(R.id.ll_buttons).addView(reviewBtn)
                    val lp = (reviewBtn.layoutParams as LinearLayout.LayoutParams)
                    lp.marginStart = getDp(12)
                    reviewBtn.layoutParams = lp
                    pView.findViewById<LinearLayout>(R.id.ll_buttons).visibility = View.VISIBLE
                }

                PackageStatusType.CustomerService.type -> {
                    val tvAction = createNormalBtn(action.actionDesc, createBtn())
                    tvAction.setOnClickListener { _ ->
                        customerService(it.orderStatusId, it.orderID)
                    }
                    addButton(pView.findViewById(R.id.ll_buttons), tvAction)
                }

                PackageStatusType.ConfirmDelivery.type -> {
                    val tvAction = createActiveBtn(action.actionDesc, createBtn())
                    tvAction.setOnClickListener { _ ->
                        if (!item.pItem.isNullOrEmpty()) {
                            OrderTrackHelper.orderList.clickListConfirmDelivery()
                            confirmPackageClick(
                                it.orderID,
                                item,
                                pItem!![0],
                                true
                            )
                        }
                    }
                    addButton(pView.findViewById(R.id.ll_buttons), tvAction)
                }
            }
        }
    }

    fun createUnpaidView(
        cutDown: Long,
        itemInfo: OrderItemInfo,
        pView: View,
        action: ActionContent
    ) {
        val f = LayoutInflater.from(itemView.context).inflate(
            R.layout.btn_with_cutdown, null, false
        ) as FrameLayout

        val btn = f.findViewById<TextView>(R.id.tv_btn)
        btn.text = action.actionDesc
        val cutDownView = LayoutInflater.from(itemView.context).inflate(
            R.layout.view_cutdown_pop,
            null, false
        ) as LinearLayout
        f.addView(cutDownView)
        // The pair holds the order's startTime minus tempEndToTime, then the package cutDown
        // paired with the flash timeToCancel; countDownTime turns these into a label and a
        // remaining time.
        val pair = Pair(
            itemInfo.getStartTime() - itemInfo.tempEndToTime,
            (cutDown to itemInfo.flashInfo.timeToCancel)
        )
        val countDown = pair.countDownTime(itemView.context, false)
        // A remaining time of zero or less hides the count-down pop entirely and starts no timer.
        if (countDown.second <= 0) {
            cutDownView.visibility = View.GONE
        } else {
            cutDownView.visibility = View.VISIBLE
            val tvLeftTime = cutDownView.findViewById<TextView>(R.id.tvLeftTime)
            tvLeftTime.setDrawableRight(R.drawable.list_ic_time)
            tvLeftTime.text = countDown.first
            val timerView =  cutDownView.findViewById<EzCountdownTimerView>(R.id.itemCountDownView)
            timerView.visibility = View.VISIBLE
            // When the timer ends, the count-down row is hidden and refresh runs so the list can
            // reload the order.
            timerView.start(countDown.second, {
                cutDownView.findViewById<LinearLayout>(R.id.itemLlCountDown).visibility = View.GONE
                refresh()
            })
        }
        // TO_PAY always opens payment directly; any other action code here (offline payment)
        // routes by redirectType, and an unknown redirectType only records the list click.
        if (action.actionCode == PackageStatusType.TO_PAY.type){
            btn.setOnClickListener {
                PaymentActivity.openPaymentActivity(itemView.context, itemInfo.orderID)
                OrderTrackHelper.orderList.clickToPay()
            }
        }else{
            btn.setOnClickListener {
                when(action.redirectType) {
                    OrderActionRedirectType.PAY_RESULT.redirectType -> {
                        PayResultActivity.openActivity(
                            itemView.context, itemInfo.orderID, "",
                            Random.nextInt(1000, 9999)
                        )
                    }

                    OrderActionRedirectType.PAY_WEB.redirectType -> {
                        payWebClick(itemInfo.orderID, action,action.link)
                        OrderTrackHelper.orderDetail.clickOfflineInfo()
                    }

                    OrderActionRedirectType.PAYMENT.redirectType -> {
                        // refresh runs before the payment screen opens, so the list is reloaded in
                        // the background.
                        refresh()
                        PaymentActivity.openPaymentActivity(itemView.context, itemInfo.orderID)
                        OrderTrackHelper.orderDetail.clickToPay()
                    }
                }
                OrderTrackHelper.orderList.clickOfflineInfo()
            }
        }

        pView.findViewById<LinearLayout>(R.id.ll_buttons).addView(f)
        val lp = (f.layoutParams as LinearLayout.LayoutParams)
        lp.marginStart = getDp(12)
        f.layoutParams = lp
        pView.findViewById<LinearLayout>(R.id.ll_buttons).visibility = View.VISIBLE

        // Once laid out, align the count-down pop with the right edge of the button
        pView.post {
            // Widths are only known after layout, hence the post. The pop's start margin is the
            // button width minus the pop width plus 14dp, so a 120px button and an 80px pop give
            // 40px + 14dp.
            val right = btn.width - (f.findViewById<LinearLayout>(R.id.ll_down_pop).width)
            // A fresh LayoutParams replaces whatever the inflated layout set, so height, top
            // margin and start margin must all be given here.
            val popLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, getDp(40))
            popLp.marginStart = getDp(14) + right
            popLp.topMargin = getDp(30)
            f.findViewById<LinearLayout>(R.id.ll_down_pop).layoutParams = popLp
        }
    }

    inner class OrderItemProductAdapter() : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_circle_image){
        override fun convert(holder: BaseViewHolder, item: ProductItem) {
            holder.getView<ImageView>(R.id.imageView).loadBitmap(
                item.img,
                EImagePlaceholder.BOX_LOGO_PH
            )
        }
    }


    fun toTickets() {
        val intent = Intent(itemView.context, TicketsWebViewActivity::class.java)
        // The tickets screen reads the url and title extras under these exact keys.
        intent.putExtra("url", LitbApi.TICKETS_DETAIL_PATH)
        intent.putExtra("title", itemView.context.getString(R.string.MyTickets))
        itemView.context.startActivity(intent)
    }

    companion object{
        @Suppress("DuplicatedCode")
        private fun clickItem(self: ListItemViewHolder, itemInfo: OrderItemInfo) {
            OrderTrackHelper.orderList.clickViewDetail()
            OrderDetailActivityV2.openActivity(
                self.itemView.context,
                OrderDetailActivityV2.OrderDetailParams(
                    itemInfo.orderID,
                    if (itemInfo.isHistory) 2 else 1
                )
            )
            // Runs after the detail screen is started, on this row's view.
            TrackHooker.traceRootParam(self.itemView)
        }
    }

}
