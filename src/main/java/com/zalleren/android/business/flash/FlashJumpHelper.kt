/*
 * Opens FlashSaleActivity from the given context, adding each non-null argument as a string extra
 * under its own key. A null context does nothing.
 */
package com.zalleren.android.business.flash

import android.content.Context
import android.content.Intent

import com.zalleren.android.business.flash.alias.FlashSaleActivity

@JvmOverloads
fun jumpToFlashHome(context: Context?, flashId: String? = null, mogoTypeFlashId: String? = null,
                    category: String? = null,
                    productsIdList: String? = null) {
    context?.let { ctx ->
        val intent = Intent(ctx, FlashSaleActivity::class.java)
        if (flashId != null) {
            intent.putExtra("flash_id", flashId)
        }
        if (mogoTypeFlashId != null) {
            intent.putExtra("mongo_type_flash_id", mogoTypeFlashId)
        }
        if (category != null) {
            intent.putExtra("FLASH_CATE_ID", category)
        }

        // The product id list is also left out when it is empty, unlike the other extras.
        if (!productsIdList.isNullOrEmpty()) {
            intent.putExtra("product_id_list", productsIdList)
        }
        ctx.startActivity(intent)
    }
}
