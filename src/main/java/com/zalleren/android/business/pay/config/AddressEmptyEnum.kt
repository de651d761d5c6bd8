/*
 * Names the address fields that regexEmpty can report as empty, with one message for each.
 */
package com.zalleren.android.business.pay.config

enum class AddressEmptyEnum() {
    FIRST_NAME(),
    LAST_NAME(),
    E_MAIL_ADDRESS(),
    SHIPPING_ADDRESS(),
    STATE_COUNTY(),
    CITY(),
    POST_CODE(),
    PHONE_NUMBER()
}
