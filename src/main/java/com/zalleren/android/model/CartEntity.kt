package com.zalleren.android.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.cart.vm.CartNoticeType
import com.zalleren.android.entity.product.ProductAddCartCartMessage
import java.io.Serializable

/**
 * Gson model of a cart response; every field is nullable, and maxSaving has no default, so Kotlin
 * callers must pass it explicitly.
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

    fun showPromotion(): Promotion? {
        // Only the first promotion is shown; null when the list is null or empty, since getOrNull
        // never throws on index 0.
        return showPromotionList?.getOrNull(0)
    }

    /**
     * Serializable so it can travel with CartEntity, which also implements Serializable.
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
         * True only when text is non-null and non-empty; a message with a type but no text counts
         * as invalid.
         */
        fun isValidate(): Boolean {
            return !TextUtils.isEmpty(text)
        
        }

        /**
         * A "warning" type wins over an "error" qtyWarning, so a message carrying both shows as
         * WARNING_NOTICE; anything else, including null fields, falls back to NORMAL_NOTICE.
         */
        fun showMessageType(): CartNoticeType {
            return when{
                TextUtils.equals(type, "warning") -> CartNoticeType.WARNING_NOTICE

                TextUtils.equals(qtyWarning, "error") -> CartNoticeType.ERROR_NOTICE

                else -> CartNoticeType.NORMAL_NOTICE
            }
        }
    }
}
