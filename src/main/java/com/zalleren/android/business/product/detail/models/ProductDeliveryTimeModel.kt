/*
 * Holds the processing and shipping time texts, which both start empty.
 */
package com.zalleren.android.business.product.detail.models

class ProductDeliveryTimeModel {

    var processingTimeText = ""

    var shippingTimeText = ""
}
