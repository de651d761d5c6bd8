/*
 * Models a shopping-cart response as Gson-mapped classes. CartEntity holds the cart's items, item
 * groups, totals, notices, coupon savings and cash-on-delivery tips, and its nested types describe
 * each of these parts. Its body also carries loose per-product fields, whose sample values are
 * listed in the comment above cartQuantity. Most members are plain holders filled through
 * @SerializedName keys. The little logic there is lives in small getters that turn raw fields into
 * display values: message severity, SKU text, purchase-limit kinds, invalid-sale status, main
 * shipping price and countdown end times. CartItem, ShippingDiscountRateMap and
 * ShippingMethodVoForm define their own equality and hashing, while the data classes compare by
 * constructor properties only.
 */
package com.zalleren.android.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.business.cart.vm.CartNoticeType
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductAddCartCartMessage
import java.io.Serializable
import java.util.ArrayList
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * maxSaving is the only constructor parameter without a default, so Kotlin callers must always
 * pass it, even as null. Every other parameter may be omitted. As a data class, its generated
 * equals, hashCode, toString and copy cover only these constructor properties.
 */
data class CartEntity(
    @SerializedName("cart_id")
    var cartId: String? = null,
    @SerializedName("cart_items")
    var cartItems: List<CartItem>? = null,

    @SerializedName("cartItemsGroups")
    var cartItemsGroups: List<CartItemsGroupInfo>? = null,

    @SerializedName("cart_totals")
    var cartTotals: List<CartTotal>? = null,

    @SerializedName("codTipsRef")
    var codTipsRef: CodTipsRef? = null,

    @SerializedName("dateEnd")
    var dateEnd: String? = null,
    @SerializedName("dateStart")
    var dateStart: String? = null,

    @SerializedName("messages")
    var messages: List<CartMessageInfo>? = null,

    @SerializedName("operateMessages")
    var operateMessages: List<ProductAddCartCartMessage>? = null,

    @SerializedName("payment_warning")
    var paymentWarning: String? = null,

    @SerializedName("reward")
    var reward: Double? = null,

    @SerializedName("rewardDefaultEffectParameter")
    var rewardDefaultEffectParameter: Double? = null,

    @SerializedName("showPromotionList")
    var showPromotionList: List<Promotion>? = null,

    @SerializedName("special_offers")
    var specialOffers: List<CartItem>? = null,

    @SerializedName("subTotalFreeGiftPrice")
    var subTotalFreeGiftPrice: Double? = null,

    @SerializedName("total_results")
    var totalResults: Int? = 0,

    @SerializedName("maxSaving")
    var maxSaving: CouponsMaxSavingEntity?
)   : Serializable {

    /**
     * Returns the first promotion, or null when the list is null or empty; getOrNull never throws
     * on an empty list.
     */
    fun showPromotion(): Promotion? {
        return showPromotionList?.getOrNull(0)
    }

    /**
     * A single cart notice. type and qtyWarning together pick its severity in showMessageType, and
     * text is what is shown.
     */
    data class CartMessageInfo(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("qtyWarning")
        var qtyWarning: String? = null
    ) : Serializable {
    
        /**
         * TextUtils.isEmpty treats null and "" alike, so this is false for both and true for any
         * text of length one or more, including whitespace.
         */
        fun isValidate(): Boolean {
            return !TextUtils.isEmpty(text)
        
        }

        /**
         * The branches are checked in order, so a "warning" type wins over an "error" qtyWarning.
         * For example, type "warning" with qtyWarning "error" gives WARNING_NOTICE, type null with
         * qtyWarning "error" gives ERROR_NOTICE, and type "info" with qtyWarning null gives
         * NORMAL_NOTICE.
         */
        fun showMessageType(): CartNoticeType {
            return when{
                // TextUtils.equals accepts nulls, so a missing type simply fails this test and
                // falls through to the next branch.
                TextUtils.equals(type, "warning") -> CartNoticeType.WARNING_NOTICE

                TextUtils.equals(qtyWarning, "error") -> CartNoticeType.ERROR_NOTICE

                else -> CartNoticeType.NORMAL_NOTICE
            }
        }
    }

    /**
     * Properties declared in the body, from here down, lie outside the primary constructor. The
     * generated equals, hashCode, toString and copy therefore ignore them, and copy() does not
     * carry them over to the new instance.
     */
    var sid: String? = null

    var userId: String? = null

    var itemEntries: List<CartItem>? = null

    var cartTotalSave: Double? = null

    var cartSubtotal: Double? = null

    var cartTotal: Double? = null

    var priceIncludeTax: String? = null

    var shippingCalByCountrys: List<ShippingByCountry>? = null

    var bundlesOriginalPrice: Double? = null

    var bundlesSalePrice: Double? = null

    var bundlesDiscount: Double? = null

    var bundles: Double? = null

    var qty: Int? = null

    var qtyItem: Int? = null

    var bundlesSave: Double? = null

    var freebiesDiscount: Double? = null

    var stockErrors: java.util.HashMap<String, String>? = null

    var stockWarnings: java.util.HashMap<String, String>? = null

    var couponInfo: CouponInfo? = null

    var couponMessage: String? = null

    var referralFreeShipping: Int? = null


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
     * properties carry an "is" prefix; the serialized names below also accept the keys without
     * the prefix.
     */
    @SerializedName(value = "isDefaultFlashDeals", alternate = ["defaultFlashDeals"])
    var isDefaultFlashDeals: Boolean = false
    @SerializedName(value = "isFakeFlashDeals", alternate = ["fakeFlashDeals"])
    var isFakeFlashDeals: Boolean = false
    var isFlashDeals: Boolean = false
    var deliveryMethod: Int = 0
    var displayPriceUnit: String? = ""
    var dropShippingFlag: Int = 0
    @SerializedName(value = "isFreeShippingFee", alternate = ["freeShippingFee"])
    var isFreeShippingFee: Boolean = false
    var isFreeGift: Boolean = false
    var originalPrice: String? = null
    var pricing: PriceEntity? = null
    var shippingMethod: String? = null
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
     * Kept private so that reads go through getItemSku, which fills the value on first use when
     * nothing has been stored.
     */
    private var itemSku: String? = null
    var isSelected : Boolean = false
    var category67 : Boolean = false

    /**
     * Builds the value from itemCode and itemId only while itemSku is null, then caches it, so
     * later reads return the cached text even after those fields change.
     */
    fun getItemSku(): String? {
        if (itemSku == null) {
            itemSku = "" + itemCode!! + "-" + itemCode!! + "-" + itemId!!
        }
        return itemSku
    }

    /**
     * Storing any non-null value, including an empty string, stops getItemSku from building its
     * own value.
     */
    fun setItemSku(itemSku: String) {
        this.itemSku = itemSku
    }

    /**
     * Sold-out state for a product, read from the notifySoldOut object whose sample appears above.
     */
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
     * Shipping options for one locale. The helpers below scan shippingMethodVoList for the entry
     * whose maincategory is "NL".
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
         * Two forms are equal when their locales match. The method list, notice and flag are not
         * compared, so forms with different options but the same locale count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ShippingMethodVoForm
            if (locale != other.locale) return false
            return true
        }
         /**
          * Returns true as soon as one entry has maincategory "NL", and false for an empty list.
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
         * Returns the shippingFee of the first entry with maincategory "NL", or null when none
         * matches, in step with isMainCategory.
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
         * Depends on locale alone, so it agrees with equals: forms with the same locale always
         * hash alike. The result is locale.hashCode() * 31 + 1.
         */
        override fun hashCode(): Int {
            var result = locale.hashCode()
            result = 31 * result + 1
            return result
        }

        /**
         * Lists every constructor property, including the ones that equals ignores.
         */
        override fun toString(): String {
            return "ShippingMethodVoForm(locale='$locale', shippingMethodVoList=$shippingMethodVoList, shippingNotice='$shippingNotice', shippingNoticeUid=$shippingNoticeUid)"
        }
    }

    /**
     * One shipping option. Every constructor property is non-null and has no default, so Kotlin
     * callers must supply all of them. pickIndex lives in the body, so it stays out of equals,
     * hashCode and copy.
     */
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
     * Coupons that give the largest saving, together with that saving as display text.
     */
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

    /**
     * Coupons grouped for one merchant or seller, with the qualified saving given as a number and
     * as text.
     */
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
         * Returns qualifiedSavingDesc, or an empty string when it is null; it never returns null.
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
         * Gives the same result as getCoupons2ListMaxSavingDesc, the description text rather than
         * the numeric qualifiedSaving.
         */
        fun getCoupons2ListMaxSaving(): String {
            return qualifiedSavingDesc ?: ""
        }
    }

    /**
     * A group of cart items that share a rule, with its own item list and a countdown given in
     * seconds.
     */
    data class CartItemsGroupInfo(
        @SerializedName("groupRuleId")
        var groupRuleId: Long? = null,
        @SerializedName("groupType")
        var groupType: Int? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("showMessage")
        var showMessage: String? = null,
        @SerializedName("groupTypeName")
        var groupTypeName: String? = null,
        @SerializedName("groupId")
        var groupId: String? = null,
        @SerializedName("countdownToEnd")
        var countdownToEnd: Long? = null,
        @SerializedName("cart_items")
        var cartItems: List<CartItem>? = null
    ) : Serializable {

        // Always reads the current clock; the stored value is never returned.
        var startTime: Long = 0
            get() = System.currentTimeMillis()

        /**
         * Set to the clock time when the object is constructed. In endToTime the two current-clock
         * terms cancel, leaving this value plus countdownToEnd * 1000. For example, a creation
         * time of 1,000,000 and countdownToEnd 30 give 1,030,000, and a null countdown gives the
         * creation time itself.
         */
        var tempEndToTime: Long = System.currentTimeMillis()

        // End of the countdown in epoch millis, measured from when this object was created.
        val endToTime: Long?
            get() = startTime + (countdownToEnd ?: 0L) * 1000 - (startTime - tempEndToTime)
    }

    /**
     * One cart line. It is a plain class rather than a data class, so equality, hashing and text
     * form come from the hand-written overrides at the end.
     */
    class CartItem : Serializable {

        @SerializedName("cid")
        var cid: String? = null

        @SerializedName("lsin")
        var lsin: String? = null

        @SerializedName("customer_basket_id")
        var customerBasketId: Long? = null

        @SerializedName("item_id")
        var itemId: Long? = null

        @SerializedName("item_name")
        var itemName: String? = null

        @SerializedName("listing_price")
        var listingPrice: Double? = null

        @SerializedName("sale_price")
        var salePrice: Double? = null

        @SerializedName("sale_price_usd")
        var salePriceUsd: Double? = null

        @SerializedName("currency")
        var currency: String? = null

        @SerializedName("total_price")
        var totalPrice: Double? = null

        @SerializedName("item_qty")
        var itemQty: Int? = null

        @SerializedName("products_url")
        var productsUrl: String? = null

        @SerializedName("thumbnail_img_url")
        var thumbnailImgUrl: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null

        /**
         * Starts at 99 and keeps that value unless a stockQuantity value is assigned.
         */
        @SerializedName("stockQuantity")
        var stockQuantity: Int? = 99

        @SerializedName("display_skus")
        var displaySkus: ArrayList<String>? = null

        @SerializedName("selected_skus")
        var selectedSkus: List<SelectedSku>? = null

        @SerializedName("model")
        var model: String? = null

        @SerializedName("master_categories_id")
        var masterCategoriesId: Long? = null

        @SerializedName("base_categories_id")
        var baseCategoriesId: Long? = null

        @SerializedName("groupbuy_type")
        var groupbuyType: Int? = null

        @SerializedName("checked")
        var checked: Boolean? = null

        var qtyErrorMessage: String? = ""

        @SerializedName("groupbuy_validate_status")
        var groupbuyValidateStatus: String? = null

        @SerializedName("products_sales_type")
        var productsSalesType: Int? = null

        /**
         * Order limits start at 1 and 99 and keep those values until assigned.
         */
        @SerializedName("qty_order_min")
        var qtyOrderMin: Int? = 1

        @SerializedName("qty_order_max")
        var qtyOrderMax: Int? = 99

        /**
         * Raw limit codes; purchaseLimitTypes turns them into PurchaseLimitType values.
         */
        var purchaseLimitType: List<Int>? = null

        @SerializedName("discount")
        var discount: Double? = null

        @SerializedName("is_discount")
        var isDiscount: Boolean? = null

        @SerializedName("is_groupbuy")
        var isGroupbuy: Boolean? = null

        @SerializedName("is_free_gift")
        var isFreeGift: Boolean? = null

        @SerializedName("is_subtotal_free_gift")
        var isSubtotalFreeGift: Boolean? = null

        @SerializedName("sale_status")
        var saleStatus: String? = null

        @SerializedName("customerTag")
        var customerTag: Boolean? = null

        @SerializedName("discounts")
        var discounts: List<ItemDiscountInfo>? = null

        @SerializedName("is_special_offer")
        var isSpecialOffer: Boolean? = null

        @SerializedName("cart_item_discount_end_datetime")
        var cartItemDiscountEndDatetime: Long? = null

        @SerializedName("discount_end_date")
        var discountEndDate: String? = null

        @SerializedName("cart_item_icons")
        var cartItemIcons: List<String>? = null

        @SerializedName("save_price")
        var savePrice: Double? = null

        @SerializedName("reward_valid")
        var rewardValid: Boolean? = null

        @SerializedName("is_freeshipping")
        var isFreeshipping: Boolean? = null

        @SerializedName("is_bundles")
        var isBundles: Boolean? = null


        @SerializedName("is_channel")
        var isChannel: Boolean? = null





        @SerializedName("cart_item_id")
        var cartItemId: String? = null

        @SerializedName("shippingFeeDiscountInfoRef")
        var shippingFeeDiscountInfoRef: ShippingFeeDiscountInfo? = null

        var itemImgShape: String? = ""


        @SerializedName("slave_item_keys")
        var slaveItemKeys: List<String>? = null

        @SerializedName("master_item_keys")
        var masterItemKeys: List<String>? = null

        /**
         * Held only on the client. It is the one property that equals, hashCode and toString leave
         * out.
         */
        var oldQty: Int = 0


        @SerializedName("shipping_discount_rate_map")
        var shippingDiscountRateMap: ShippingDiscountRateMap? = null

        var productDesign: CartDesignInfo? = null



        @SerializedName("cart_item_key")
        var cartItemKey: String? = null


        @SerializedName("item_title")
        var itemTitle: String? = null

        @SerializedName("selectedSkuCode")

        var selectedSkuCode: String? = null


        @SerializedName("showNewShippingRule")

        var showNewShippingRule: Boolean? = null

        // A limit code of 0 means the maximum quantity; every other code is another limit
        val purchaseLimitTypes: MutableList<PurchaseLimitType>?
            get() = purchaseLimitType
                ?.map {
                    // Each code is mapped on its own and order is kept. For example, [0, 2, 0]
                    // becomes [MAX, OTHER, MAX], a null list gives null, and every read builds a
                    // new list.
                    if (it == 0) PurchaseLimitType.MAX
                    else PurchaseLimitType.OTHER
                }
                ?.toMutableList()

        /**
         * Joins the display SKUs with "; ". Empty entries become empty strings but keep their
         * separators, so ["Red", "", "XL"] gives "Red; ; XL". A null list gives "".
         */
        fun showSelectSkuAttr(): String {
            return displaySkus?.joinToString("; ") {
                // Blank entries are mapped to "" rather than dropped, so the separators around
                // them still appear.
                if (TextUtils.isEmpty(it)) {
                    ""
                } else {
                    it
                }
            } ?: ""
        }

        /**
         * Works like showSelectSkuAttr but puts each entry on its own line, so ["Red", "XL"] gives
         * "Red\nXL". A null list gives "".
         */
        fun getSkuAttr(): String {
            return displaySkus?.joinToString("\n") {
                if (TextUtils.isEmpty(it)) {
                    ""
                } else {
                    "$it"
                }
            } ?: ""
        }

        /**
         * True only when cartItemIcons is non-null and has at least one entry; the icon values
         * themselves are not checked.
         */
        val isShipIn24: Boolean
            get() = cartItemIcons?.isNotEmpty() == true

        /**
         * True when saleStatus equals "OOS" or "DEL", ignoring case, so "oos" counts. A null
         * status is false.
         */
        val isInvalidProduct: Boolean
            get() = (saleStatus != null && saleStatus.equals("OOS", ignoreCase = true) || saleStatus != null && saleStatus.equals("DEL", ignoreCase = true))


        @SerializedName("newProductFlashInfoRef")
        var newProductFlashInfoRef: ProductFlashInfoEntity? = null

        @SerializedName("original_price")
        var originalPrice: Double? = null

        //原币种价格price
        @SerializedName("original_price_usd")
        var originalPriceUsd: Double? = null

        // 商品当前降价金额
        @SerializedName("price_reduction_after_added")
        var priceReductionAfterAdded: Double? = null

        // 商品当前降价金额 原币价格
        @SerializedName("price_reduction_usd_after_added")
        var priceReductionUsdAfterAdded: Double? = null

        @SerializedName("product_presell_info")
        var productPresellInfo: ProductPresellInfo? = null

        /**
         * Compares every stored property except oldQty, one by one, and stops at the first
         * difference. Nested values use their own equals, so SelectedSku, ItemDiscountInfo,
         * CartDesignInfo and ShippingDiscountRateMap compare by content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CartItem) return false

            // Nullable values compare with ==, so two nulls count as equal, while null and a value
            // do not.
            if (baseCategoriesId != other.baseCategoriesId) return false
            if (cartItemDiscountEndDatetime != other.cartItemDiscountEndDatetime) return false
            if (cartItemIcons != other.cartItemIcons) return false
            if (cartItemId != other.cartItemId) return false
            if (cartItemKey != other.cartItemKey) return false
            if (checked != other.checked) return false
            if (cid != other.cid) return false
            if (currency != other.currency) return false
            if (customerBasketId != other.customerBasketId) return false
            if (customerTag != other.customerTag) return false
            if (discount != other.discount) return false
            if (discountEndDate != other.discountEndDate) return false
            if (displaySkus != other.displaySkus) return false
            if (groupbuyType != other.groupbuyType) return false
            if (groupbuyValidateStatus != other.groupbuyValidateStatus) return false
            if (imageUrl != other.imageUrl) return false
            if (isBundles != other.isBundles) return false
            if (isChannel != other.isChannel) return false
            if (isDiscount != other.isDiscount) return false
            if (isFreeGift != other.isFreeGift) return false
            if (isFreeshipping != other.isFreeshipping) return false
            if (isGroupbuy != other.isGroupbuy) return false
            if (isSpecialOffer != other.isSpecialOffer) return false
            if (isSubtotalFreeGift != other.isSubtotalFreeGift) return false
            if (itemId != other.itemId) return false
            if (itemName != other.itemName) return false
            if (itemQty != other.itemQty) return false
            if (itemTitle != other.itemTitle) return false
            if (listingPrice != other.listingPrice) return false
            if (lsin != other.lsin) return false
            if (masterCategoriesId != other.masterCategoriesId) return false
            if (masterItemKeys != other.masterItemKeys) return false
            if (model != other.model) return false
            if (newProductFlashInfoRef != other.newProductFlashInfoRef) return false
            if (discounts != other.discounts) return false
            if (originalPrice != other.originalPrice) return false
            if (originalPriceUsd != other.originalPriceUsd) return false
            if (priceReductionAfterAdded != other.priceReductionAfterAdded) return false
            if (priceReductionUsdAfterAdded != other.priceReductionUsdAfterAdded) return false
            if (productPresellInfo != other.productPresellInfo) return false
            if (productsSalesType != other.productsSalesType) return false
            if (productsUrl != other.productsUrl) return false
            if (qtyOrderMax != other.qtyOrderMax) return false
            if (qtyOrderMin != other.qtyOrderMin) return false
            if (rewardValid != other.rewardValid) return false
            if (salePrice != other.salePrice) return false
            if (salePriceUsd != other.salePriceUsd) return false
            if (saleStatus != other.saleStatus) return false
            if (savePrice != other.savePrice) return false
            if (selectedSkuCode != other.selectedSkuCode) return false
            if (selectedSkus != other.selectedSkus) return false
            if (shippingDiscountRateMap != other.shippingDiscountRateMap) return false
            if (shippingFeeDiscountInfoRef != other.shippingFeeDiscountInfoRef) return false
            if (slaveItemKeys != other.slaveItemKeys) return false
            if (thumbnailImgUrl != other.thumbnailImgUrl) return false
            if (totalPrice != other.totalPrice) return false
            if (stockQuantity != other.stockQuantity) return false
            if (showNewShippingRule != other.showNewShippingRule) return false
            if (qtyErrorMessage != other.qtyErrorMessage) return false
            if (purchaseLimitType != other.purchaseLimitType) return false
            if (productDesign != other.productDesign) return false
            if (itemImgShape != other.itemImgShape) return false

            return true
        }

        /**
         * Mixes the same properties that equals compares, in the same order, so items that are
         * equal always share a hash. Every property is a var, so changing one after the item is
         * placed in a hash-based set or map changes its hash.
         */
        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next hash, with null adding 0. For example,
            // baseCategoriesId 5 and a null cartItemDiscountEndDatetime give 5, then 31 * 5 + 0 =
            // 155.
            var result = baseCategoriesId?.hashCode() ?: 0
            result = 31 * result + (cartItemDiscountEndDatetime?.hashCode() ?: 0)
            result = 31 * result + (cartItemIcons?.hashCode() ?: 0)
            result = 31 * result + (cartItemId?.hashCode() ?: 0)
            result = 31 * result + (cartItemKey?.hashCode() ?: 0)
            result = 31 * result + (checked?.hashCode() ?: 0)
            result = 31 * result + (cid?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (customerBasketId?.hashCode() ?: 0)
            result = 31 * result + (customerTag?.hashCode() ?: 0)
            result = 31 * result + (discount?.hashCode() ?: 0)
            result = 31 * result + (discountEndDate?.hashCode() ?: 0)
            result = 31 * result + (displaySkus?.hashCode() ?: 0)
            result = 31 * result + (groupbuyType?.hashCode() ?: 0)
            result = 31 * result + (groupbuyValidateStatus?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (isBundles?.hashCode() ?: 0)
            result = 31 * result + (isChannel?.hashCode() ?: 0)
            result = 31 * result + (isDiscount?.hashCode() ?: 0)
            result = 31 * result + (isFreeGift?.hashCode() ?: 0)
            result = 31 * result + (isFreeshipping?.hashCode() ?: 0)
            result = 31 * result + (isGroupbuy?.hashCode() ?: 0)
            result = 31 * result + (isSpecialOffer?.hashCode() ?: 0)
            result = 31 * result + (isSubtotalFreeGift?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (itemName?.hashCode() ?: 0)
            result = 31 * result + (itemQty?.hashCode() ?: 0)
            result = 31 * result + (itemTitle?.hashCode() ?: 0)
            result = 31 * result + (listingPrice?.hashCode() ?: 0)
            result = 31 * result + (lsin?.hashCode() ?: 0)
            result = 31 * result + (masterCategoriesId?.hashCode() ?: 0)
            result = 31 * result + (masterItemKeys?.hashCode() ?: 0)
            result = 31 * result + (model?.hashCode() ?: 0)
            result = 31 * result + (newProductFlashInfoRef?.hashCode() ?: 0)
            result = 31 * result + (discounts?.hashCode() ?: 0)
            result = 31 * result + (originalPrice?.hashCode() ?: 0)
            result = 31 * result + (originalPriceUsd?.hashCode() ?: 0)
            result = 31 * result + (priceReductionAfterAdded?.hashCode() ?: 0)
            result = 31 * result + (priceReductionUsdAfterAdded?.hashCode() ?: 0)
            result = 31 * result + (productPresellInfo?.hashCode() ?: 0)
            result = 31 * result + (productsSalesType?.hashCode() ?: 0)
            result = 31 * result + (productsUrl?.hashCode() ?: 0)
            result = 31 * result + (qtyOrderMax?.hashCode() ?: 0)
            result = 31 * result + (qtyOrderMin?.hashCode() ?: 0)
            result = 31 * result + (rewardValid?.hashCode() ?: 0)
            result = 31 * result + (salePrice?.hashCode() ?: 0)
            result = 31 * result + (salePriceUsd?.hashCode() ?: 0)
            result = 31 * result + (saleStatus?.hashCode() ?: 0)
            result = 31 * result + (savePrice?.hashCode() ?: 0)
            result = 31 * result + (selectedSkuCode?.hashCode() ?: 0)
            result = 31 * result + (selectedSkus?.hashCode() ?: 0)
            result = 31 * result + (shippingDiscountRateMap?.hashCode() ?: 0)
            result = 31 * result + (shippingFeeDiscountInfoRef?.hashCode() ?: 0)
            result = 31 * result + (slaveItemKeys?.hashCode() ?: 0)
            result = 31 * result + (thumbnailImgUrl?.hashCode() ?: 0)
            result = 31 * result + (totalPrice?.hashCode() ?: 0)
            result = 31 * result + (stockQuantity?.hashCode() ?: 0)
            result = 31 * result + (showNewShippingRule?.hashCode() ?: 0)
            result = 31 * result + (qtyErrorMessage?.hashCode() ?: 0)
            result = 31 * result + (purchaseLimitType?.hashCode() ?: 0)
            result = 31 * result + (productDesign?.hashCode() ?: 0)
            result = 31 * result + (itemImgShape?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the same properties as equals, in the same order, and a null prints as "null".
         */
        override fun toString(): String = buildString {
            append("CartItem(")
            append("baseCategoriesId=").append(baseCategoriesId)
            append(", cartItemDiscountEndDatetime=").append(cartItemDiscountEndDatetime)
            append(", cartItemIcons=").append(cartItemIcons)
            append(", cartItemId=").append(cartItemId)
            append(", cartItemKey=").append(cartItemKey)
            append(", checked=").append(checked)
            append(", cid=").append(cid)
            append(", currency=").append(currency)
            append(", customerBasketId=").append(customerBasketId)
            append(", customerTag=").append(customerTag)
            append(", discount=").append(discount)
            append(", discountEndDate=").append(discountEndDate)
            append(", displaySkus=").append(displaySkus)
            append(", groupbuyType=").append(groupbuyType)
            append(", groupbuyValidateStatus=").append(groupbuyValidateStatus)
            append(", imageUrl=").append(imageUrl)
            append(", isBundles=").append(isBundles)
            append(", isChannel=").append(isChannel)
            append(", isDiscount=").append(isDiscount)
            append(", isFreeGift=").append(isFreeGift)
            append(", isFreeshipping=").append(isFreeshipping)
            append(", isGroupbuy=").append(isGroupbuy)
            append(", isSpecialOffer=").append(isSpecialOffer)
            append(", isSubtotalFreeGift=").append(isSubtotalFreeGift)
            append(", itemId=").append(itemId)
            append(", itemName=").append(itemName)
            append(", itemQty=").append(itemQty)
            append(", itemTitle=").append(itemTitle)
            append(", listingPrice=").append(listingPrice)
            append(", lsin=").append(lsin)
            append(", masterCategoriesId=").append(masterCategoriesId)
            append(", masterItemKeys=").append(masterItemKeys)
            append(", model=").append(model)
            append(", newProductFlashInfoRef=").append(newProductFlashInfoRef)
            append(", discounts=").append(discounts)
            append(", originalPrice=").append(originalPrice)
            append(", originalPriceUsd=").append(originalPriceUsd)
            append(", priceReductionAfterAdded=").append(priceReductionAfterAdded)
            append(", priceReductionUsdAfterAdded=").append(priceReductionUsdAfterAdded)
            append(", productPresellInfo=").append(productPresellInfo)
            append(", productsSalesType=").append(productsSalesType)
            append(", productsUrl=").append(productsUrl)
            append(", qtyOrderMax=").append(qtyOrderMax)
            append(", qtyOrderMin=").append(qtyOrderMin)
            append(", rewardValid=").append(rewardValid)
            append(", salePrice=").append(salePrice)
            append(", salePriceUsd=").append(salePriceUsd)
            append(", saleStatus=").append(saleStatus)
            append(", savePrice=").append(savePrice)
            append(", selectedSkuCode=").append(selectedSkuCode)
            append(", selectedSkus=").append(selectedSkus)
            append(", shippingDiscountRateMap=").append(shippingDiscountRateMap)
            append(", shippingFeeDiscountInfoRef=").append(shippingFeeDiscountInfoRef)
            append(", slaveItemKeys=").append(slaveItemKeys)
            append(", thumbnailImgUrl=").append(thumbnailImgUrl)
            append(", totalPrice=").append(totalPrice)
            append(", stockQuantity=").append(stockQuantity)
            append(", showNewShippingRule=").append(showNewShippingRule)
            append(", qtyErrorMessage=").append(qtyErrorMessage)
            append(", purchaseLimitType=").append(purchaseLimitType)
            append(", productDesign=").append(productDesign)
            append(", itemImgShape=").append(itemImgShape)
            append(")")
        }
    }


    /**
     * Neither property has a default, so Kotlin callers must pass both.
     */
    data class ItemDiscountInfo(
        var type:Int?,
        var limitQty: Int?
    ): Serializable




    /**
     * Shipping discount rates by shipping kind. It overrides equals and hashCode so that CartItem
     * can compare these maps by content.
     */
    class ShippingDiscountRateMap : Serializable {
        var free: Int? = null

        var ordinary: Int? = null

        var economical: Int? = null

        var standard: Int? = null

        /**
         * Equal when all four rates match; null equals only null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ShippingDiscountRateMap) return false

            return free == other.free && ordinary == other.ordinary &&
                economical == other.economical && standard == other.standard
        }

        /**
         * Nulls count as 0 here, so null and 0 hash alike, yet they are still unequal. For
         * example, free 1, ordinary null, economical 2 and standard 0 give ((1 * 31 + 0) * 31 + 2)
         * * 31 + 0 = 29853.
         */
        override fun hashCode(): Int {
            var result = free ?: 0
            result = 31 * result + (ordinary ?: 0)
            result = 31 * result + (economical ?: 0)
            result = 31 * result + (standard ?: 0)
            return result
        }
    }
    data class DesignAvatarDetail(
        val hidden: Boolean = false,
        val avatarUrl: String? = null,
        val photoUrl: String? = null,
        val avatarId: String? = null
    )
    /**
     * Customisation attached to a cart item. Every property has a default, and each instance gets
     * its own new empty lists, so instances never share a list.
     */
    data class CartDesignInfo(
        val preDesignId: String = "",               // 預設區 designId
        val designId: String = "",                  // 客製化區 designId
        val designTime: Long = 0,                   // 建立時間
        val designLayers: List<DesignLayer> = ArrayList(),
        val patternVersion: Long =0,
        val cutImageUrls: List<String> = ArrayList(),
        val mainImageUrl: String? = null,
        val printType: Int? = null                              // 印刷類型
    ) : Serializable {
        /**
         * displayGroup has no default, so Kotlin callers must pass it; the effect images and
         * material are optional.
         */
        data class DesignLayer(
            val displayGroup: Int,
            val effectImageUrls: List<String> = ArrayList(),
            val material: Material? = null,
        ) : Serializable {
            /**
             * 材質
             */
            data class Material(
                val materialType: Int,
                val imageUrl: String? = null
            ) : Serializable
        }
    }

    /**
     * Presale flag and time for a cart item. It compares by content, as CartItem's equals needs.
     */
    data class ProductPresellInfo(
        @SerializedName("presellProduct")
        var presellProduct: Boolean? = null,
        @SerializedName("presellTime")
        var presellTime: Long? = null
    ) : Serializable

    /**
     * The type defaults to [CartTotalType.CART_UNKNOWN] when not set.
     */
    data class CartTotal(
        @SerializedName("base_price")
        var basePrice: Double? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("ot_code")
        var otCode: String? = null,
        @SerializedName("ot_id")
        var otId: String? = null,
        @SerializedName("position")
        var position: Int? = null,
        @SerializedName("price")
        var price: Double? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("type")
        var type: @CartTotalType String? = CartTotalType.CART_UNKNOWN
    ) : Serializable {
        /**
         * Marks the type String as one of the constants below. With SOURCE retention the mark does
         * not reach runtime, and nothing checks it, so any string can still be assigned.
         */
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class CartTotalType {
            companion object {
                /**
                 * Used as the default for CartTotal.type when no type is supplied.
                 */
                const val CART_UNKNOWN = "unknown"
                const val CART_TOTAL = "cart-total"
                const val CART_DEL_TOTAL = "cart-del-total"
                const val CART_TOTAL_SAVING = "cart-total-saving"
            }
        }
    }



    /**
     * Cash-on-delivery tip data. The amounts are kept as strings, so the class does no arithmetic
     * on them.
     */
    data class CodTipsRef(
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("currencySymbol")
        var currencySymbol: String? = null,
        @SerializedName("isSupport")
        var isSupport: Boolean? = null,
        @SerializedName("maxAmt")
        var maxAmt: String? = null,
        @SerializedName("minAmt")
        var minAmt: String? = null,
        @SerializedName("needMoreAmt")
        var needMoreAmt: String? = null,
        @SerializedName("tipsType")
        var tipsType: Int? = null
    ) : Serializable


    /**
     * One chosen SKU attribute. As a data class it compares by content, which CartItem's equals
     * relies on through selectedSkus.
     */
    data class SelectedSku(
        @SerializedName("sku_id")
        var skuId: String? = null,
        @SerializedName("value")
        var value: String? = null,
        @SerializedName("attributeTitle")
        var attributeTitle: String? = null,
        @SerializedName("attributeValueTitle")
        var attributeValueTitle: String? = null
    ) : Serializable

}
