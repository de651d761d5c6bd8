package com.zalleren.android.business.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.klarna.mobile.sdk.core.communication.CommunicationController
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.ui.activity.StartChain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The pay step tests' shared steps against the backend stand-in (started with
 * StartChain.startSession): the shopper's order, the pay screen opened for it, its method rows
 * and the pay-later provider's page.
 */
object PaySteps {

    /** The shopper's address in the United States. */
    fun usAddress(): Address.Builder = Address.newBuilder().setFirstName("Ann").setLastName("Lee").setAddressLine1("12 Main Street")
        .setCity(City.newBuilder().setCityName("Springfield")).setPostCode("10001").setPhoneNumber("2125550100")
        .setCountry(Country.newBuilder().setId(223))

    /** Signs in, ships to the address and places an order of one item; answers its id. */
    fun placeOrder(address: Address.Builder): Long {
        AccountSteps.signInByPresenter()
        AccountSteps.addAddress(address)
        StartChain.vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        return StartChain.vela("method=vela.checkout.placeorder&payment_method=card").getJSONObject("info").getString("order_id").toLong()
    }

    /** Lets the screen's calls to the stand-in answer. */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
    }

    /** The pay screen of the order, once its methods are listed. */
    fun openPay(orderId: Long): PaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("order_id", orderId)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        StartChain.waitFor { pay.findViewById<ViewGroup>(R.id.llPaymentLayout).childCount > 0 }
        return pay
    }

    /** The pay screen's method rows. */
    fun rows(pay: PaymentActivity): List<AbsPayMethodLayout> {
        val layouts = pay.findViewById<ViewGroup>(R.id.llPaymentLayout).getChildAt(0) as ViewGroup
        return (0 until layouts.childCount).map { layouts.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
    }

    /** Chooses the method's row (its radio); answers the row. */
    fun choose(pay: PaymentActivity, method: String): AbsPayMethodLayout {
        val row = rows(pay).first { it.getPaymentName() == method }
        row.findViewById<View>(R.id.payMethod).performClick()
        settle()
        return row
    }

    /** The pay-later provider's wrapper page (its script does not run here): answers the view's action. */
    fun wrapperAnswers(row: KlarnaMethodLayout, params: String) {
        val web = row.findViewById<ViewGroup>(R.id.llKlarna).getChildAt(0).let { (it as ViewGroup).getChildAt(0) as WebView }
        val hook = shadowOf(web).getJavascriptInterface(CommunicationController.JS_INTERFACE_NAME) as CommunicationController.Hook
        hook.postMessage("""{"action":"actionToNative","sender":"KlarnaPayments","receiver":"Native","messageId":"1","params":$params}""")
        settle()
    }
}
