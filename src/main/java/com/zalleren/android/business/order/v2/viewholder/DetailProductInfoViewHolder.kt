/*
 * Binds one package's ProductInfo into a RecyclerView row: a status line, an ETA line, a
 * cash-on-delivery amount, one inflated row per product and a Flexbox row of action buttons.
 * onBind does all of this on each bind. It first clears the product and action containers, then
 * builds the product rows and keeps a review button for the shared row. After that it adds one
 * button per package action, styled and wired by addActionButtonV2 according to the action code
 * and the package status. Clicks leave through the two constructor callbacks, the navigation
 * helpers and the tracking calls.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.zalleren.android.R
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.velsatia.protoapi.order.OrderItem

/**
 * 包裹视图
 */
class DetailProductInfoViewHolder(
    val view: View,
    /**
     * 回传的packageId
     */
    private val reviewClickPackageId: String,
    private val shoNextReviewDialog: (Context, ProductInfo, OrderItem) -> Unit,
    private val confirmPackageClick: (ProductInfo, OrderItem, Boolean) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Inflates viewholder_product_info with attachToRoot false, because RecyclerView attaches the
     * item view itself.
     */
    constructor(
        parent: ViewGroup,
        reviewClickPackageId: String,
        shoNextReviewDialog: (Context, ProductInfo, OrderItem) -> Unit,
        confirmPackageClick: (ProductInfo, OrderItem, Boolean) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.viewholder_product_info, parent, false),
        reviewClickPackageId,
        shoNextReviewDialog,
        confirmPackageClick
    )

    /**
     * A null info returns at once, so the views keep whatever an earlier bind put in them.
     */
    fun onBind(info: ProductInfo?) {
        if(info == null){
            return
        }
        // Takes the last enum entry whose status matches packageStatus case-insensitively, or
        // UNKNOWN when none matches; its icon becomes the status drawable below.
        val status = OrderStatusEnum.values().findLast {
            it.status.equals(info.packageStatus, true)
        }?:OrderStatusEnum.UNKNOWN
        if (TextUtils.isEmpty(info.status)) {
            // Visibility is set to GONE here and back to VISIBLE in the other branch, so a
            // recycled holder that once hid this row shows it again; the same applies to
            // tv_time_desc and tv_date.
            itemView.findViewById<TextView>(R.id.tv_status).visibility = View.GONE
        } else {
            // The prefix is added only when showPackageNum allows it and there are at least two
            // packages; e.g. packageCount 3, index 1, status "Shipped" gives the Package string
            // followed by " 2: Shipped", since index is zero-based.
            val statusContent = if (showPackageNum(status) && info.packageCount > 1) {
                itemView.context.getString(R.string.Package) + " " + (info.index + 1) + ": " + info.status
            } else {
                info.status
            }
            itemView.findViewById<TextView>(R.id.tv_status).text = statusContent
            itemView.findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
        }
        // The icon is set even when the status row is hidden.
        itemView.findViewById<TextView>(R.id.tv_status).setDrawableLeft(status.icon)
        if (TextUtils.isEmpty(info.timeDesc)) {
            itemView.findViewById<TextView>(R.id.tv_time_desc).visibility = View.GONE
        } else {
            // A colon is appended so the text reads as the label in front of tv_date.
            itemView.findViewById<TextView>(R.id.tv_time_desc).text = "${info.timeDesc}:"
            itemView.findViewById<TextView>(R.id.tv_time_desc).visibility = View.VISIBLE
        }
        // The safe call runs the block only if the layout has tvCodAmount. The text is set even
        // when the view is hidden, with the amount wrapped in bold colored HTML that formatAsHtml
        // turns into styled text.
        itemView.findViewById<AppCompatTextView>(R.id.tvCodAmount)?.run {
            visibility = if (TextUtils.isEmpty(info.packagePayAmount)) View.GONE else View.VISIBLE
            text = itemView.context.getString(R.string.cod_amount).plus(": ").plus(
                "<strong><font color= '#333333' >".plus(info.packagePayAmount)
                    .plus("</font></strong>")
            ).formatAsHtml()
        }
        // The date shows only when both arrivalTime and timeDesc are non-empty, so a date never
        // appears without its label.
        if (TextUtils.isEmpty(info.arrivalTime) || TextUtils.isEmpty(info.timeDesc)) {
            itemView.findViewById<TextView>(R.id.tv_date).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_date).text = info.arrivalTime
            itemView.findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
        }
        // flexEta is hidden only when both tv_date and tv_time_desc are GONE; this reads the
        // visibilities set just above, so it must stay after those blocks.
        itemView.findViewById<FlexboxLayout>(R.id.flexEta)?.visibility =
            if (itemView.findViewById<TextView>(R.id.tv_date).visibility == View.GONE &&
                itemView.findViewById<TextView>(R.id.tv_time_desc).visibility == View.GONE
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Holders are recycled, so without clearing, the product rows from an earlier bind would
        // stay and new ones would be appended after them.
        itemView.findViewById<LinearLayout>(R.id.ll_items).removeAllViews()
        // This is a side effect of binding: every bind of the package whose packageNo matches
        // reviewClickPackageId (ignoring case) opens the dialog again for its first unreviewed
        // product. If every product is reviewed, nothing happens.
        if (reviewClickPackageId.equals(info.packageNo, true)) {
            info.productList.find { !it.reviewed }?.let {
                shoNextReviewDialog.invoke(itemView.context, info, it)
            }
        }
        itemView.findViewById<LinearLayout>(R.id.ll_actions).removeAllViews()

        val parent = FlexboxLayout(itemView.findViewById<LinearLayout>(R.id.ll_actions).context)
        parent.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        parent.justifyContent = JustifyContent.FLEX_START
        parent.alignItems = AlignItems.CENTER
        // Reassigned in each loop pass that finds a Review action, so only the last such product's
        // button reaches the action row.
        var reviewTextView: View? = null
        info.productList.forEach { product ->
            val holderView =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_product2, null, false)

            holderView.findViewById<ImageView>(R.id.iv_image)
                .loadBitmap(product.productImage, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

            holderView.findViewById<AppCompatTextView>(R.id.tv_product_name).text =
                product.productName
            // Joins the SKU values with "; ", e.g. "Red" and "XL" become "Red; XL".
            holderView.findViewById<AppCompatTextView>(R.id.tv_sku).text =
                product.displaySkuListList.joinToString(separator = "; ")
                {
                    it.value
                }
            holderView.findViewById<AppCompatTextView>(R.id.tv_price).text = product.price
            // For example, qty 2 shows as "×2".
            holderView.findViewById<AppCompatTextView>(R.id.tv_qty).text =
                "\u00d7${product.qty}"
            holderView.findViewById<AppCompatTextView>(R.id.tvPreSaleLabel)?.isGone = !product.preSale

            // A product-level Review action is not shown inside the product row; tv_review is
            // hidden in both branches, and the button is moved to the shared action row instead.
            val review = product.actionListList.find { it.actionCode == PackageStatusType.Review.type }
            if (review != null) {
                holderView.findViewById<AppCompatTextView>(R.id.tv_review).isGone = true
                val reviewItem = AppCompatTextView(parent.context)
                // Uses the same sizing as the package action buttons: 36dp high, a 96dp minimum
                // width, 12dp side padding and a 9dp start margin.
                val reviewParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    getDp(36)
                )
                reviewParams.marginStart = getDp(9)
                reviewItem.layoutParams = reviewParams
                reviewItem.setTextColor(
                    ContextCompat.getColor(
                        reviewItem.context,
                        R.color.color_333333
                    )
                )
                reviewItem.textSize = 14f
                reviewItem.setPadding(getDp(12), getDp(0), getDp(12), getDp(0))
                reviewItem.minWidth = getDp(96)
                // 修改默认值为，居中显示
                reviewItem.gravity = Gravity.CENTER
                reviewItem.text = itemView.context.getString(R.string.review)
                reviewItem.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.shape_normal_btn_bg
                )
                // false tells the callback this is a review, not a delivery confirmation, for this
                // specific product.
                reviewItem.setOnThrottleClickListener {
                    confirmPackageClick.invoke(info, product, false)
                    OrderTrackHelper.orderDetail.clickReview()
                }
                reviewTextView = reviewItem
            } else {
                holderView.findViewById<AppCompatTextView>(R.id.tv_review).isGone = true
            }

            itemView.findViewById<LinearLayout>(R.id.ll_items).run {
                addView(holderView)
            }

            // 点击商品跳转商品详情
            holderView.setOnClickListener {
                NativeJumper.jumpProductDetail(it.context, product.productId)
                TrackHooker.tracePageId(it.context, "0")
            }
        }
        // The whole action row is hidden when the package has no actions, and the product review
        // button goes with it.
        if (info.actionList.isEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.ll_actions).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_actions).visibility = View.VISIBLE
            // 动态加载item
            val mCountItem = info.productList.size
            info.actionList.forEachIndexed { index, actionContent ->
                val actionItem = AppCompatTextView(parent.context)
                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    getDp(36)
                )
                actionItem.layoutParams = params
                actionItem.setTextColor(
                    ContextCompat.getColor(
                        actionItem.context,
                        R.color.color_333333
                    )
                )
                actionItem.textSize = 14f
                actionItem.setPadding(getDp(12), getDp(0), getDp(12), getDp(0))
                actionItem.minWidth = getDp(96)
                // 修改默认值为，居中显示
                actionItem.gravity = Gravity.CENTER
                //商品数量不超过两个或不是第一个action时，加上左间距
                if (mCountItem <= 2 || index != 0) {
                    val actionParams = actionItem.layoutParams as FlexboxLayout.LayoutParams
                    actionParams.marginStart = getDp(9)
                    actionItem.layoutParams = actionParams
                }
                // Called after the default styling above; it sets minWidth, gravity and textSize
                // again, then applies the status-based colors and the click listener.
                addActionButtonV2(actionItem, actionContent, info)
                parent.addView(actionItem)
            }
            // The review button is placed after all package actions. It switches to the active
            // look only when the package status is RECEIVED and keeps the normal look otherwise.
            if (reviewTextView != null) {
                if (equalsStatus(OrderStatusEnum.RECEIVED, info.packageStatus)) {
                    (reviewTextView as AppCompatTextView?)?.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.shape_active_btn_bg
                        )
                    (reviewTextView as AppCompatTextView?)?.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPrimary
                        )
                    )
                }
                parent.addView(reviewTextView)
            }
            itemView.findViewById<LinearLayout>(R.id.ll_actions).addView(parent)
        }
        // The cast relies on RecyclerView having attached itemView with RecyclerView.LayoutParams.
        // The last package gets a 10dp bottom margin and no divider; other rows are reset to zero
        // because holders are reused.
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        if (info.isLastPos) {
            itemView.findViewById<View>(R.id.bottom_line).visibility = View.GONE
            params.setMargins(0, 0, 0, getDp(10)) //applyMargin
        } else {
            itemView.findViewById<View>(R.id.bottom_line).visibility = View.VISIBLE
            params.setMargins(0, 0, 0, 0) //applyMargin
        }
    }

    /**
     * Gives the same look as normalColorStyle in addActionButtonV2, but by resource id.
     */
    fun setGrayStyle(tv: TextView) {
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_333333))
        tv.setBackgroundResource(R.drawable.shape_normal_btn_bg)
    }

    /**
     * Gives the same look as redColorStyle in addActionButtonV2, but by resource id.
     */
    fun setRedStyle(tv: TextView) {
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorPrimary))
        tv.setBackgroundResource(R.drawable.shape_active_btn_bg)
    }

    /**
     * 设置按钮的背景和文字颜色
     */
    @SuppressLint("ResourceAsColor")
    private fun showStyle(
        tvReview: AppCompatTextView,
        colorStyle: Pair<Drawable?, Int>
    ) {
        // A null drawable from the pair clears the background.
        tvReview.background = colorStyle.first
        tvReview.setTextColor(colorStyle.second)
    }

    /**
     * Styling starts normal, and the status blocks below can override it; a later matching block
     * wins. Then one listener is attached by action code. A code that matches no branch gets no
     * listener.
     */
    private fun addActionButtonV2(
        tvReview: AppCompatTextView,
        item: ActionContent,
        info: ProductInfo
    ) {
        tvReview.minWidth = getDp(96)
        tvReview.gravity = Gravity.CENTER
        tvReview.textSize = 14f
        tvReview.text = item.actionDesc

        // Both drawables are loaded fresh on each call, so no two buttons share a Drawable
        // instance.
        val normalColorStyle =
            Pair(
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_normal_btn_bg),
                ContextCompat.getColor(itemView.context, R.color.color_333333)
            )
        val redColorStyle =
            Pair(
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_active_btn_bg),
                ContextCompat.getColor(itemView.context, R.color.colorPrimary)
            )
        showStyle(tvReview, normalColorStyle)

        //已打包 下发的为 View Details 特殊逻辑
        if (item.actionCode.equals(
                PackageStatusType.ViewTrack.type,
                true
            ) ||
            (item.actionCode.equals(
                PackageStatusType.ViewDetailWithPackage.type,
                true
            ) && (equalsStatus(OrderStatusEnum.PAYMENT_COMFIRMED, info.packageStatus) ||
                    equalsStatus(OrderStatusEnum.TRANSFERRING, info.packageStatus) ||
                    equalsStatus(OrderStatusEnum.RECEIVED, info.packageStatus) ||
                    equalsStatus(OrderStatusEnum.WH_RECEIVED, info.packageStatus))
                )
        ) {
            showStyle(tvReview, normalColorStyle)
        }

        //已配送 下发的为 review 特殊逻辑
        if (equalsStatus(OrderStatusEnum.SHIPPED, info.packageStatus)) {
            if (item.actionCode.equals(PackageStatusType.Review.type, true)) {
                showStyle(tvReview, normalColorStyle)
            } else if (item.actionCode.equals(PackageStatusType.ViewTrack.type, true)) {
                showStyle(tvReview, redColorStyle)
            }
        }
        //已妥投 下发的为 confirm 特殊逻辑
        if (equalsStatus(OrderStatusEnum.DELIVERED, info.packageStatus)) {
            if (item.actionCode.equals(PackageStatusType.ViewTrack.type, true)) {
                showStyle(tvReview, normalColorStyle)
            } else if (item.actionCode.equals(PackageStatusType.ConfirmDelivery.type, true)) {
                showStyle(tvReview, redColorStyle)
            }
        }

        // In the RECEIVED state, a Review action is highlighted.
        if (equalsStatus(OrderStatusEnum.RECEIVED, info.packageStatus)) {
            if (item.actionCode.equals(PackageStatusType.Review.type, true)) {
                showStyle(tvReview, redColorStyle)
            }
        }
        // `when` compares codes exactly, while the style checks above ignore case, so a code that
        // differs only in case is styled but gets no listener.
        when (item.actionCode) {
            PackageStatusType.ViewDetailWithPackage.type -> {
                // A plain click listener with no throttle opens the logistics page with
                // isFromTrack false.
                tvReview.setOnClickListener {
                    LogisticsActivity.openActivity(
                        itemView.context, params = LogisticsParams(
                            orderStatusId = info.orderStatusId,
                            orderId = info.orderId,
                            packageNo = info.packageNo,
                            packagePayAmount = info.packagePayAmount,
                            isFromTrack = false,
                            fromType = "fromOrderDetail"
                        )
                    )
                    OrderTrackHelper.orderDetail.clickViewDetail()
                }
            }
            PackageStatusType.ViewTrack.type -> {
                tvReview.setOnClickListener {
                    // 如果是新物流, 直接打开物流页
                    if (info.isNewTrack) {
                        LogisticsActivity.openActivity(
                            itemView.context,
                            params = LogisticsParams(
                                orderStatusId = info.orderStatusId,
                                orderId = info.orderId,
                                packageNo = info.packageNo,
                                packagePayAmount = info.packagePayAmount,
                                isFromTrack = true,
                                fromType = "fromOrderDetail"
                            )
                        )
                    } else {
                        val orderPackage = OrderPackage().apply {
                            this.order_id = info.orderId.toString()
                            this.package_id = info.packageNo
                            val shippedPackageInfo = ShippedPackageInfo().apply {
                                this.tracking_number = info.trackNo
                            }
                            this.shipped_package_info = shippedPackageInfo
                        }
                        TrackUrlManager().startTrackActivity(itemView.context, orderPackage)
                    }
                    // The track click is reported in both branches.
                    OrderTrackHelper.orderDetail.clickTrack()
                }
            }
            PackageStatusType.ConfirmDelivery.type -> {
                tvReview.setOnThrottleClickListener {
                    // Passes the first product and true, meaning confirm delivery; productList
                    // must be non-empty, or the click throws.
                    confirmPackageClick.invoke(info, info.productList[0], true)
                    OrderTrackHelper.orderDetail.clickConfirmPackage()
                }
            }
            PackageStatusType.Review.type -> {
                tvReview.setOnThrottleClickListener {
                    // Same callback with false, meaning review, also using the first product of
                    // the package.
                    confirmPackageClick.invoke(info, info.productList[0], false)
                    OrderTrackHelper.orderDetail.clickReview()
                }
            }
        }
    }
}
