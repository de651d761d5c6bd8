/*
 * Builds a delivery-info detail model from an OrderDetail's address name, phone and single-line
 * address, and can URL-decode the stored address as UTF-8.
 */
package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.OrderDetail
import java.net.URLDecoder

class DeliveryInfo(
    //姓名
    val name: String,
    //电话
    val phone: String,
    //地址
    val address: String
) : OrderDetailModel(DetailViewType.DELIVERY_INFO) {


    companion object {
        fun mapper(detail: OrderDetail): DeliveryInfo {
            return DeliveryInfo(detail.address.name, detail.address.phone, detail.address.singleLineAddress)
        }
    }


    fun formatAddress(): String {
        // On any decoding error, such as a malformed percent escape, the raw address is returned
        // unchanged.
        return try {
            URLDecoder.decode(address, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            address
        }
    }

}
