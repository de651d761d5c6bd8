/*
 * Runs CheckoutAddressInfoLayout.checkAddress on a Texas-area US address twice, once with each
 * state name, and counts the edit prompts raised through the callback given to setShowEditDialog.
 * Each count comes from its own fresh host activity and a bounded poll of the main looper.
 */
package com.zalleren.android.business.checkout

import android.app.Activity
import android.os.Looper
import com.zalleren.android.business.checkout.layouts.CheckoutAddressInfoLayout
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.grpc.LitbGrpc
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.address.StateProvinceRegion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The checkout's address check: an address whose state is not one of its country's states (as the
 * stand-in's country cascade lists them) asks the user to edit it; a listed state passes.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutAddressCheckTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
        // The grpc client is set up with the application after the backend has started.
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun address(state: String) = Address.newBuilder()
        .setFirstName("Ann").setLastName("Lee").setPostCode("73301").setPhoneNumber("5125550100")
        .setAddressLine1("1 Main St").setCity(City.newBuilder().setCityName("Austin"))
        .setCountry(Country.newBuilder().setId(223).setIsoCode3("USA").setName("United States"))
        .setStateProvinceRegion(StateProvinceRegion.newBuilder().setStateName(state))
        .build()

    /** How many edit prompts the check raises within the wait. */
    private fun prompts(state: String): Int {
        // A new host and layout on each call keep the two counts in the test apart.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CheckoutAddressInfoLayout(host)
        var count = 0
        // The prompt's two arguments are ignored; only the number of calls matters.
        layout.setShowEditDialog { _, _ -> count++ }
        layout.checkAddress(address(state), mutableListOf())
        val end = System.currentTimeMillis() + 3_000
        // Advances the looper by 50 ms steps with short real sleeps, for up to 3 s of wall time,
        // and stops at the first prompt. A check that raises no prompt therefore takes the whole
        // wait.
        while (count == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return count
    }

    @Test
    fun unknownStateAsksForAnEdit() {
        assertEquals(1, prompts("Ontario"))
        // The lower-case "texas" is expected to pass, so the check must accept a listed state even
        // when it is written in lower case.
        assertEquals(0, prompts("texas"))
    }
}
