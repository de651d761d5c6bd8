/*
 * Renders one checkout coupon from a CouponReward. bindView hands the reward to initBackground,
 * which fills the date line, syncs the checkbox and hides the shipping icon. It then calls
 * changeDiscountType for the background, price and condition text of each type, and last
 * changeInvalid for the validity state, whose grey colours and disabled checkbox override what
 * changeDiscountType set. Every child is looked up by id on each access rather than cached. The
 * expanded or collapsed state of the description lives in a Ref.BooleanRef created per bind and
 * captured by the click listener, so each bind starts collapsed.
 */
package com.zalleren.android.business.checkout.coupon

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.setDrawableRight
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.ui.view.detailcouponview.CouponType
import com.zalleren.android.ui.widget.LitbIconView
import com.velsatia.protoapi.order.CouponReward
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to the checkbox on every initBackground. A listener given only through
     * setOnCheckChangeListener is replaced by this one, or by none when this is null, at the next
     * bind.
     */
    var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        // Inflates with this view as parent, so every id looked up below is a child of this
        // RelativeLayout.
        inflate(context, R.layout.layout_coupon_view, this)
    }

    /**
     * 改变不同状态下的优惠券的背景等颜色信息
     * @param discountType
     */
    private fun changeDiscountType(discountType: Int, data: CouponReward) {
        val couponType = CouponBean.converType(discountType)
        when (couponType) {
            // OFF and SHIPPING show showDiscount as the price, while PRICE shows showAmount. Each
            // branch gives the condition and price text one shared colour.
            CouponType.OFF -> {
                this.findViewById<TextView>(R.id.tv_price).text = data.showDiscount
                this.findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.coupon_yellow_bg)
                this.findViewById<TextView>(R.id.tv_condition).text =
                    context.getString(R.string.on_product_total_price_over, data.limitMinAmount)
                findViewById<TextView>(R.id.tv_condition).setTextColor(Color.parseColor("#EA8B0F"))
                findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#EA8B0F"))
            }
            CouponType.PRICE -> {
                this.findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.coupon_red_bg)
                this.findViewById<TextView>(R.id.tv_condition).text =
                    context.getString(R.string.on_orders_over, data.limitMinAmount)
                this.findViewById<TextView>(R.id.tv_price).text = data.showAmount
                findViewById<TextView>(R.id.tv_condition).setTextColor(Color.parseColor("#E33124"))
                findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#E33124"))
            }
            CouponType.SHIPPING -> {
                this.findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.coupon_blue_bg)
                this.findViewById<TextView>(R.id.tv_condition).text =
                    context.getString(R.string.on_product_total_price_over, data.limitMinAmount)
                this.findViewById<TextView>(R.id.tv_price).text = data.showDiscount
                // Only this branch makes the icon visible. initBackground set it GONE just before
                // this call, so the other types keep it hidden.
                this.findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_condition).setTextColor(Color.parseColor("#1273DD"))
                findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#1273DD"))
                findViewById<LitbIconView>(R.id.tv_shipping_icon).setTextColor(
                    Color.parseColor("#1273DD")
                )
            }
        }
    }


    /**
     * 设置澄静校验不通过时优惠券不同状态下的信息
     * @param data
     */
    private fun changeInvalid(data: CouponReward) {
        // The tip starts hidden on every bind and only appears through the description click
        // toggle.
        findViewById<TextView>(R.id.tvTip).visibility = GONE
        if (!data.valid) {
            // Registered before tvDesc gets its text below, but it fires on the next layout pass.
            // By then tvDesc holds invalidMsg, so lineCount reflects the message's length.
            findViewById<TextView>(R.id.tvDesc).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A message that wraps, for example to two lines, is cut to one line with a
                    // fixed label, and the full text is reachable only through tvTip. A one-line
                    // message stays as it is, with no toggle.
                    if (findViewById<TextView>(R.id.tvDesc).lineCount > 1) {
                        setDrawableRight(R.drawable.ic_next)
                        // true means the next click expands: the first click shows tvTip with the
                        // up arrow, the second hides it with the next arrow, and so on.
                        val expanded = Ref.BooleanRef()
                        expanded.element = true
                        this@CouponView.findViewById<TextView>(R.id.tvDesc).setOnClickListener {
                            if (expanded.element) {
                                this@CouponView.findViewById<TextView>(R.id.tvTip).visibility = VISIBLE
                                setDrawableRight(R.drawable.ic_up)
                            } else {
                                this@CouponView.findViewById<TextView>(R.id.tvTip).visibility = GONE
                                setDrawableRight(R.drawable.ic_next)
                            }
                            expanded.element = !expanded.element
                        }
                        this@CouponView.findViewById<TextView>(R.id.tvDesc).setLines(1)
                        this@CouponView.findViewById<TextView>(R.id.tvDesc).text =
                            this@CouponView.resources.getString(R.string.detailed_information)
                    }
                    // Removing itself makes the check run once; otherwise it would run again on
                    // every later layout pass.
                    this@CouponView.findViewById<TextView>(R.id.tvDesc).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
            // These colours replace those changeDiscountType set, because this method runs after
            // it.
            val color99 = Color.parseColor("#999999")
            val colorE3 = Color.parseColor("#E33124")
            findViewById<TextView>(R.id.tv_condition).setTextColor(color99)
            findViewById<TextView>(R.id.tv_price).setTextColor(color99)
            findViewById<TextView>(R.id.tv_bottom_expire_date).setTextColor(color99)
            findViewById<LitbIconView>(R.id.tv_shipping_icon).setTextColor(color99)
            findViewById<TextView>(R.id.tvDesc).setTextColor(colorE3)
            // Unchecking here keeps isCouponSelected false for an invalid coupon. If the box was
            // checked, the listener attached in initBackground fires.
            findViewById<CheckBox>(R.id.checkBox).isEnabled = false
            findViewById<CheckBox>(R.id.checkBox).isChecked = false
            // The tip and the description both carry the message parsed as HTML.
            findViewById<TextView>(R.id.tvTip).text = Html.fromHtml(data.invalidMsg)
            findViewById<TextView>(R.id.tvTip).setTextColor(colorE3)
            findViewById<TextView>(R.id.tvDesc).text = Html.fromHtml(data.invalidMsg)
            findViewById<TextView>(R.id.tvDesc).visibility = VISIBLE
            findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.img_voucher_unavaliable)
            findViewById<CheckBox>(R.id.checkBox).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tvDesc).visibility = VISIBLE
            // With no message, the description shows the generic category text and has no toggle.
            // With one, it shows a fixed label plus the same toggle as the invalid case, revealing
            // the message in tvTip.
            if (data.invalidMsg.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvDesc).text =
                    resources.getString(R.string.all_categories_except_some_special_products)
            } else {
                findViewById<TextView>(R.id.tvDesc).text =
                    resources.getString(R.string.detailed_information)
                setDrawableRight(R.drawable.ic_next)
                val expanded = Ref.BooleanRef()
                expanded.element = true
                findViewById<TextView>(R.id.tvDesc).setOnClickListener {
                    if (expanded.element) {
                        findViewById<TextView>(R.id.tvTip).visibility = VISIBLE
                        setDrawableRight(R.drawable.ic_up)
                    } else {
                        findViewById<TextView>(R.id.tvTip).visibility = GONE
                        setDrawableRight(R.drawable.ic_next)
                    }
                    expanded.element = !expanded.element
                }
            }
            // Set as plain text here, unlike the HTML parsing in the invalid branch.
            findViewById<TextView>(R.id.tvTip).text = data.invalidMsg
            findViewById<TextView>(R.id.tv_bottom_expire_date)
                .setTextColor(Color.parseColor("#666666"))
            // This branch runs only when data.valid is true, so both properties end up true.
            isEnabled = data.valid
            isClickable = data.valid
        }
    }


    private fun initBackground(data: CouponReward) {
        var discountType = data.discountType
        // Rewards that are not coupons are forced to discount type 1, whatever their own
        // discountType is.
        if (!data.coupon) {//指折扣码
            discountType = 1
        }
        // Day/month/year followed by 24-hour time. Both dates are epoch milliseconds wrapped in
        // Date.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        // A startDate of 0 or less shows only the expires-on label and the end date. A positive
        // one shows "start - end".
        if (data.startDate > 0) {
            this.findViewById<TextView>(R.id.tv_bottom_expire_date).text =
                "${sdf.format(Date(data.startDate))} - ${sdf.format(Date(data.expireDate))}"
        } else {
            this.findViewById<TextView>(R.id.tv_bottom_expire_date).text =
                "${resources.getString(R.string.expires_on)} ${sdf.format(Date(data.expireDate))}"
        }
        findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = GONE
        // Detaching first keeps the programmatic isChecked below from firing the listener, which
        // is reattached right after.
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(R.id.checkBox).isChecked = data.selected
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(listener)
        // Must run after the icon is hidden and before changeInvalid, which overrides its colours.
        changeDiscountType(discountType, data)
        if (data.forNewUser) {
            findViewById<AppCompatTextView>(R.id.tvTag).visibility = VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tvTag).visibility = GONE
        }
        changeInvalid(data)

    }

    internal fun setDrawableRight(res: Int) {
        // The same value is passed as width and height, so the drawable is square.
        this.findViewById<TextView>(R.id.tvDesc).setDrawableRight(res, iconHeight.toInt(), iconHeight.toInt())
    }

    /**
     * Computed once per view, on first use. For example, a oneDP of 2.75 gives 33.0, which is
     * passed on as 33.
     */
    val iconHeight by lazy {
        PhoneInfoManager.getInstance().oneDP * 12
    }

    /**
     * Can be called again with a new reward, because initBackground resets the icon, tag, tip and
     * checkbox on every call.
     */
    fun bindView(data: CouponReward) {
        initBackground(data)
    }

    fun isCouponSelected(): Boolean {
        // Reads the checkbox directly, so it reflects the user's toggles as well as the bound
        // selected flag.
        return findViewById<CheckBox>(R.id.checkBox).isChecked
    }

    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(listener)
    }
}
