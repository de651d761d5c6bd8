/*
 * Runs the address list as checkout's picker in a Robolectric activity, with the book filled
 * through the app's own presenter. setUp starts the local backend, initializes LitbGrpc, signs in
 * and stores user info; tearDown stops the backend after each test. save() adds one address and
 * blocks until the presenter answers. The test starts AddressListActivity with the CHECKOUT
 * source, waits until both saved streets are shown, clicks the row tagged with the first address,
 * and reads the activity's result code and result intent.
 */
package com.zalleren.android.business.address

import android.view.View
import android.view.ViewGroup
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.waitFor
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The address list as checkout's picker (AddressListActivity with the CHECKOUT source) against the
 * backend stand-in, signed in: it lists the book and a tapped row goes back to checkout. (The book
 * from the account page by taps: AddressBookJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookScreenTest {

    @Before
    fun setUp() {
        // The backend is started before sign-in and gRPC setup; the assertion fails setUp unless
        // the presenter sign-in returns true.
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        assertEquals(true, AccountSteps.signInByPresenter(tries = 1))
        // what the account page stores from its user-info answer
        UserInfoManager.getInfo().saveUserInfo(JSONObject().put("user_id", "5001").put("email", "test@example.com"))
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun save(address: Address.Builder): Address {
        val saved = mutableListOf<Any>()
        // Both callbacks append to the same list, so the wait ends on the first answer, whether it
        // is an Address or anything else.
        AddressPresenter().addAddressInfo(0, address, { saved.add(it) }, { saved.add(it) })
        waitFor { saved.isNotEmpty() }
        // single() fails if more than one answer arrived; an answer that is not an Address becomes
        // an AssertionError that shows the list.
        return saved.single() as? Address ?: throw AssertionError("not saved: $saved")
    }

    /**
     * Only the first address line differs between calls, so the rows on screen can be told apart
     * by the text they start with.
     */
    private fun street(line1: String) = Address.newBuilder().setFirstName("Ann").setLastName("Lee").setAddressLine1(line1)
        .setCity(City.newBuilder().setCityName("Springfield")).setPostCode("10001").setPhoneNumber("2125550100")
        .setCountry(Country.newBuilder().setId(223))

    @Test
    fun checkoutPickerListsTheBookAndHandsBackTheTappedAddress() {
        val first = save(street("12 Main Street"))
        val second = save(street("34 Oak Avenue"))

        val app = RuntimeEnvironment.getApplication()
        // The intent carries the second address's id under "addressId"; the row that is clicked
        // later is the first one.
        val picker = Robolectric.buildActivity(AddressListActivity::class.java, android.content.Intent(app, AddressListActivity::class.java)
            .putExtra("source", AddressSource.CHECKOUT).putExtra("addressId", second.id)).setup().get()
        // A row's text starts with the street followed by a comma, and the wait ends once two such
        // texts are shown.
        waitFor { StartChain.screen(picker).texts.count { it.startsWith("12 Main Street,") || it.startsWith("34 Oak Avenue,") } == 2 }
        val texts = StartChain.screen(picker).texts
        assertTrue(texts.toString(), texts.any { it.startsWith("12 Main Street,") } && texts.any { it.startsWith("34 Oak Avenue,") })

        // Pre-order walk of the view tree that includes v itself and every descendant.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Each AddressInfoLayout is matched by the Address in its tag; first throws when no row
        // carries the first address's id.
        all(picker.window.decorView).filterIsInstance<AddressInfoLayout>().first { (it.tag as Address).id == first.id }.performClick()
        assertEquals(AddressActivity.RESULT_ADDRESS, shadowOf(picker).resultCode)
        // The result intent carries the picked address as serialized protobuf bytes under
        // ADDRESS_INFO.
        val picked = Address.parseFrom(shadowOf(picker).resultIntent.getByteArrayExtra(AddressActivity.ADDRESS_INFO))
        assertEquals(first.id, picked.id)
    }
}
