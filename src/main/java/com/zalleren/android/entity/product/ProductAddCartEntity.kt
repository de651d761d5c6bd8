/*
 * Holds an add-to-cart response parsed by Gson and turns it into user feedback: toastMessage shows
 * the first message, else a caution, else the caller's callback or a default success toast.
 */
package com.zalleren.android.entity.product

import com.telnedor.litbcore.utils.toast
import com.google.gson.annotations.SerializedName
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.ToastUtil
import java.io.Serializable

data class ProductAddCartEntity(
    @SerializedName("messages")
    var messages: MutableList<ProductAddCartCartMessage>? = mutableListOf(),
    @SerializedName("operateMessages")
    var operateMessages: List<ProductAddCartCartMessage?>? = null,
    @SerializedName("total_results")
    var totalResults: Int? = 0,
    var pid: String? = null
) : Serializable {

    companion object {
        const val TYPE_WARNING = "warning"
        const val TYPE_ERROR = "error"
        const val TYPE_CAUTION = "caution"

        fun allMessageType(): Array<String> {
            return arrayOf(TYPE_WARNING, TYPE_ERROR, TYPE_CAUTION)
        }

        fun toastMessage(info: ProductAddCartEntity?, successBlock: (() -> Unit)? = null) {
            // Only the first entry of messages is shown, and when it exists the operateMessages
            // are never searched.
            val firstMessage = info?.messages?.getOrNull(0)
            if (firstMessage != null) {
                ToastUtil.showToast(firstMessage.text ?: "")
            } else {
                val cautionMessage = info?.operateMessages?.find { it?.type == TYPE_CAUTION }
                if (cautionMessage != null) {
                    ToastUtil.showToast(cautionMessage.text ?: "")
                } else {
                    // The default success toast appears only when no caution matched and no
                    // callback was passed.
                    successBlock ?: run {
                        BoxApplication.getInstance().topActivity?.toast(R.string.add_to_cart_successfully)
                    }
                }
                // Runs whenever messages has no first entry, even right after a caution toast.
                successBlock?.invoke()
            }
        }
    }
}
