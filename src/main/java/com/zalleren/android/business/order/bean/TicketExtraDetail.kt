/*
 * Ticket ids and package tracking entries, both defaulting to empty lists.
 */
package com.zalleren.android.business.order.bean

data class TicketExtraDetail(
        var ticketIds: List<Int> = ArrayList(),
        var packageTrackList: List<PackageTrackInfo> = ArrayList()
)
