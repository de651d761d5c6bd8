/*
 * Builds the nested request for a Google Pay payment data request, with fields that mirror the
 * API's JSON: version numbers, accepted card methods with their gateway tokenization settings, the
 * transaction total and merchant details. Defaults fill in the fixed parts, so a caller mainly
 * supplies the price and the gateway merchant ID.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.util.FileUtil

data class GooglePayRequestModel(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0,
    val allowedPaymentMethods: MutableList<GooglePaymentMethod> = mutableListOf(),
    val transactionInfo: GooglePayTransactionInfo? = null,
    val merchantInfo: GooglePayMerchantInfo? = null
) {
    data class GooglePaymentMethod(
        val type: String = "CARD",
        val parameters: GooglePaymentMethodParameters? = null,
        val tokenizationSpecification: GooglePayTokenSpecification? = null
    ) {
        class GooglePaymentMethodParameters(
            val allowedAuthMethods: MutableList<String> = mutableListOf(),
            val allowedCardNetworks: MutableList<String> = mutableListOf()
        )

        class GooglePayTokenSpecification(
            val type: String = "PAYMENT_GATEWAY",
            val parameters: GooglePayTokenSpecificationParameters? = null
        ) {
            /**
             * gatewayMerchantId has no default and must always be passed, while gateway defaults
             * to checkoutltd.
             */
            class GooglePayTokenSpecificationParameters(
                val gateway: String = "checkoutltd",
                val gatewayMerchantId: String
            )
        }
    }

    /**
     * The country and currency defaults are read from stored preferences and app info each time an
     * instance is constructed.
     */
    class GooglePayTransactionInfo(
        val totalPrice: String,
        val totalPriceStatus: String = "FINAL",
        val countryCode: String = FileUtil.loadString("pref_country_code2"),
        val currencyCode: String = AppInfoManager.getInstance().currency
    )

    class GooglePayMerchantInfo(
        val merchantName: String = ""
    )

}
