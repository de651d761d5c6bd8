/*
 * Fills one RecyclerView row with a package's shipping details: status, carrier, package and
 * tracking numbers, cash-on-delivery amount, estimated delivery window, product thumbnails,
 * tracking link, phone numbers and emails. onBind wires the copy-tracking-number icon and then
 * hands the package to setBasicInfo, which sets each view's text and visibility. Taps are handled
 * in three ways. Thumbnails open or return to the order detail page, and the tracking link opens a
 * web page through the companion helpers. Phone and email taps are passed to the host through
 * showBottomDialogCall, tagged with an Action.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.formatTime
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.ui.view.CBAlignTextView
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.velsatia.protoapi.order.OrderPackage
import java.net.URLEncoder

/**
 * Every view is looked up with findViewById on each bind, so any view the layout lacks throws,
 * except tvCodAmount, whose lookup is null-checked.
 */
class TrackInfoViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Set by the host before binding; phone and email taps go through it with a copy of the list
     * and the matching Action, and do nothing while it is null.
     */
    var showBottomDialogCall: ((items: ArrayList<String>, action: Action) -> Unit)? = null

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_track_info, parent, false)
    )

    /**
     * params is passed through to setBasicInfo and may be null; in that case the product
     * thumbnails ignore taps.
     */
    fun onBind(response: GetLogisticsInfoFakeResp, params: LogisticsParams?) {
        // A nullable cast, so when the service is missing the copy icon simply does nothing on tap
        // and shows no toast.
        val clipboard =
            itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        itemView.findViewById<AppCompatImageView>(R.id.copyTrackingIdIv)
            .setOnClickListener {
                if (clipboard != null) {
                    val clip = ClipData.newPlainText(
                        "Track No",
                        response.data.packageInfo.trackNo
                    )
                    clipboard.setPrimaryClip(clip)
                    ToastUtil.showToast(itemView.context.getString(R.string.copy_successfully))
                }
            }
        // The same packageInfo that the copy listener reads, so the copied number matches the one
        // displayed.
        val package_info = response.data.packageInfo
        setBasicInfo(package_info, params)
    }

    private fun setBasicInfo(basicInfo: OrderPackage, output: LogisticsParams?): Unit {
        itemView.findViewById<AppCompatTextView>(R.id.tvPackageStatus).text =
            itemView.context.getString(R.string.Status) + ": ${basicInfo.statusDesc}"

        // Each row is hidden when its source string is empty, so blank fields leave no empty label
        // behind.
        itemView.findViewById<LinearLayout>(R.id.llDelivery).visibility =
            if (TextUtils.isEmpty(basicInfo.logisticsChannel)) View.GONE else View.VISIBLE
        itemView.findViewById<ConstraintLayout>(R.id.tracking_id_ll).visibility =
            if (TextUtils.isEmpty(basicInfo.getTrackNo())) View.GONE else View.VISIBLE

        itemView.findViewById<LinearLayout>(R.id.package_id_ll).visibility =
            if (basicInfo.getPackageNo().isEmpty()) View.GONE else View.VISIBLE



        itemView.findViewById<CBAlignTextView>(R.id.tvTrackId).text =
            itemView.context.getString(R.string.tracking_id) + ": ";

        // The safe call skips the amount when the layout has no tvCodAmount view.
        itemView.findViewById<AppCompatTextView>(R.id.tvCodAmount)?.run {
            visibility = if (TextUtils.isEmpty(basicInfo.packagePayAmount)) View.GONE
            else View.VISIBLE
            // The label and amount are built as HTML and turned into styled text by formatAsHtml,
            // so the amount shows bold in its own color.
            text =
                "${itemView.context.getString(R.string.cod_amount)}: <strong><font color= '#333333' >${basicInfo.packagePayAmount}</font></strong>".formatAsHtml()
        }



        itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryTitle).text =
            itemView.context.getString(R.string.delivery_by) + ":"
        itemView.findViewById<AppCompatTextView>(R.id.logisticsChannelTv).text =
            basicInfo.logisticsChannel.toString()
        itemView.findViewById<AppCompatTextView>(R.id.packageIdPreTv).text =
            itemView.context.getString(R.string.package_id) + ": "
        itemView.findViewById<AppCompatTextView>(R.id.packageIdTv).text =
            basicInfo.getPackageNo()
        // The whole ETA block depends only on happenTimeDesc; the date text inside it has its own
        // check further down.
        itemView.findViewById<FlexboxLayout>(R.id.llEtaTime).visibility =
            if (TextUtils.isEmpty(basicInfo.happenTimeDesc)) View.GONE else View.VISIBLE

        itemView.findViewById<AppCompatTextView>(R.id.packageTimeTitleTv).text =
            basicInfo.happenTimeDesc + ":"
        // Builds the delivery window from the two timestamps, skipping any that is 0 or less. With
        // both set the text is min ~ max; with only the maximum set it begins with " ~ "; with
        // neither it stays empty.
        val builder = StringBuilder()
        if (basicInfo.minEtaDeliverTime > 0) {
            builder.append(basicInfo.minEtaDeliverTime.formatTime("yyyy-MM-dd"));
        }
        if (basicInfo.maxEtaDeliverTime > 0) {
            builder.append(" ~ ")
            builder.append(
                basicInfo.maxEtaDeliverTime.formatTime(
                    "yyyy-MM-dd"
                )
            );
        }
        // The date view is hidden when the window is empty or there is no title, so a date never
        // shows without its caption.
        itemView.findViewById<AppCompatTextView>(R.id.packageTimeTv)
            .apply {
                visibility =
                    if (TextUtils.isEmpty(
                            builder.toString()
                        ) || TextUtils.isEmpty(basicInfo.happenTimeDesc)
                    ) View.GONE else View.VISIBLE
            }
        itemView.findViewById<AppCompatTextView>(R.id.packageTimeTv)
            .text = builder.toString()


        val trackNo = basicInfo.trackNo
        // Cleared first because a recycled holder still holds the thumbnails from its previous
        // bind.
        itemView.findViewById<LinearLayout>(R.id.product_images_ll).removeAllViews()
        basicInfo.itemsList.forEach {
            val url = it.productImage
            // Each product gets a 60dp container holding its image and an overlay view on top of
            // it.
            val iconView = ShapeableImageView(itemView.context)
            iconView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Rounds the image corners by 4dp, converted to pixels with the dp extension.
            iconView.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(4.dp.toFloat())
            val relativeLayout = RelativeLayout(itemView.context)

            relativeLayout.layoutParams = LinearLayout.LayoutParams(60.dp, 60.dp)
            // The same params object is changed and assigned again, so the 9dp end margin takes
            // effect.
            relativeLayout.layoutParams =
                (relativeLayout.layoutParams as LinearLayout.LayoutParams).apply { marginEnd = 9.dp }
            relativeLayout.addView(iconView)
            // Added after the image, so the RelativeLayout draws it above the picture as a
            // full-size overlay with rounded corners.
            val view = View(relativeLayout.context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.setBackgroundResource(R.drawable.shape_round_4_08000000)
            relativeLayout.addView(view)
            // The listener sits on the whole thumbnail row rather than on one image, so a tap
            // anywhere in it opens the same order.
            itemView.findViewById<LinearLayout>(R.id.product_images_ll).run {
                setOnClickListener {
                    if (output != null) {
                        val orderId = output.orderId.toLong()
                        // Order type for the detail page, derived from the history flag
                        val type = when (output.isHistoryOrder) {
                            // Worked case: isHistoryOrder null gives type 3, true gives 2 and
                            // false gives 1, and the type goes to OrderDetailParams with the order
                            // id.
                            null -> 3
                            true -> 2
                            false -> 1
                        }
                        // If the context is not an Activity, there is nothing to finish, so the
                        // detail page is opened as a new screen instead.
                        if (output.fromType == "fromOrderDetail") {
                            // Coming from the order detail page: close this one to go back to it
                            if (itemView.context is Activity) {
                                (itemView.context as Activity).finish()
                            } else {
                                OrderDetailActivityV2.openActivity(
                                    itemView.context,
                                    OrderDetailActivityV2.OrderDetailParams(orderId, type)
                                )
                            }
                        } else {
                            OrderDetailActivityV2.openActivity(
                                itemView.context,
                                OrderDetailActivityV2.OrderDetailParams(orderId, type)
                            )
                        }
                    }
                }
            }
            // BOX_LOGO_PH is shown while loading; CENTER_CROP fills the 60dp square.
            iconView.loadBitmap(url, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
            itemView.findViewById<LinearLayout>(R.id.product_images_ll).addView(relativeLayout)

            // An empty link hides the row; otherwise a SHOW event is reported and the link is
            // displayed and made tappable.
            if (TextUtils.isEmpty(basicInfo.trackingLink)) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_tracking_link).visibility =
                    View.GONE
            } else {
                // The link is URL-encoded as UTF-8 before it goes into the report; the CLICK
                // report in openTrackingLink encodes it the same way.
                ReportUtils.sendReportEvent(ReportUtils.createTrackingLink(URLEncoder.encode(basicInfo.trackingLink, "UTF-8")), ECtrLogAction.SHOW)
                itemView.findViewById<AppCompatTextView>(R.id.tv_tracking_link).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_tracking_link).run {
                    text = "<font color='#666666'>${itemView.context.getString(R.string.Tracking_Link)}</font>  ${basicInfo.trackingLink}"
                        .formatAsHtml()

                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_tracking_link).setOnClickListener { openTrackingLink(basicInfo, it) }
            }

            // A count of zero hides the phone row entirely.
            if (basicInfo.phoneNumbersCount > 0) {
                itemView.findViewById<FlexboxLayout>(R.id.flPhone).visibility = View.VISIBLE
                // Value views are added only while the container holds exactly one child. Once
                // rows have been added, a later bind or a later pass of the item loop leaves them
                // in place instead of repeating them.
                if (itemView.findViewById<FlexboxLayout>(R.id.flPhone).childCount == 1) {
                    basicInfo.phoneNumbersList.forEachIndexed { index, it ->
                        val phoneValue = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_logistics_value, null, false) as TextView
                        // Every number except the last gets '、' appended. For three numbers, the
                        // first two end with the separator and the third does not.
                        phoneValue.text =
                            if (index != basicInfo.phoneNumbersList.size - 1) it + '、' else it
                        itemView.findViewById<FlexboxLayout>(R.id.flPhone)
                            .addView(phoneValue)
                    }
                }
                // The tap passes a fresh ArrayList copy of the numbers, so the receiver cannot
                // change the package's list.
                itemView.findViewById<FlexboxLayout>(R.id.flPhone).setOnClickListener {
                    showBottomDialogCall?.invoke(
                        ArrayList(
                            basicInfo.getPhoneNumbersList()
                        ),
                        Action.CallPhone
                    );
                }
            } else {
                itemView.findViewById<FlexboxLayout>(R.id.flPhone).visibility = View.GONE
            }

            // Same pattern as the phone row: hidden at zero, value rows added while exactly one
            // child exists, and taps forwarded with Action.SendEmail.
            if (basicInfo.emailsCount > 0) {
                itemView.findViewById<FlexboxLayout>(R.id.flEmail).visibility = View.VISIBLE
                if (itemView.findViewById<FlexboxLayout>(R.id.flEmail).childCount == 1) {
                    basicInfo.getEmailsList().forEachIndexed { index, it ->
                        val emailValue = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_logistics_value, null, false) as TextView
                        emailValue.text =
                            if (index != basicInfo.emailsList.size - 1) it + '、' else it
                        itemView.findViewById<FlexboxLayout>(R.id.flEmail)
                            .addView(emailValue)
                    }
                }

                itemView.findViewById<FlexboxLayout>(R.id.flEmail).setOnClickListener {
                    showBottomDialogCall?.invoke(
                        ArrayList(
                            basicInfo.getEmailsList()
                        ), Action.SendEmail
                    );
                }
            } else {
                itemView.findViewById<FlexboxLayout>(R.id.flEmail).visibility = View.GONE
            }

            itemView.findViewById<LinearLayout>(R.id.package_id_ll).visibility = View.GONE
            val trackNoString = itemView.context.getString(R.string.Tracking_NO)
            // LinkMovementMethod makes spans in the text react to taps and lets them be followed.
            itemView.findViewById<CBAlignTextView>(R.id.tvTrackId).run {
                movementMethod = LinkMovementMethod.getInstance()
                text = "$trackNoString$trackNo"
                // The block receives the displayed text and returns a styled version of it, with
                // the prefix colored separately from the number.
                setSpannableText {
                    val ss = SpannableString(it)
                    val colorSpanEmail = ForegroundColorSpan(
                        itemView.context.getResources().getColor(R.color.color_666666)
                    )
                    // The color covers characters 0 up to the prefix length; INCLUSIVE_EXCLUSIVE
                    // extends it to text typed at the start but not at the end, so the tracking
                    // number keeps its own color.
                    ss.setSpan(
                        colorSpanEmail, 0, trackNoString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    ss
                }
            }
        }
    }

    /**
     * Tells the showBottomDialogCall receiver whether the list holds phone numbers or email
     * addresses.
     */
    enum class Action {
        CallPhone,
        SendEmail,
    }

    companion object {
        /** ItemClickDispatcher's case 8: the product images open the order, as their click in setBasicInfo does. */
        @JvmStatic
        fun openOrderDetail(output: LogisticsParams, holder: TrackInfoViewHolder, view: View) {
            // Uses the same mapping as the thumbnail click: null gives 3, true gives 2 and false
            // gives 1.
            val orderId = output.orderId.toLong()
            val type = when (output.isHistoryOrder) {
                null -> 3
                true -> 2
                false -> 1
            }
            // Both conditions are checked together here, so coming from the detail page with a
            // non-Activity context also opens a new detail page.
            if (output.fromType == "fromOrderDetail" && holder.itemView.context is Activity) {
                (holder.itemView.context as Activity).finish()
            } else {
                OrderDetailActivityV2.openActivity(holder.itemView.context, OrderDetailActivityV2.OrderDetailParams(orderId, type))
            }
        }

        /** The tracking link opens in the web page, and the click is reported. */
        @JvmStatic
        fun openTrackingLink(basicInfo: OrderPackage, it: View) {
            // The raw link, not the encoded one, goes into the "url" extra for
            // WebViewCookiesActivity.
            val intent = Intent(it.context, WebViewCookiesActivity::class.java)
            intent.putExtra("url", basicInfo.trackingLink)
            it.context.startActivity(intent)
            // Reported only after startActivity returns, so an exception while starting the page
            // means no CLICK event is sent.
            ReportUtils.sendReportEvent(ReportUtils.createTrackingLink(URLEncoder.encode(basicInfo.trackingLink, "UTF-8")), ECtrLogAction.CLICK)
        }
    }

}
