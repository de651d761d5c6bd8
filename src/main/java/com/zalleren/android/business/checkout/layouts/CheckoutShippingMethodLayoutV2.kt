/*
 * Shows one shipping option at checkout as a selectable row. bindShippingMethod stores the
 * ShippingMethod and fills in the title, a recommend or member badge, and a styled
 * price-and-transit line built by setShippingDesc. If the gold-member conditions hold, it also
 * adds a member offer panel and sends show events. Selection goes through setCheck, which keeps
 * the root container and the checkbox in step. The checkbox change listener passes each change to
 * the caller along with this layout.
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
import android.widget.ImageView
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
import com.zalleren.android.business.checkout.CheckoutPresenter
import com.zalleren.android.business.checkout.bean.MemberData
import com.zalleren.android.extensions.textSimpleSymbolPrice
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.FeatureABValueManager
import com.velsatia.protoapi.common.VipTypeEnum
import com.velsatia.protoapi.order.ShippingMethod

/**
 * 结算页面物流信息视图
 */
class CheckoutShippingMethodLayoutV2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Set on each bind and read back through getShippingMethod; it stays null until the first
     * bindShippingMethod call.
     */
    private var mShippingMethod: ShippingMethod? = null
    private var selectMemberCallback: ((isSelect: Boolean) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // The defaults are full width and content height; a parent that adds this view with its
        // own params replaces them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This attaches the inflated layout to this FrameLayout, so every findViewById call below
        // looks up its children.
        inflate(context, R.layout.item_checkout_shipping_method_v2, this)
    }

    fun getShippingMethod(): ShippingMethod? {
        return mShippingMethod
    }

    /**
     * 绑定物流数据
     * @param shippingMethod 物流数据
     * @param listener 物流选择监听
     * @param isFirstShowMember  是否首次进入
     * @param selectMemberCallback 会员选中回调
     * @param isVip 是否是会员
     * @param checkoutPresenter  checkoutPresenter
     */
    fun bindShippingMethod(
        shippingMethod: ShippingMethod, listener: ((layout: CheckoutShippingMethodLayoutV2, isChecked: Boolean) -> Unit), isFirstShowMember: Boolean,
        selectMemberCallback: (isSelect: Boolean) -> Unit, isVip: Boolean = false, showGoldMember: Boolean,
        checkoutPresenter: CheckoutPresenter? = null
    ) {
        mShippingMethod = shippingMethod
        findViewById<AppCompatTextView>(R.id.tvName).text = shippingMethod.title
        findViewById<ImageView>(R.id.ivRecommend).visibility =
            if (shippingMethod.recommend) View.VISIBLE else View.GONE
        setShippingDesc(shippingMethod)
        this.selectMemberCallback = selectMemberCallback
        // The listener is attached before setCheck, so if the bound selection differs from the
        // checkbox's current state, the caller is notified straight away.
        setOnCheckedChangeListener(listener)
        setCheck(shippingMethod.selected)
        // Tapping the row flips the checkbox, but setCheck disables clRoot while the row is
        // checked. Tapping therefore only selects this row; only a setCheck(false) call unchecks
        // it.
        findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
            setCheck(!findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked)
        }
        // 有会员开通信息时隐藏推荐图标
        if (shippingMethod.hasVipOpenInfo()) {
            // This only hides the badge; the shippingTag check below can show it again with the
            // member icon.
            findViewById<ImageView>(R.id.ivRecommend).visibility = View.GONE
        }

        // 会员物流标记时显示会员图标
        if (shippingMethod.shippingTag and 1 == 1) {
            findViewById<ImageView>(R.id.ivRecommend).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivRecommend).setImageResource(R.drawable.member_icon)
        }
        // 展示金卡会员时，在试验范围内、已是会员或会员已过期的情况下刷新会员面板
        if (showGoldMember && ((!isVip && FeatureABValueManager.isShippingMember()) || isVip || shippingMethod.vipOpenInfo.vipExpired)) {
            // Clearing happens only inside this branch, so a rebind that fails the condition
            // leaves any earlier member view in place.
            findViewById<LinearLayout>(R.id.ll_discount).removeAllViews()
            // 如果有会员规则 就展示会员试图 没有就不展示
            if (shippingMethod.hasVipOpenInfo()) {
                // Inflating with a null parent drops the root's layout_ attributes; addView below
                // then gives it LinearLayout's default params.
                val memberView = LayoutInflater.from(context).inflate(R.layout.item_shadow_member, null, false)
                val memberLayout = memberView.findViewById<MemberLayout>(R.id.ml_member)
                val memberData = MemberData().apply {
                    isSelected = shippingMethod.vipOpenInfo.vipSelected
                    openOriginPrice = shippingMethod.vipOpenInfo.openOriginPrice
                    openPrice = shippingMethod.vipOpenInfo.openPrice
                    shippingDiscountTip = shippingMethod.vipOpenInfo.vipRuleTip1
                    perOrderDiscountTip = shippingMethod.vipOpenInfo.vipRuleTip2
                    vipServiceTimeUnitDesc = shippingMethod.vipOpenInfo.vipServiceTimeDesc
                    memberType = shippingMethod.vipOpenInfo.vipType.number
                    ruleId = shippingMethod.vipOpenInfo.vipRuleId
                    // The expiry label is set only for a positive timestamp; with 0 it keeps
                    // MemberData's default.
                    if (shippingMethod.vipOpenInfo.expiresTime > 0) {
                        expiredDate = context.getString(R.string.expires_in) + " " + formatDate(shippingMethod.vipOpenInfo.expiresTime)
                    }
                }
                // The member layout's selection toggle is routed to the selectMemberCallback
                // argument of this call.
                memberLayout.bindData(memberData, isFirstShowMember) { selectMemberCallback(it) }
                memberLayout.checkoutPresenter = checkoutPresenter

                val view = findViewById<View>(R.id.line)
                // The cast assumes the divider is a ConstraintLayout child; otherwise it throws
                // ClassCastException. Only its top margin becomes 3dp, and the other margins are
                // zeroed.
                var marginTop3 = view.layoutParams as ConstraintLayout.LayoutParams
                marginTop3.setMargins(0, 3.getDp(), 0, 0)
                view.layoutParams = marginTop3

                findViewById<LinearLayout>(R.id.ll_discount).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_discount).addView(memberView)

                // Show events fire only on the first display, so rebinding with false does not
                // send them again. The three checks are independent, so a temporary member with a
                // positive expiresTime reports both of those events.
                if (isFirstShowMember) {
                    // A normal membership with no expiry time is the plain purchase offer.
                    if (shippingMethod.vipOpenInfo.vipType == VipTypeEnum.VIP_TYPE_NORMAL && shippingMethod.vipOpenInfo.expiresTime == 0L) {
                        Track.getSingleton().GAEventTrack(GAEvent().apply {
                            eventLabel = "19.99开会员区块展示"
                            eventCategory = "show"
                            eventAction = "show"
                            screenName = "placeorder.paymember"
                        })
                        ReportUtils.sendReportEvent(ReportUtils.createMember("member"), ECtrLogAction.SHOW)
                    }
                    if (shippingMethod.vipOpenInfo.vipType == VipTypeEnum.VIP_TYPE_TEMPORARY) {
                        ReportUtils.sendReportEvent(ReportUtils.createMember("Trail_member_get", "free"), ECtrLogAction.SHOW)
                    }
                    if (shippingMethod.vipOpenInfo.expiresTime > 0) {
                        ReportUtils.sendReportEvent(ReportUtils.createMember("Trail_member_renewal"), ECtrLogAction.SHOW)
                    }
                }
            }
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setShippingDesc(shippingMethod: ShippingMethod) {
        // The description is built as: the current fee plus a space, an optional struck-through
        // original price, an optional discount-limit note with an icon, and then ", transitTime".
        val shippingOriginPrice = shippingMethod.currencyListShippingFee
        val originFilterPrice = shippingOriginPrice.textSimpleSymbolPrice()
        val desc = "${shippingMethod.shippingFee.toString()} "
        val spannableString = SpannableStringBuilder(desc)
        // With no original-price entries, nothing is struck through and only the fee is colored.
        if (shippingOriginPrice.isEmpty()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")), 0, desc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.append(originFilterPrice)
            // The fee's color depends on the shipping-member experiment: neutral inside it, the
            // primary color outside it.
            if (FeatureABValueManager.isShippingMember()) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, desc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, desc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The strike covers just the appended original price. For example, fee "5.00 " has
            // length 5 and "$8" has length 2, so the span runs from 5 to 7.
            spannableString.setSpan(
                StrikethroughSpan(), desc.length, desc.length + originFilterPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")), desc.length, desc.length + originFilterPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (shippingMethod.overMaxShippingDiscountAmt) {
            // Writes "  (" and then two spaces; those last two spaces become the icon.
            spannableString.append("  (")
            spannableString.append("  ")
            val originPriceStr = shippingMethod.currencyMaxShippingDiscountAmt.textSymbolLeftPrice()
            // The string resource is formatted with the maximum shipping discount in currency
            // form.
            val priceTip = context.getString(R.string.discount_limit_reached).format(originPriceStr)
            val drawable = ImageSpan(context, R.drawable.vector_service_ic_tips)
            // The start is desc.length + originFilterPrice.length + 3, just past the "(".
            // Continuing the example, the span covers 10 to 12. Because the span is exclusive at
            // both ends, the tip text appended next is not included in it.
            spannableString.setSpan(
                drawable, desc.length + originFilterPrice.length + 2 + 1, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.append("  " + priceTip + ")")
        }

        spannableString.append(", " + shippingMethod.transitTime)

        spannableString.setSpan(RelativeSizeSpan(1.0f), desc.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<AppCompatTextView>(R.id.tvDesc).text = spannableString
    }

    /**
     * 设置是否选中
     */
    fun setCheck(isCheck: Boolean) {
        findViewById<ConstraintLayout>(R.id.clRoot).isSelected = isCheck
        findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked = isCheck
        findViewById<ConstraintLayout>(R.id.clRoot).isEnabled = !isCheck
    }

    /**
     * 设置选中监听
     */
    fun setOnCheckedChangeListener(listener: ((layout: CheckoutShippingMethodLayoutV2, isChecked: Boolean) -> Unit)) {
        // Replaces any earlier listener, and passes this layout instead of the CompoundButton so
        // the caller can tell which option changed.
        findViewById<AppCompatCheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(this, isChecked)
        }
    }
}
