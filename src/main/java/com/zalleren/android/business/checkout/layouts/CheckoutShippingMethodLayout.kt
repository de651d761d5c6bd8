/*
 * Builds one selectable shipping-option row for checkout: the inflated layout shows the transit
 * time, a styled fee description and, for eligible users, a membership card. bindShippingMethod is
 * the entry point. It stores the method, builds the description text through setShippingDesc,
 * wires the checkbox listener, applies the selected state and then fills the membership area.
 * setCheck is shared by binding and by row taps, and keeps the root's selected and enabled flags
 * in step with the checkbox, so a selected row ignores further taps.
 */
package com.zalleren.android.business.checkout.layouts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.formatDate
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.checkout.bean.MemberData
import com.zalleren.android.extensions.textSimpleSymbolPrice
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.FeatureABValueManager
import com.velsatia.protoapi.common.VipTypeEnum
import com.velsatia.protoapi.order.ShippingMethod

class CheckoutShippingMethodLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * mShippingMethod is assigned. initView must not read that field.
     */
    init {
        initView()
    }

    /**
     * Holds the method from the last bindShippingMethod call; it stays null until the first bind.
     */
    var mShippingMethod: ShippingMethod? = null

    val shippingMethod: ShippingMethod?
        get() = mShippingMethod

    private fun initView() {
        // These params are replaced if a parent adds this view with its own params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Attaches the row layout as a child of this FrameLayout; every findViewById in this class
        // depends on it.
        inflate(context, R.layout.item_checkout_shipping_method, this)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setShippingDesc(shippingMethod: ShippingMethod) {
        // An empty list-currency amount selects the first branch below, where no struck-through
        // price is shown.
        val cny = shippingMethod.currencyListShippingFee
        val originFilterPrice = cny.textSimpleSymbolPrice()

        // The trailing space separates the fee from whatever follows. The span offsets below use
        // desc.length, so that space is counted.
        val desc = shippingMethod.shippingFee + " "
        val ssb = SpannableStringBuilder(desc)

        if (cny.isEmpty()) {
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                desc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            ssb.append(originFilterPrice)
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                0,
                desc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The converted amount in the list currency is shown struck through right after the
            // fee. The span range depends on originFilterPrice being appended directly after desc.
            ssb.setSpan(
                StrikethroughSpan(),
                desc.length,
                desc.length + originFilterPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The gray span and the 0.85 size span cover everything after the fee: the struck price,
        // any limit tip and the title. Only the fee keeps full size and its own color. For a fee
        // of 7 characters, desc is 8 characters long and both spans start at index 8.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
        if (shippingMethod.overMaxShippingDiscountAmt) {
            // "  (" opens the limit tip, and the next two spaces are placeholders for the icon.
            ssb.append("  (")
            ssb.append("  ")
            val cnyMax = shippingMethod.currencyMaxShippingDiscountAmt
            val symbolPrice = cnyMax.textSymbolLeftPrice()
            val priceTip =
                String.format(context.getString(R.string.discount_limit_reached), symbolPrice.toString())

            val imageSpan = ImageSpan(context, R.drawable.vector_service_ic_tips)

            // The image span starts one past "  (" and covers the two spaces appended just after
            // it, so the icon replaces those placeholder characters. The offset assumes
            // originFilterPrice was appended, because in the empty-currency branch originFilterPrice
            // was never added to the text.
            ssb.setSpan(
                imageSpan,
                desc.length + originFilterPrice.length + 2 + 1,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The tip text and the closing parenthesis are appended after the image span is set,
            // so they are outside the icon's range.
            ssb.append("$priceTip)")
        }

        ssb.append(StringBuilder(",  ").append(shippingMethod.title).toString())
        ssb.setSpan(colorSpan, desc.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(RelativeSizeSpan(0.85F), desc.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<AppCompatTextView>(R.id.tvDesc).text = ssb
    }

    fun bindShippingMethod(
        shippingMethod: ShippingMethod,
        listener: OnCheckedChangeListener,
        isFirstShowMember: Boolean,
        selectMemberCallback: (Boolean) -> Unit,
        isVip: Boolean = false,
        showGoldMember: Boolean = true

    ) {
        // Stored first so that shippingMethod returns this method while the rest of the bind runs.
        mShippingMethod = shippingMethod
        findViewById<AppCompatTextView>(R.id.tvName).text = shippingMethod.transitTime
        setShippingDesc(shippingMethod)
        // The listener is attached before setCheck, so the initial selected state reaches it. A
        // CompoundButton reports only real changes, so nothing fires when the checkbox already
        // matches.
        setOnCheckedChangeListener(listener)
        setCheck(shippingMethod.selected)
        // 非会员且开启运费会员开关时，显示运费会员相关内容
        // 会员或会员已过期时，显示运费会员相关内容
        if (showGoldMember && (!isVip && FeatureABValueManager.isShippingMember()
                    || isVip || shippingMethod.vipOpenInfo.vipExpired)
        ) {
            //设置会员卡信息
            findViewById<LinearLayout>(R.id.ll_discount).removeAllViews()
            if (shippingMethod.hasVipOpenInfo()) {
                //构建会员选择卡
                val shadowMember = LayoutInflater.from(context)
                    .inflate(R.layout.item_shadow_member, null, false)
                val memberLayout = shadowMember.findViewById<MemberLayout>(R.id.ml_member)
                val memberInfo = MemberData()
                memberInfo.isSelected = shippingMethod.vipOpenInfo.vipSelected
                memberInfo.openOriginPrice = shippingMethod.vipOpenInfo.openOriginPrice
                memberInfo.openPrice = shippingMethod.vipOpenInfo.openPrice
                memberInfo.shippingDiscountTip = shippingMethod.vipOpenInfo.vipRuleTip1
                memberInfo.perOrderDiscountTip = shippingMethod.vipOpenInfo.vipRuleTip2
                memberInfo.vipServiceTimeUnitDesc = shippingMethod.vipOpenInfo.vipServiceTimeDesc
                memberInfo.memberType = shippingMethod.vipOpenInfo.vipType.number//会员类型
                memberInfo.ruleId = shippingMethod.vipOpenInfo.vipRuleId
                // Only a positive expiresTime produces the expiry line; with zero, expiredDate
                // keeps its default.
                if (shippingMethod.vipOpenInfo.expiresTime > 0) {
                    memberInfo.expiredDate = context.getString(R.string.expires_in) + " " +
                            (shippingMethod.vipOpenInfo.expiresTime).formatDate()
                }
                // The card's selection toggle is forwarded unchanged to the caller.
                memberLayout?.bindData(memberInfo, isFirstShowMember) {
                    selectMemberCallback(it)
                }

                findViewById<View>(R.id.line)?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 3.getDp(), 0, 0)
                    // Setting layoutParams again requests a new layout, so the margin change above
                    // takes effect.
                    it.layoutParams =it.layoutParams
                }
                findViewById<LinearLayout>(R.id.ll_discount)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_discount)?.addView(shadowMember)

                // Reports are sent only on a first show, so rebinding does not repeat them. The
                // three checks are independent, so a temporary member with a positive expiresTime
                // sends two reports.
                if (isFirstShowMember) {
                    if (shippingMethod.vipOpenInfo.vipType == VipTypeEnum.VIP_TYPE_NORMAL &&
                        shippingMethod.vipOpenInfo.expiresTime == 0L){
                        // 热度事件上报  19.99开会员区块展示
                        val gaEvent = GAEvent().apply {
                            eventLabel = "19.99开会员区块展示"
                            eventCategory = "show"
                            eventAction = "show"
                            screenName = "placeorder.paymember"
                        }
                        Track.getSingleton().GAEventTrack(gaEvent)
                        ReportUtils.sendReportEvent(
                            ReportUtils.createMember("member"),
                            ECtrLogAction.SHOW
                        )
                    }
                    if (shippingMethod.vipOpenInfo.vipType == VipTypeEnum.VIP_TYPE_TEMPORARY) {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createMember("Trail_member_get","free"),
                            ECtrLogAction.SHOW
                        )
                    }
                    if (shippingMethod.vipOpenInfo.expiresTime > 0){
                        ReportUtils.sendReportEvent(
                            ReportUtils.createMember("Trail_member_renewal"),
                            ECtrLogAction.SHOW
                        )
                    }
                }

            }
        }
        // A tap toggles the check. setCheck disables the root while it is selected, so in practice
        // a tap can only select the row.
        findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
            setCheck(!findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked)
        }
    }

    /**
     * The root's selected flag drives its look, and disabling it stops root taps from clearing a
     * selected row.
     */
    fun setCheck(selected: Boolean) {
        findViewById<ConstraintLayout>(R.id.clRoot).isSelected = selected
        findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked = selected
        findViewById<ConstraintLayout>(R.id.clRoot).isEnabled = !selected
    }

    /**
     * Each call replaces the checkbox's previous listener. Events are reported with this layout as
     * the view.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        findViewById<AppCompatCheckBox>(R.id.checkBox)
            .setOnCheckedChangeListener {
                    _, isChecked ->
                listener.onCheckedChanged(this, isChecked)
            }
    }

    /**
     * A fun interface lets callers pass a lambda. The view argument is always this layout, even
     * though the type allows null.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: CheckoutShippingMethodLayout?, isChecked: Boolean)
    }

}
