/*
 * Groups a ticket list result into in-progress tickets, related tickets and products that can
 * still raise one; @Parcelize makes each class Parcelable for passing in a Bundle.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketListResponseEntity(
    val progressList: List<ProgressTicketEntity>? = null,   //进行中tickets
    val relatedTickets: List<RelatedTicketsEntity>? = null,  //关闭掉的tickets
    val notInProgressProducts: List<NotInProgressProductEntity>? = null,  //可以发起ticket的订单里商品
    val longOrderId: String? = null
) : Parcelable {
    @Parcelize
    data class ProgressTicketEntity(
        val progressTitle: String? = null,
        val returnOrderId: Int? = null,
        val isEarlyHistory: Boolean? = null,
        val progressNodes: List<ReturnProgressNode>? = null
    ) :
        Parcelable

    /**
     * A name and value pair, both nullable.
     */
    @Parcelize
    data class DisplaySkuEntity(
        val name: String? = null,
        val value: String? = null
    ) : Parcelable
}
