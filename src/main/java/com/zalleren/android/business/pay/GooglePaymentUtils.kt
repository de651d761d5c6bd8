package com.zalleren.android.business.pay

import com.telnedor.litbcore.utils.LogUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.config.ProductFlavorsType
import com.zalleren.util.GsonUtils
import java.math.BigDecimal

/**
 * Single shared instance with a private constructor, so every caller goes through one
 * PaymentsClient.
 */
class GooglePaymentUtils private constructor() {

    companion object {

        val INSTANCE: GooglePaymentUtils =
            SingleHolder.instance
    }

    /**
     * The holder's companion is initialized on first access, which creates the instance once and
     * lazily.
     */
    class SingleHolder {
        companion object {
            val instance = GooglePaymentUtils()
        }
    }

    /**
     * Created on first use, not at construction, so the application context is only read when
     * Google Pay is first queried or used.
     */
    private val paymentsClient: PaymentsClient by lazy { createPaymentsClient() }

    /**
     * Create a Google Pay PaymentsClient instance
     */
    private fun createPaymentsClient(): PaymentsClient {
        // The environment decides whether returned card data is chargeable; see
        // PAYMENTS_ENVIRONMENT.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(Constants.PAYMENTS_ENVIRONMENT)
            .build()

        return Wallet.getPaymentsClient(BoxApplication.getInstance(), walletOptions)
    }

    /**
     * Allowed card payment methods, tokenized through the given gateway and gateway merchant ID.
     */
    private fun getAllowedPaymentMethods(
        gatewayMerchantId: String,
        gateway: String
    ): MutableList<GooglePayRequestModel.GooglePaymentMethod> =
        mutableListOf(
            GooglePayRequestModel.GooglePaymentMethod(
                parameters = GooglePayRequestModel.GooglePaymentMethod.GooglePaymentMethodParameters(
                    allowedAuthMethods = Constants.SUPPORTED_METHODS,
                    allowedCardNetworks = Constants.SUPPORTED_NETWORKS
                ),
                tokenizationSpecification = GooglePayRequestModel.GooglePaymentMethod.GooglePayTokenSpecification(
                    parameters = GooglePayRequestModel.GooglePaymentMethod.GooglePayTokenSpecification.GooglePayTokenSpecificationParameters(
                        gateway = gateway,
                        gatewayMerchantId = gatewayMerchantId
                    )
                )
            )
        )

    /**
     * Serializes the full request (methods with tokenization, transaction price and merchant name)
     * to the JSON that PaymentDataRequest.fromJson expects.
     */
    private fun getPaymentDataRequest(price: Double, gatewayMerchantId: String, gateway: String): String =
        GsonUtils.getGsonInstance().toJson(GooglePayRequestModel(
            allowedPaymentMethods = getAllowedPaymentMethods(gatewayMerchantId, gateway),
            transactionInfo = getTransactionInfo(price),
            merchantInfo = GooglePayRequestModel.GooglePayMerchantInfo(Constants.merchantInfo)
        ))

    /**
     * 构造支付参数
     *
     * Transaction info holding the total price.
     */
    private fun getTransactionInfo(price: Double): GooglePayRequestModel.GooglePayTransactionInfo =
        GooglePayRequestModel.GooglePayTransactionInfo(BigDecimal.valueOf(price).toPlainString())

    /**
     * JSON of the request sent to [PaymentsClient.isReadyToPay].
     */
    private fun isReadyToPayJson(): String {
        // The readiness check sends only the allowed auth methods and card networks, with no
        // tokenization or transaction info, since no price is known yet.
        val baseRequest = GooglePayRequestModel(
            allowedPaymentMethods = mutableListOf(
                GooglePayRequestModel.GooglePaymentMethod(
                    parameters = GooglePayRequestModel.GooglePaymentMethod.GooglePaymentMethodParameters(
                        allowedAuthMethods = Constants.SUPPORTED_METHODS,
                        allowedCardNetworks = Constants.SUPPORTED_NETWORKS)
                )
            ),
            merchantInfo = GooglePayRequestModel.GooglePayMerchantInfo(Constants.merchantInfo)
        )
        return GsonUtils.getGsonInstance().toJson(baseRequest)
    }

    /**
     * Determine if the user is ready to pay with Google Pay.
     *
     * @param result Gets the result of the check, or false when the check fails.
     */
    fun fetchCanUseGooglePay(result: (Boolean) -> Unit) {
        // The JSON is rebuilt on each call, so changes to Constants apply to later checks.
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson())
        val task = paymentsClient.isReadyToPay(request)
        // The callback runs once, when the task completes, whatever the outcome.
        task.addOnCompleteListener { completedTask ->
            try {
                // getResult rethrows a task failure as ApiException, which lands in the catch
                // below.
                result.invoke(completedTask.getResult(ApiException::class.java))
            } catch (e: ApiException) {
                // A failed check is reported as false, so callers see one boolean either way.
                LogUtils.d("Google Pay", "Not support Google Pay")
                result.invoke(false)
            }
        }
    }

    /**
     * This method returns a [Task] which contains a [PaymentData] object
     *
     * Use an existing [PaymentsClient] reference to request payment data.
     *
     * @see [PaymentsClient.loadPaymentData]
     */
    fun getLoadPaymentDataTask(price: Double, gatewayMerchantId: String, gateway: String = "checkoutltd") : Task<PaymentData> {
        // The price goes in as a plain decimal string, so 19.9 becomes "19.9" in the transaction info.
        val request =
            PaymentDataRequest.fromJson(getPaymentDataRequest(price, gatewayMerchantId = gatewayMerchantId, gateway = gateway))
        // The caller owns the returned task and must resolve it, for example through the payment
        // sheet flow.
        return paymentsClient.loadPaymentData(request)
    }

    /**
     * Shared by the readiness check and the payment request, so both always offer the same
     * networks and methods.
     */
    object Constants {

        /**
         * ENVIRONMENT_PRODUCTION makes the API return chargeable card information.
         */
        val PAYMENTS_ENVIRONMENT: Int
            get() = WalletConstants.ENVIRONMENT_PRODUCTION

        /**
         * The card networks requested from the API.
         */
        val SUPPORTED_NETWORKS: MutableList<String> = mutableListOf(
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD",
            "VISA"
        )

        /**
         * The authentication methods requested from the API: cards on file (PAN_ONLY) and
         * device tokens with a 3-D Secure cryptogram (CRYPTOGRAM_3DS).
         */
        val SUPPORTED_METHODS: MutableList<String> = mutableListOf(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS"
        )

        // Merchant name chosen by the product flavor of this build
        val merchantInfo: String = when ("ador") {
            ProductFlavorsType.ZALLEREN.type -> "Lanternmart"
            ProductFlavorsType.MINI.type -> "Pebblemart"
            ProductFlavorsType.EECHIC.type -> "Velvetwear"
            else -> "Lanternmart"
        }

    }

}
