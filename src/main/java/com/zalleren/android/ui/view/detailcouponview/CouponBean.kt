/*
 * Turns a Coupon entity and a received flag into a serializable bean for the coupon detail view,
 * translating the numeric coupon kind into CouponType.
 */
package com.zalleren.android.ui.view.detailcouponview

import com.zalleren.android.entity.coupon.Coupon
import com.zalleren.android.util.CurrencyUtil
import java.io.Serializable

class CouponBean(
    var currency: String,
    var price: Double?,
    var condition: Double?,
    var type: CouponType,
    var off: Int?,
    var expireDate: Long,
    var received: Boolean,
    var startDate: Long,
    var currencyCode: String?
) : Serializable {

    companion object {

        /**
         * Currency comes from CurrencyUtil, not the coupon; a discount of 15 gives off 85, and a
         * null discount gives 100.
         */
        fun converBean(coupon: Coupon, received: Boolean): CouponBean {
            return CouponBean(
                CurrencyUtil.currency,
                coupon.coupon_amount,
                coupon.coupon_minimum_order, converType(coupon.coupon_kind),
                // off is the complement of the discount value
                100 - (coupon.coupon_discount ?: 0),
                coupon.coupon_expire_date,
                received,
                coupon.coupon_start_date, coupon.currencyCode
            )
        }

        fun converType(type: Int): CouponType {
            var res = CouponType.SHIPPING
            // Kind 1 gives PRICE, 2 gives OFF; every other code falls back to SHIPPING.
            when (type) {
                1 -> res = CouponType.PRICE
                2 -> res = CouponType.OFF
            }
            return res
        }
    }
}
