/*
 * Integer ids for ticket reasons, grouped by IntDef so that lint flags any other value given where
 * an Int carries this annotation.
 */
package com.zalleren.android.business.order.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 部分ticketReasonId
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    TicketReasonId.UNKNOWN,
    TicketReasonId.PACKAGE_NOT_RECEIVED,
    TicketReasonId.CHANGE_SHIPPING_ADDRESS,
    TicketReasonId.RESOLVE_CUSTOMS_DUTIES_ISSUE,
    TicketReasonId.RETURN_OR_EXCHANGE,
    TicketReasonId.CANCEL_THIS_ORDER,
    TicketReasonId.CHECK_YOUR_ORDER_PROGRESS,
    TicketReasonId.CHANGE_ORDER,
    TicketReasonId.RESOLVE_REWARDS_CREDIT_ISSUE
)
/**
 * Kept only in source and applied to type uses, so the check runs at build time and nothing of it
 * remains at run time.
 */
annotation class TicketReasonId {
    companion object {
        /**
         * Negative, so it never equals any id below.
         */
        const val UNKNOWN = -0x100

        const val PACKAGE_NOT_RECEIVED = 1
        const val CHANGE_SHIPPING_ADDRESS = 2
        const val CHECK_YOUR_ORDER_PROGRESS = 30

        const val RESOLVE_CUSTOMS_DUTIES_ISSUE = 4
        const val RETURN_OR_EXCHANGE = 5

        const val CANCEL_THIS_ORDER = 8
        const val CHANGE_ORDER = 2101

        const val RESOLVE_REWARDS_CREDIT_ISSUE = 51
    }
}
