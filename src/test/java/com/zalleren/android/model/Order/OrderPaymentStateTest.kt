/*
 * Checks which payment and delete actions an Order built from JSON offers. These depend on the
 * new-order flag, the status id, the displayed payment method and the payment code. Card orders
 * get the pay button and Oxxo or Multibanco orders the offline ticket status. Delete is offered at
 * status 27 but not at 0 or 3, nor for cash on delivery.
 */
package com.zalleren.android.model.Order

import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderPaymentStateTest {

    /**
     * Builds an Order from just five JSON fields; the payment code defaults to "card", and only
     * the cash-on-delivery case passes "cod".
     */
    private fun order(newOrder: Boolean, statusId: Int, method: String, paymentCode: String = "card") = Order(
        JSONObject()
            .put("newOrder", newOrder)
            .put("order_id", "1001")
            .put("current_order_status_id", statusId)
            .put("display_payment_method", method)
            .put("payment_method_code", paymentCode)
    )

    @Test
    fun newUnpaidOrderIsPaidOnlineOrByOfflineTicket() {
        val card = order(true, 1, "Credit Card")
        assertTrue(card.showOrderPay())
        assertFalse(card.showNewOrderOfflineStatus())

        // For a new order at status 1, the card and Oxxo methods flip both flags, so the method
        // alone picks pay versus offline.
        val oxxo = order(true, 1, "Oxxo")
        assertFalse(oxxo.showOrderPay())
        assertTrue(oxxo.showNewOrderOfflineStatus())

        // Multibanco's reference is asked from the server like the other tickets.
        assertTrue(order(true, 26, "Multibanco").showNewOrderOfflineStatus())
    }

    @Test
    fun offlineDetailsOfAnotherMethodDoNotMakeTheOrderOffline() {
        val order = order(false, 1, "Credit Card")
        // An offline detail with a payment URL is attached, yet this credit-card order still does
        // not count as offline.
        order.offline_payment_detail = OfflinePaymentDetail(JSONObject().put("payment_url", "http://127.0.0.1/t"))
        assertFalse(order.showOrderOffline())
    }

    @Test
    fun paidOrOldOrdersOfferNoNewPayment() {
        assertFalse(order(true, 3, "Credit Card").showOrderPay())
        assertFalse(order(false, 1, "Credit Card").newOrderStatus())
        assertFalse(order(false, 1, "Wire Transfer").showNewOrderOfflineStatus())
    }

    @Test
    fun deleteIsOfferedForTheStatusesTheDetailDeletesButNeverCashOnDelivery() {
        assertTrue(order(false, 27, "Credit Card").showDeleteButton())
        assertFalse(order(false, 0, "Credit Card").showDeleteButton())
        // The "cod" payment code blocks delete for this order at status 1.
        assertFalse(order(false, 1, "Cash on delivery", "cod").showDeleteButton())
        assertFalse(order(false, 3, "Credit Card").showDeleteButton())
    }
}
