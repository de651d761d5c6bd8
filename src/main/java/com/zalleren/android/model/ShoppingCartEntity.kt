/*
 * Holds the shopping-cart coupon payload that Gson fills from the JSON keys named in each
 * SerializedName, as nested Parcelable data classes that can travel in a Bundle or Intent. Each
 * Coupon can be turned into a CartCoupon through the companion extension, which copies selected
 * fields, replaces nulls with defaults and rebuilds the restriction list.
 */
package com.zalleren.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
@Parcelize
data class ShoppingCartEntity(
    @SerializedName("coupons")
    var coupons: List<Coupon>? = null,
    @SerializedName("type")
    var type: Int? = null
) : Parcelable {
    @Parcelize
    data class Coupon(
        @SerializedName("coupon_amount")
        var couponAmount: String? = null,
        @SerializedName("coupon_code")
        var couponCode: String? = null,
        @SerializedName("coupon_expire_date")
        var couponExpireDate: Long? = null,
        @SerializedName("coupon_id")
        var couponId: Int? = null,
        @SerializedName("coupon_kind")
        var couponKind: Int? = null,
        @SerializedName("coupon_show_amount")
        var couponShowAmount: String? = null,
        @SerializedName("coupon_show_discount")
        var couponShowDiscount: String? = null,
        @SerializedName("coupon_start_date")
        var couponStartDate: Long? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("grantType")
        var grantType: Int? = null,
        @SerializedName("ladderCoupon")
        var ladderCoupon: Boolean? = null,
        @SerializedName("ladderCouponInfoList")
        var ladderCouponInfoList: List<LadderCouponInfo>? = null,
        @SerializedName("max_discount_amount")
        var maxDiscountAmount: String? = null,
        @SerializedName("newAppUserCoupon")
        var newAppUserCoupon: Boolean? = null,
        @SerializedName("order_mini_amount")
        var orderMiniAmount: String? = null,
        @SerializedName("restrictItem")
        var restrictItem: List<CouponRestricInfo>? = null,
        @SerializedName("uesCurrency")
        var uesCurrency: Boolean? = null,
        @SerializedName("valid")
        var valid: Boolean? = null,
        @SerializedName("valid_shippings")
        var validShippings: String? = null
    ) : Parcelable {

        // The extension is declared inside the companion, so callers outside Coupon need the
        // companion in scope before writing coupon.compatOldCartCoupon(), for example by importing
        // it or using with(Coupon).
        companion object {

            // Converts this coupon into the legacy CartCoupon model
            fun Coupon.compatOldCartCoupon(): CartCoupon {

                // Only the fields copied below reach CartCoupon; start and expire dates, ladder
                // tiers, grant type and the boolean flags are not carried over.
                val cartCoupon = CartCoupon()

                // Kotlin's toString on a nullable value returns the text "null" when the value is
                // absent. So a missing couponId or code arrives as that string, while a couponId
                // of 5 becomes "5".
                cartCoupon.mCouponId = this.couponId.toString()
                cartCoupon.mCouponCode = this.couponCode.toString()
                cartCoupon.mCouponCurrency = this.currency.toString()
                cartCoupon.mOrderMinAmount = this.orderMiniAmount.toString()

                cartCoupon.mCouponShowAmount = this.couponShowAmount.toString()
                cartCoupon.mCouponMaxDiscountAmount =
                    this.maxDiscountAmount.toString()
                cartCoupon.mCouponShowDiscount =
                    this.couponShowDiscount.toString()

                cartCoupon.mCouponValidShippings = this.validShippings.toString()
                // A missing couponKind falls back to type 1, while a present value such as 3
                // passes through unchanged.
                cartCoupon.mCouponType = this.couponKind ?: 1

                // Each restriction entry gets 0, empty text or false for missing parts, so
                // CartCoupon.RestricItem never receives nulls.
                val mRestrictItems = ArrayList<CartCoupon.RestricItem>()
                this.restrictItem?.forEach {
                    val restricItem = CartCoupon.RestricItem()
                    restricItem.mItemId = it.itemId ?: 0L
                    restricItem.mItemUrl = it.itemUrl ?: ""
                    restricItem.mItemName = it.itemName ?: ""
                    restricItem.mIsCategory = it.cate ?: false
                    mRestrictItems.add(restricItem)
                }

                // This is assigned even when restrictItem is null, so the result always has a
                // list, which is empty in that case.
                cartCoupon.mRestrictItems = mRestrictItems

                return cartCoupon
            }
        }
    }

    /**
     * During conversion, cate feeds RestricItem.mIsCategory and missing values there become
     * defaults.
     */
    @Parcelize
    data class CouponRestricInfo(
        @SerializedName("item_id")
        var itemId: Long?=null,
        @SerializedName("item_name")
        var itemName: String?=null,
        @SerializedName("item_url")
        var itemUrl: String?=null,
        @SerializedName("cate")
        var cate: Boolean?=null
    )
        : Parcelable

    /**
     * One ladder entry pairs an amount with an order minimum, and the conversion to CartCoupon
     * does not read it.
     */
    @Parcelize
    data class LadderCouponInfo(
        @SerializedName("couponAmount")
        var couponAmount: String?=null,
        @SerializedName("orderMiniAmount")
        var orderMiniAmount: String?=null
    ) : Parcelable
}
