package com.zalleren.android.ui.view.detailcouponview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.view.coupon.CouponAdapter
import com.zalleren.android.util.AppUtil

/**
 * The new-user coupon card on the product page: one coupon drawn as the home floor draws its
 * cards (mini_coupon_view). A tap opens the wallet for a signed-in user.
 */
class DetailCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val holder: CouponAdapter.ViewHolder

    init {
        val card = LayoutInflater.from(context).inflate(R.layout.mini_coupon_view, this, false)
        addView(card)
        holder = CouponAdapter.ViewHolder(card)
    }

    fun setData(bean: CouponBean) {
        holder.onBind(bean, bean.received) {}
    }

    companion object {
        @JvmStatic
        fun onDetailCouponClick(detailCouponView: DetailCouponView, view: View) {
            if (AppUtil.isLogin(detailCouponView.context)) {
                WalletActivity.openActivity(detailCouponView.context, "")
            }
        }
    }
}
