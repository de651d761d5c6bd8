/*
 * Holds one order's purchase data for tracking. Callers fill the scalar fields, productItems and
 * orderTotal. initParams then flattens productItems into parallel per-item lists (price, content
 * id, product id, name, category, quantity, VAT-free price) and sums vatSum. It must therefore run
 * before anything reads those lists or vatSum.
 */
package com.zalleren.android.analytics.track

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.AppInfoManager
import kotlin.math.max

class PurchaseParams {

    var couponCode = ""

    var orderId = ""

    var currency = TrackManager.defaultCurrency

    var revenue = ""

    var productItems: ArrayList<ProductItem> = ArrayList()

    var orderItemsCount = 0

    var priceList: ArrayList<String> = ArrayList()

    var contentIdList: ArrayList<String> = ArrayList()

    var pidsList: ArrayList<String> = ArrayList()

    var productNameList: ArrayList<String> = ArrayList()

    var categoryList: ArrayList<String> = ArrayList()

    var qtyList = ArrayList<Int>()
    var orderTotal = TrackOrderTotal()

    // 不含VAT税额
    var subTotalWithoutEstVat = 0.0
    var vatSum = 0.0
    var vatPriceList: ArrayList<String> = ArrayList()

    // 含推荐算法抽佣的毛利
    var advGrossProfit = ""

    // 含渠道抽佣的毛利
    var advChannelGrossProfit = ""

    open class TrackOrderTotal {
        var subTotal = 0.0

        /**
         * The total is never negative: subTotal 20.0 with coupon 25.0 gives 0.0, and with coupon
         * 5.0 gives 15.0.
         */
        val total: Double
            get() = max(0.0, subTotal - coupon)

        var coupon = 0.0

    }

    /**
     * 初始化相关参数，在打点之前必须先初始化参数
     */
    fun initParams() {
        val language = AppInfoManager.getInstance().language
        // Only vatSum is reset here; the lists are appended to. After a single call, index i in
        // every list refers to productItems[i].
        vatSum = 0.0
        for (item in productItems) {
            priceList.add(item.price)
            // Example: productId "123" with language "en" gives "123_en".
            val contentId = item.productId + "_" + language
            contentIdList.add(contentId)

            pidsList.add(item.productId)

            productNameList.add(item.productName)
            categoryList.add(item.category)
            qtyList.add(item.qty)

            // Each item adds its VAT-free unit price times its quantity; for example, 10.0 with
            // qty 3 adds 30.0.
            vatSum += item.paymentPriceWithoutVat.times(item.qty)

            vatPriceList.add(item.paymentPriceWithoutVat.toString())
        }
        orderItemsCount = productItems.size

        LogUtils.d("PurchaseParams initParams Done \n $this")
    }

    open class ProductItem {
        var paymentPriceWithoutVat = 0.0
        var productId = ""
        var qty = 0
        var category = ""
        var productName = ""
        var currency = ""
        var price = ""

    }

    override fun toString(): String {
        return "PurchaseParams(couponCode='$couponCode', orderId='$orderId', currency='$currency', revenue=$revenue, productItems=$productItems, orderItemsCount=$orderItemsCount, priceList=$priceList, contentIdList=$contentIdList, productNameList=$productNameList, categoryList=$categoryList, qtyList=$qtyList)"
    }


}
