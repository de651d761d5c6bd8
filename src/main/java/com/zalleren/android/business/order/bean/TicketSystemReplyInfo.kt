/*
 * Reply of the ticket system, with nullable fields and defaults so it can be built empty and
 * filled in later.
 */
package com.zalleren.android.business.order.bean

data class TicketSystemReplyInfo(var manualServiceFlag:Boolean=false,var msg:String?="",var failTicketIds:MutableList<Int>?=null,
                                 var eventType:String?="",var extraDetail:TicketExtraDetail?=null,var eventId:String?=null
                                 ,var eventTitle:String?=null){
}
