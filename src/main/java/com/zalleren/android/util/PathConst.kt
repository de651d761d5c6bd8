/*
 * Holds relative path constants in a companion object, read as PathConst.HELP_CENTER;
 * INVITE_FRIENDS already carries a query string.
 */
package com.zalleren.android.util

class PathConst {
    companion object {
        const val HELP_CENTER = "/help_center"
        const val CHECK_IN = "/app/checkin_new"
        const val CHECK_IN_DETAILS = "/app/checkin_exchange_details"
        const val TICKET_LIST_URL = "/ticket/list"
        const val FORGOT_PASSWORD = "/forgot"
        const val INVITE_FRIENDS = "/app/invite_friends?hideStatusBar=true"
    }
}
