package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartEntity : Serializable {

    /**
     *
     * cartQuantity : 1
     * categoryId : 54
     * categoryLevel1 : 3021701
     * categoryLevel2Id : 336905
     * categoryLevel3Id : 54
     * itemBrand : No Brand
     * itemCode : 632763
     * itemId : 278005
     * defaultFlashDeals : false
     * fakeFlashDeals : false
     * deliveryMethod : 1
     * displayPriceUnit :
     * dropShippingFlag : 1
     * freeShippingFee : false
     * isFlashDeals :
     * isFreeGift : false
     * originalPrice : 2.79
     * pricing : {"displayLabel":"you save $0.69","displayRate":"(20% off)","flashDealPrice":null,"flashDealProgress":"95","flashDealSkuStock":237,"lastPrice":"0","originPrice":"2.79","originPriceFractional":"1","originPriceInteger":"2","originPriceUnit":"$","prefix":"","saving":".69","suggestPrice":null}
     * shippingMethod : AliExpress Standard Shipping - Free - 7~60 days
     * sizeChartId : 11300
     * itemCodeNumber : 632763
     * categoryLevel2Name2 :
     * realDiscount : 0
     * extraCouponId : 0
     * itemCouponDisplay : {"priceUnit":"","saving":"You save $0.574(20% off)","creditsDiscount":"","creditsNumber":""}
     * itemCreditsNumber : 0
     * itemTitle : {"isShowTitle":true,"title":"Waterproof Battery Dry Case  Survival Drift Dive Container Plastic Airtight Box for Money/Card/Cellphone with CPR Mirror Whistle 3m Rope"}
     * notifySoldOut : {"notSoldOutText":"","notifyBtnHighlight":false,"soldOutFlag":false,"soldOutText":"","stockErrorTip":""}
     * odmAndCvf : {"cvfTag":"","odmTag":""}
     * popularityInfo : {"icon":""}
     * reviewInfo : {"buyerReview":{"content":""},"reviewCount":"2","reviewIcon":""}
     * itemSku : 600000-42697262-636581
     */
    var cartQuantity: Int = 0
    var categoryId: Int = 0
    var categoryLevel1: Int = 0
    var categoryLevel2Id: Int = 0
    var categoryLevel3Id: Int = 0
    var itemBrand: String? = null
    var itemCode: Int = 0
    var itemId: Int = 0
    /**
     * The sample keys are defaultFlashDeals, fakeFlashDeals and freeShippingFee, while these
     * properties carry an "is" prefix; Gson matches backing field names, so these keys bind only
     * if their names agree.
     */
    var isDefaultFlashDeals: Boolean = false
    var isFakeFlashDeals: Boolean = false
    var isFlashDeals: Boolean = false
    var deliveryMethod: Int = 0
    var displayPriceUnit: String? = ""
    var dropShippingFlag: Int = 0
    var isFreeShippingFee: Boolean = false
    var isFreeGift: Boolean = false
    /**
     * Prices arrive as strings such as "2.79", so any arithmetic must parse them first.
     */
    var originalPrice: String? = null
    var pricing: PriceEntity? = null
    var shippingMethod: String? = null
    /**
     * Nullable so a missing sizeChartId stays null rather than reading as chart 0.
     */
    var sizeChartId: Int? = null
    var string: String? = null
    var itemCodeNumber: String? = null
    var categoryLevel2Name2: String? = ""
    var realDiscount: Int? = null
    var i: Int? = null
    var extraCouponId: Int = 0
    var itemCouponDisplay: ItemCouponDisplayEntity? = null
    var itemCreditsNumber: Int = 0
    var itemTitle: ItemTitleEntity? = null
    var notifySoldOut: NotifySoldOut? = null
    var popularityInfo: PopularitInfo? = null
    var type: String? = null
    var reviewInfo: ReviewInfo? = null
    /**
     * Kept private so reads go through getItemSku, which supplies the fallback.
     */
    private var itemSku: String? = null
    /**
     * Not part of the sample response; set on the client to track the checkbox state for this row
     * and defaults to unselected.
     */
    var isSelected : Boolean = false
    var category67 : Boolean = false

    fun getItemSku(): String? {
        if (itemSku == null) {
            // When itemSku was never set, a fallback is built once from itemCode twice and itemId
            // and then cached, e.g. itemCode 632763 and itemId 278005 give "632763-632763-278005",
            // not the server's sku format. The !! operators never throw here because both fields
            // are non-null Ints defaulting to 0, so an unset entity yields "0-0-0".
            itemSku = "" + itemCode!! + "-" + itemCode!! + "-" + itemId!!
        }
        return itemSku
    }

    fun setItemSku(itemSku: String) {
        this.itemSku = itemSku
    }

    class NotifySoldOut {
        /**
         * notSoldOutText :
         * notifyBtnHighlight : false
         * soldOutFlag : false
         * soldOutText :
         * stockErrorTip :
         */

        var type: String? = null
        var notifyBtnHighlight: Boolean = false
        var isSoldOutFlag: Boolean = false
        var soldOutText: String? = null
        var stockErrorTip: String? = null

    }

    /**
     * Names stay as spelled because the classes and fields are referenced elsewhere by these
     * names.
     */
    class PopularitInfo {
        /**
         * icon :
         */

        var icon: String? = null

    }

    class ReviewInfo {
        /**
         * buyerReview : {"content":""}
         * reviewCount : 2
         * reviewIcon :
         */

        var buyerReview: BuyReview? = null
        var reviewCount: String? = null
        var reviewIcon: String? = null

        class BuyReview {
            /**
             * content :
             */

            @SerializedName("content")
            var buyerReviewContent: String? = null

        }
    }

    /**
     * All constructor values are non-null in Kotlin, yet Gson may bypass the constructor and leave
     * them null when keys are missing.
     */
    data class ShippingMethodVoForm(
            @SerializedName("locale")
            val locale: String,
            @SerializedName("shippingMethodVoList")
            val shippingMethodVoList: ArrayList<ShippingMethodVo>,
            @SerializedName("shippingNotice")
            val shippingNotice: String,
            @SerializedName("shippingNoticeUid")
            val shippingNoticeUid: Boolean
    ) : Serializable {
        /**
         * Equality looks only at locale; two forms with different shipping lists or notices
         * compare equal. hashCode must stay consistent with this, so any field added here has to
         * be added there too.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ShippingMethodVoForm
            if (locale != other.locale) return false
            return true
        }
         /**
          * True as soon as any shipping method has maincategory "NL"; an empty list gives false.
          * The null check guards against Gson, which can leave the non-null Kotlin property null
          * when the key is absent.
          */
         fun isMainCategory(): Boolean {
            if(shippingMethodVoList!=null){
                for (item in shippingMethodVoList){
                    if(item.maincategory == "NL")
                        return true
                }
            }
            return false
        }
        /**
         * Returns the fee of the first method with maincategory "NL", matching the rule in
         * isMainCategory, or null when none exists or the list is empty.
         */
        fun getMainPrice():String?{
            if(shippingMethodVoList!=null){
                for (item in shippingMethodVoList){
                    if(item.maincategory == "NL")
                        return item.shippingFee
                }
            }
            return null
        }

        /**
         * Only locale feeds the hash; the constant 1 adds the same amount for every instance, so
         * it never separates forms and keeps the hash in step with equals.
         */
        override fun hashCode(): Int {
            var result = locale.hashCode()
            result = 31 * result + 1
            return result
        }

        override fun toString(): String {
            return "ShippingMethodVoForm(locale='$locale', shippingMethodVoList=$shippingMethodVoList, shippingNotice='$shippingNotice', shippingNoticeUid=$shippingNoticeUid)"
        }
    }

    data class ShippingMethodVo(
            @SerializedName("code")
            val code: String,
            @SerializedName("currency")
            val currency: String,
            @SerializedName("deliverFeature")
            val deliverFeature: Int,
            @SerializedName("displayPrice")
            val displayPrice: String,
            @SerializedName("isReturnable")
            val isReturnable: Int,
            @SerializedName("itemShippingDetail")
            val itemShippingDetail: Any,
            @SerializedName("maincategory")
            val maincategory: String,
            @SerializedName("minDeliveryDays")
            val minDeliveryDays: Int,
            @SerializedName("shippingCompany")
            val shippingCompany: String,
            @SerializedName("shippingFee")
            val shippingFee: String,
            @SerializedName("shippingLeadtime")
            val shippingLeadtime: String,
            @SerializedName("shippingTerms")
            val shippingTerms: String,
            @SerializedName("skuPrice")
            val skuPrice: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("topTag")
            val topTag: String,
            @SerializedName("uid")
            val uid: String,
            @SerializedName("weightKg")
            val weightKg: String
    ):Serializable {

        /**
         * 0 default
         * 1 Pickup
         * **/

        var pickIndex = 1
    }

    /**
     * Has no fields, so it holds no data from the response.
     */
    class ShippingDiscountRateMap : Serializable

    data class CouponsMaxSavingEntity(
            @SerializedName("couponVoList")
            var couponVoList: MutableList<CouponVo>? = null,
            @SerializedName("maxSavingDisplayPrice")
            var maxSavingDisplayPrice: String? = null
    ) : Serializable {
        data class CouponVo(
                @SerializedName("campaignKey")
                var campaignKey: String? = null,
                @SerializedName("conditionInfo")
                var conditionInfo: String? = null,
                @SerializedName("couponCode")
                var couponCode: String? = null,
                @SerializedName("couponId")
                var couponId: Long? = null,
                @SerializedName("couponTitle")
                var couponTitle: String? = null,
                @SerializedName("discountType")
                var discountType: Int? = null,
                @SerializedName("displayGroup")
                var displayGroup: Int? = null,
                @SerializedName("displayGroupEnum")
                var displayGroupEnum: String? = null,
                @SerializedName("displayTag")
                var displayTag: String? = null,
                @SerializedName("expireTime")
                var expireTime: Long? = null,
                @SerializedName("grantType")
                var grantType: Int? = null,
                @SerializedName("hasReceived")
                var hasReceived: Boolean? = null,
                @SerializedName("makeupUrl")
                var makeupUrl: String? = null,
                @SerializedName("ruleDetailDesc")
                var ruleDetailDesc: String? = null,
                @SerializedName("saveAmount")
                var saveAmount: Double? = null,
                @SerializedName("saveAmountDesc")
                var saveAmountDesc: String? = null,
                @SerializedName("startTime")
                var startTime: Long? = null
        ) : Serializable
    }

    data class CouponsForList(
            @SerializedName("conditionCouponInfo")
            var conditionCouponInfo: String? = null,
            @SerializedName("couponDisplayList")
            var couponDisplayList: MutableList<Coupons>? = null,

            @SerializedName("couponsDesc")
            var couponsDesc: String? = null,
            @SerializedName("merchantName")
            var merchantName: String? = null,

            @SerializedName("qualifiedSaving")
            var qualifiedSaving: Double? = null,
            @SerializedName("qualifiedSavingDesc")
            var qualifiedSavingDesc: String? = null,
            @SerializedName("sellerId")
            var sellerId: Long? = null,
            @SerializedName("title")
            var title: String? = null,
    ) : Serializable {

        /**
         * Falls back to an empty string so callers can display the result without a null check.
         */
        fun getCoupons2ListMaxSavingDesc(): String {
            return qualifiedSavingDesc ?: ""
        }

        data class Coupons(
                @SerializedName("couponCode")
                var couponCode: String? = null,
                @SerializedName("couponId")
                var couponId: Long? = null,
                @SerializedName("ctime")
                var ctime: Long? = null,
                @SerializedName("discountType")
                var discountType: Int? = null,
                @SerializedName("displayGroup")
                var displayGroup: String? = null,
                @SerializedName("displayGroupEnum")
                var displayGroupEnum: String? = null,
                @SerializedName("displayTag")
                var displayTag: String? = null,
                @SerializedName("endTime")
                var endTime: Long? = null,
                @SerializedName("expireTime")
                var expireTime: Long? = null,
                @SerializedName("grantType")
                var grantType: Int? = null,
                @SerializedName("hasReceived")
                var hasReceived: Boolean? = null,
                @SerializedName("makeupUrl")
                var makeupUrl: String? = null,
                @SerializedName("ruleDetailDesc")
                var ruleDetailDesc: String? = null,
                @SerializedName("saveAmount")
                var saveAmount: Double? = null,
                @SerializedName("saveAmountDesc")
                var saveAmountDesc: String? = null,
                @SerializedName("sourceType")
                var sourceType: String? = null,
                @SerializedName("startTime")
                var startTime: Long? = null,
                @SerializedName("status")
                var status: Int? = null,
                @SerializedName("title")
                var title: String? = null,
        ) : Serializable

        /**
         * Returns the same value as getCoupons2ListMaxSavingDesc; both read qualifiedSavingDesc,
         * not the numeric qualifiedSaving.
         */
        fun getCoupons2ListMaxSaving(): String {
            return qualifiedSavingDesc ?: ""
        }
    }
}
