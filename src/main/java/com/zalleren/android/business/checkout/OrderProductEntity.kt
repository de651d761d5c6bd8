/*
 * Serializable record of one product in checkout; mapperSkus copies the SKU map in
 * displaySkusString into SelectSku objects in displaySkus.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.PartialCheckoutCartItem
import java.io.Serializable

/**
 *description : 商品详情
 *
 */
class OrderProductEntity : Serializable {

    var productId:Long = 0

    var productKey: String = ""

    var quantity = 0

    var dollarPrice: Double = 0.0

    var categoriesId: Int = 0

    var displaySkus = ArrayList<PartialCheckoutCartItem.SelectSku>()

    var displaySkusString = HashMap<String, String>()

    var productDesign: CartEntity.CartDesignInfo? = null

    var selectSkuCode:String? = null

    var customerTag:Boolean = false

    var thumbnailImageUrl: String = ""

    /**
     * Adds one SelectSku per map entry, with the key as sku_id and the value as value, after
     * whatever displaySkus already holds; an empty map adds nothing.
     */
    fun mapperSkus(){
        displaySkusString.run {
            entries.forEach {
                val sku = PartialCheckoutCartItem.SelectSku()
                sku.sku_id = it.key
                sku.value = it.value
                displaySkus.add(sku)
            }
        }

    }
}
