/*
 * Checks the address add and list requests against the local backend, and the place-order address
 * book screen that lists and deletes through them. setUp starts the backend, gets a session id,
 * logs in with a DES-encrypted password and saves the sid, so the requests run signed in. Every
 * request reports through one listener that appends success or failure to results. nextResult
 * pumps the main looper until the oldest entry arrives, so each call must be followed by its own
 * read, in order.
 */
package com.zalleren.android.business.address

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.address.request.AddressAddRequest
import com.zalleren.android.business.address.request.AddressesRequest
import com.zalleren.android.model.Address
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The address book's Vela requests (add, list) against the backend stand-in, signed in; and the
 * place-order address book (MyAddressBookActivity) that lists and deletes through them.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookRequestsTest {

    /**
     * Filled only by the listener, in reply order; nextResult takes from the front.
     */
    private val results = mutableListOf<Pair<Boolean, Any?>>()

    private val listener = object : RequestResultListener {
        override fun onSuccess(type: RequestType?, result: Any?) {
            results.add(true to result)
        }

        override fun onFailure(type: RequestType?, result: Any?) {
            results.add(false to result)
        }

        // An error object is stored as a failure, and the refusal test reads its text.
        override fun onFailure(error: LitbError?) {
            results.add(false to error)
        }
    }

    @Before
    fun setUp() {
        StartChain.startBackend()
        // The sid from the reply's info is used for login and saved under pref_sid for the
        // requests below.
        val sid = (vela("vela.sys.sessionid.get").info as JSONObject).optString("sid")
        vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to AppUtil.encryptDES("secret123"))
        FileUtil.saveString("pref_sid", sid)
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun vela(method: String, vararg params: Pair<String, String>) = StartChain.velaRequest(method, *params)

    private fun nextResult(): Pair<Boolean, Any?> {
        // Polls for up to ten seconds, idling the main looper in 50 ms steps so replies posted to
        // it are delivered; if nothing came, removeAt(0) throws on the empty list.
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return results.removeAt(0)
    }

    /**
     * The addresses differ only by city; every other argument is fixed.
     */
    private fun add(city: String) = AddressAddRequest(listener).get(
        "Ann", "Lee", "ship", "12 Main Street", "", city, "", "223", "",
        "", "", "10001", "1", "2125550100"
    )

    @Test
    fun addedAddressIsListedInTheBook() {
        add("New York")
        val (added, id) = nextResult()
        assertTrue("add answered $id", added)
        // A successful add answers with the new address's id as a string.
        assertTrue((id as String).isNotEmpty())

        // Page 1, up to 20 addresses.
        AddressesRequest(RequestType.TYPE_USER_SHIP_ADDRESSES_GET, listener).get(1, 20)
        val (listed, list) = nextResult()
        assertTrue(listed)
        @Suppress("UNCHECKED_CAST")
        assertTrue((list as List<Address>).any { it.address_book_id == id && it.city == "New York" })
    }

    @Test
    fun addressWithoutCityIsRefused() {
        add("")
        val (added, error) = nextResult()
        assertEquals(false, added)
        // The failure text must mention street and city.
        assertTrue("refused with $error", error.toString().contains("street and city"))
    }

    @Test
    fun placeOrderBookKeepsTheSelectionWhenAnotherAddressIsDeleted() {
        // Each add is awaited before the next, so results stay in order.
        listOf("Albany", "Boston", "Chicago").forEach { add(it); assertTrue(nextResult().first) }
        AddressesRequest(RequestType.TYPE_USER_SHIP_ADDRESSES_GET, listener).get(1, 20)
        @Suppress("UNCHECKED_CAST")
        val order = (nextResult().second as List<Address>).map { it.address_book_id }
        // the order has the last address of the book
        val book = Robolectric.buildActivity(MyAddressBookActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyAddressBookActivity::class.java)
                .putExtra(MyAddressBookActivity.ORIGH_TYPE, MyAddressBookActivity.TYPE_PLACEORDER)
                .putExtra(MyAddressBookActivity.SELECTED_SHIPPING_ADDRESS_ID, order.last())).setup().get()
        val list = book.findViewById<ListView>(R.id.listView_ship)
        fun shown() = (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? Address)?.address_book_id }
        StartChain.waitFor { shown() == order }
        // Edit, then Delete on the first row, not the order's address
        book.findViewById<View>(R.id.rightbutton).performClick()
        StartChain.settle(300)
        // Position 1 holds the first address, as the expected order.drop(1) shows; shown() skips
        // adapter items that are not an Address.
        list.adapter.getView(1, null, list).findViewById<View>(R.id.delhint).performClick()
        // OK in the confirm dialog sends the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbut).performClick()
        StartChain.waitFor { shown() == order.drop(1) }
        assertEquals(order.drop(1), shown())

        book.findViewById<View>(R.id.leftbutton).performClick()
        // Back returns the still-selected id, the last address, in the result intent.
        assertEquals(order.last(), shadowOf(book).resultIntent.getStringExtra(MyAddressBookActivity.SELECTED_SHIPPING_ADDRESS_ID))
    }
}
