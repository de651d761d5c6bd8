/*
 * Extension functions on Address that either validate its billing fields through PayAddressRegex
 * or render it as text. getAddressBookDesc builds a multi-line block, and getFullAddress builds a
 * single comma-separated line. email falls back to the current UserInfoManager user when the
 * address has none. None of these functions change the Address.
 */
package com.zalleren.android.entity.address

import android.content.Context

import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.pay.config.AddressEmptyEnum
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.velsatia.protoapi.address.Address

fun Address.getFullName(): CharSequence {
    return "$firstName ${addressExt.middleName?:""} $lastName"
}


/**
 * Runs the checks in the order written and returns false at the first one that fails. Each result
 * is read from its Pair's first value, and the !! makes a null there throw instead of returning.
 */
fun Address.checkBillingValidate(context:Context):Boolean{
    if (!PayAddressRegex.regexName(context, true, firstName).first!!){
        return false
    }
    if (!PayAddressRegex.regexName(context, false, lastName).first!!){
        return false
    }
    if (!PayAddressRegex.regexEmail(context, addressExt.email).first!!){
        return false
    }
    if(!PayAddressRegex.regexAddressLine1(context,addressLine1).first!!){
        return false
    }
    if(!PayAddressRegex.regexEmpty(context,city.cityName,AddressEmptyEnum.CITY).first!!){
        return false
    }
    // The postcode rule depends on the country, which is passed as its numeric id in string form.
    if(!PayAddressRegex.regexPostCode(context,postCode,country.id.toString()).first!!){
        return false
    }
    if(!PayAddressRegex.regexPhoneNumber(context, phoneNumber).first!!){
        return false
    }
    return true
}


fun Address.getAddressBookDesc(): CharSequence? {
    val sb = StringBuffer()
    sb.apply {
        //地址
        val areaCodeTip = if (addressExt.area?.areaName.isNullOrEmpty()) "" else "${addressExt.area.areaName},"
        append(addressLine1)
        append(",")
        append(addressLine2)
        append("\n")
        append(areaCodeTip)
        append(city.cityName)
        append(",")
        if (!stateProvinceRegion.stateName.isNullOrEmpty()) {
            append(stateProvinceRegion.stateName)
            append(",")
        }
        append(postCode)
        append("\n")
        append(country.name)
        append("\n")
        //tax code
        if (!taxCodeOrIdCard.isNullOrEmpty() && !billAddress) {
            // The tax code or ID card is shown only when the address is not a billing address.
            append(taxCodeOrIdCard)
            append("\n")
        }
        //电话
        append("+${areaCodePhoneNumber.replace("-", " ")}")
        // Hyphens in the area-code phone become spaces, so "44-7700" prints as "+44 7700". The
        // second number is added only when phoneNumber2 is non-empty.
        if (!phoneNumber2.isNullOrEmpty()) {
            append(",")
            append("+${areaCodePhoneNumber2.replace("-", " ")}")
        }
    }
    return sb.toString()
}

fun Address.getFullAddress():String{
    // An id of 0 yields an empty string rather than a formatted address.
    if(id == 0){
        return ""
    }
    val sb = StringBuffer()
    sb.apply {
        append(addressLine1)
        append(",")
        if(!addressLine2.isNullOrEmpty()) {
            append(addressLine2)
            append(",")
        }
        val areaName = addressExt?.area?.areaName
        // A literal "null" area name is treated like a missing one, so no "null," segment appears.
        if(areaName.isNullOrEmpty() || areaName == "null") {
            append("")
        }else{
            append("${areaName},")
        }
        append(city.cityName)
        append(",")
        if(!stateProvinceRegion.stateName.isNullOrEmpty()){
            append(stateProvinceRegion.stateName)
            append(",")
        }
        append(postCode)
        append(",")
        append(country.name)
        append(",")
        //tax number
        if(!taxCodeOrIdCard.isNullOrEmpty()) {
            // Unlike getAddressBookDesc, this includes the tax code for billing addresses too.
            append(taxCodeOrIdCard)
            append(",")
        }
        //phone number
        append("+${areaCodePhoneNumber.replace("-", " ")}")
        // Here the second number depends on areaCodePhoneNumber2 itself rather than on
        // phoneNumber2.
        if(!areaCodePhoneNumber2.isNullOrEmpty()) {
            append(",")
            append("+${areaCodePhoneNumber2.replace("-", " ")}")
        }
    }
    return sb.toString()
}

/**
 * Prefers the address's own email. If that is null or empty, it uses the current userInfo email,
 * and an empty string when neither exists.
 */
fun Address.email():String{
    return if (addressExt.email.isNullOrEmpty())
        UserInfoManager.getInstance().userInfo?.email?:"" else addressExt.email
}
