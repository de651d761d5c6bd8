/*
 * Holds checkout helpers that are defined as extension functions. One clears address fields named
 * by a list of codes, and one maps a tax or ID card type to a string resource. Three build
 * cash-on-delivery tip text for different model types. Each showCodTips picks a localized format
 * string by tipsType and fills it with prices, returning an empty string when the tip does not
 * apply.
 */
package com.zalleren.android.business.checkout

import androidx.annotation.StringRes

import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.extensions.textConcatSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.order.CodTips

/**
 * Works on a builder copy of the address and returns the rebuilt Address, or null for a null
 * receiver. For example, a list holding "20003" clears the city and region but keeps both phones.
 * An empty list returns an unchanged copy. Repeated or unknown codes do nothing extra, since
 * clearing an already cleared field changes nothing.
 */
fun Address?.clearInvalidAddressInfo(list: List<String>): Address? {
    val phoneCodeList = arrayListOf("20011", "10093")
    val cityCodeList = arrayListOf("20001", "20003", "20004")
    this?.apply {
        val prevAddress = this.toBuilder()
        for (code in list) {
            if (phoneCodeList.contains(code)) {
                // Clears both the phone number and its area-code form, so no partial phone
                // remains.
                prevAddress.clearPhoneNumber()?.clearAreaCodePhoneNumber()
            }
        }
        if (list.contains("20012")) {
            prevAddress.clearPhoneNumber2()?.clearAreaCodePhoneNumber2()
        }
        for (code in list) {
            if (cityCodeList.contains(code)) {
                prevAddress.clearCity()?.clearStateProvinceRegion()
            }
        }
        return prevAddress.build()
    }
    return this
}

/**
 * Gives the label resource for each listed card type; any other value falls through to
 * R.string.Error instead of failing.
 */
fun TaxCodeOrIdCardTypeEnum.getShowText(): Int {
    return when (this) {
        TaxCodeOrIdCardTypeEnum.CPF -> {
            R.string.cpf
        }
        TaxCodeOrIdCardTypeEnum.CUIT -> {
            R.string.cuit_dis
        }
        TaxCodeOrIdCardTypeEnum.CUIL -> {
            R.string.cuil_dis
        }
        TaxCodeOrIdCardTypeEnum.VAT_ID_NUMBER-> {
            R.string.vat_id_number_company_order
        }
        TaxCodeOrIdCardTypeEnum.PERSONAL_ID_NUMBER-> {
            R.string.personal_id_number_personal_order
        }
        TaxCodeOrIdCardTypeEnum.CURP->{
            R.string.curp
        }
        else -> {
            R.string.Error
        }
    }
}
/**
 * Resolves strings through the application instance, so these extensions need no Context, but the
 * application must already exist.
 */
private fun getString(@StringRes resId:Int): String = BoxApplication.getInstance().getString(resId)

/**
 * Returns "" when isSupport is false or tipsType is not 1, 2 or 3. Type 1 fills in the minimum
 * amount and the amount still needed, type 2 has only the label, and type 3 fills in the maximum
 * amount. Prices are formatted with the currency code.
 */
fun CodTips.showCodTips(): String {
    var text = ""
    if (isSupport) {
        when (tipsType) {
            1 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above),
                    getString(R.string.cash_on_delivery),
                    minAmt.textSymbolLeftPrice(currency),
                    needMoreAmt.textSymbolLeftPrice(currency)
                )
            }
            2 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_is_available_for_this_order),
                    getString(R.string.cash_on_delivery)
                )
            }
            3 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below),
                    getString(R.string.cash_on_delivery),
                    maxAmt.textSymbolLeftPrice(currency)
                )
            }
        }
    }
    return text
}

/**
 * Follows the same tipsType rules as the CodTips version, but formats prices by joining them with
 * currencySymbol.
 */
fun PartialCheckoutShoppingCartListBean.CodTipsRef.showCodTips(): String {
    var text = ""
    if (isSupport) {
        when (tipsType) {
            1 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above),
                    getString(R.string.cash_on_delivery),
                    minAmt.textConcatSymbolLeftPrice(currencySymbol),
                    needMoreAmt.textConcatSymbolLeftPrice(currencySymbol)
                )
            }
            2 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_is_available_for_this_order),
                    getString(R.string.cash_on_delivery)
                )
            }
            3 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below),
                    getString(R.string.cash_on_delivery),
                    maxAmt.textConcatSymbolLeftPrice(currencySymbol)
                )
            }
        }
    }
    return text
}

/**
 * Accepts a null receiver and nullable fields: a missing amount or symbol becomes "", and
 * isSupport must be exactly true.
 */
fun CartEntity.CodTipsRef?.showCodTips(): String {
    var text = ""
    if(this==null){
        return ""
    }
    if (isSupport == true) {
        // Wraps the label in strong tags, so the result is meant for an HTML-aware text view
        // rather than plain text.
        val cashOnDelivery = "<strong>${getString(R.string.cash_on_delivery)}</strong>"
        when (tipsType) {
            1 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above),
                    cashOnDelivery,
                    minAmt?.textConcatSymbolLeftPrice(currencySymbol?:"") ?: "",
                    needMoreAmt?.textConcatSymbolLeftPrice(currencySymbol?:"") ?: ""
                )
            }
            2 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_is_available_for_this_order),
                    cashOnDelivery
                )
            }
            3 -> {
                text = String.format(
                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below),
                    cashOnDelivery,
                    maxAmt?.textConcatSymbolLeftPrice(currencySymbol?:"") ?: ""
                )
            }
        }
    }
    return text
}
