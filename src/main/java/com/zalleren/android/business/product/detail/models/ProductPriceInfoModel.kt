/*
 * Holds the sale price, crossed-out price and discount text, all starting empty.
 */
package com.zalleren.android.business.product.detail.models

class ProductPriceInfoModel {

    // 促销价格
    var salePrice = ""

    // 划线价格
    var crossPrice = ""

    // 折扣
    var showDiscount = ""
}
