/*
 * Holds the local field rules for an Address at checkout. checkAddressRegex returns false at the
 * first rule broken, checking name length, honorific-only names, postcode, phone, city, street,
 * tax id length, and extra Germany and Sweden rules. checkNameList is built once on first use and
 * shared by all calls. The JvmName annotation fixes the class name that Java callers see.
 */
@file:JvmName("CheckoutAddressInfoLayoutKt")

package com.zalleren.android.business.checkout.layouts

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.extensions.needsMiddleNameCountry
import com.velsatia.protoapi.address.Address

/**
 * The titles are lower case, but callers compare them ignoring case, so "MR" or "Mr" also match.
 */
val checkNameList by lazy {
    hashSetOf("sir", "mr", "lady", "madam", "miss", "ms", "mrs")
}

fun Address.checkAddressRegex(): Boolean {
    //判断用户名长度 //若有中间名，限制改为34，默认32
    val name = firstName + lastName
    // The length counts first and last name joined with no space. Example: 10 + 24 characters is
    // 34, which passes in a middle-name country with an empty middle name but fails elsewhere,
    // where the limit is 32.
    if (country.needsMiddleNameCountry()) {
        if ((name + addressExt.middleName).length > 34) {
            return false
        }
    }else{
        if(name.length > 32) {
            return false
        }
    }

    //判断名字中不能有什么东西
   checkNameList.forEach {
        // Only a whole-name match fails: a last name of "Mrs" is rejected, but "Mrsmith" passes.
        if (lastName.equals(it, true)) {
            LogUtils.d("checkAddressRegex  lastname ==false")
            return false
        }
        if (firstName.equals(it, true)) {
            LogUtils.d("checkAddressRegex  firstName ==false")
            return false
        }
    }

    //判断邮编长度
    var postCodeLength = postCode.length
    // The 3–10 character postcode range applies only to countries that don't need a middle name.
    if ((!country.needsMiddleNameCountry()) &&  (postCodeLength < 3 || postCodeLength > 10)) {
        LogUtils.d("checkAddressRegex  firstName ==false")
        return false
    }

    //判断电话长度
    val phoneNumberLength = phoneNumber.length
    // Raw string length, so "+" or spaces count; 7 and 15 both pass.
    if (phoneNumberLength < 7 || phoneNumberLength > 15) {
        LogUtils.d("checkAddressRegex  phoneNumber ==false")
        return false
    }
    val cityName = city.cityName
    if (cityName.length < 2) {
        LogUtils.d("checkAddressRegex  cityName ==false")
        return false
    }

    if(addressLine1.isEmpty()) {
        LogUtils.d("checkAddressRegex  addressLine1  street  ==false")
        return false
    }

    //cpf 是巴西身份证号码 异常cpf码
    val country3 = country.isoCode3
    // The allowed length comes from per-country minimum and maximum in AppInfoManager; MEX skips
    // this rule even when hasCPF is true.
    if(AppInfoManager.getInstance().hasCPF(country3) && country.isoCode3 != "MEX") {
        if (taxCodeOrIdCard.length < AppInfoManager.getInstance().getMinCPFLength(country3) || taxCodeOrIdCard.length > AppInfoManager.getInstance().getMaxCPFLength(country3)) {
            LogUtils.d("checkAddressRegex  taxCodeOrIdCard    ==false")
            return false
        }
    }

    //德国的 addressLine2 不能为空
    if(AppInfoManager.getInstance().isGermany(country3)) {
        if(addressLine2 == null || addressLine2.length == 0) {
            LogUtils.d("checkAddressRegex  addressLine2  house  ==false")
            return false
        }
    }

    //瑞典的 邮站号不能为空，而且要要中间有个空格
    if (AppInfoManager.getInstance().isSweden(country3)) {
        // Example: "123 45" passes, while "12345" fails because it has no space.
        if (postCode == null || postCode.length == 0 || !postCode.contains(" ")) {
            LogUtils.d("checkAddressRegex  postcode   isSweden  ==false")
            return false
        }
    }

    return true
}
