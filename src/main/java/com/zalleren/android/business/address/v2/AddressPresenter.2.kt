package com.zalleren.android.business.address.v2

import com.velsatia.protoapi.address.Address

/**
 * Builds a one-line dump of the builder's fields for logging, including phone numbers and tax or
 * ID card values.
 */
fun Address.Builder.toLogString(): String {
    return "firstName  = $firstName,middleName = ${addressExt.middleName},lastName  = $lastName,phoneNumber  = $phoneNumber,phoneNumber2  = $phoneNumber2,postCode  = $postCode,cityName  = ${city.cityName},stateName  = ${stateProvinceRegion.stateName}," +
            "taxCodeOrIdCard  = $taxCodeOrIdCard," +
            "taxCodeOrIdCardTypeEnum  = $taxCodeOrIdCardTypeEnum,"
}
