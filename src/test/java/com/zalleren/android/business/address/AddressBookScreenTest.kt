package com.zalleren.android.business.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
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
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.time.Duration

/** The address book (AddressListActivity from the account page) against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class AddressBookScreenTest {

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        val signedIn = mutableListOf<Boolean>()
        val req = LoginReq().apply { email = "test@example.com"; password = "secret123" }
        AccountPresenter().login(req, { signedIn.add(true) }, { signedIn.add(false) })
        waitFor { signedIn.isNotEmpty() }
        assertEquals(listOf(true), signedIn)
        // what the account page stores from its user-info answer
        UserInfoManager.getInfo().saveUserInfo(JSONObject().put("user_id", "5001").put("email", "test@example.com"))
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun savedAddressIsListedInTheBook() {
        val saved = mutableListOf<Any>()
        val address = Address.newBuilder().setFirstName("Ann").setLastName("Lee").setAddressLine1("12 Main Street")
            .setCity(City.newBuilder().setCityName("Springfield")).setPostCode("10001").setPhoneNumber("2125550100")
            .setCountry(Country.newBuilder().setId(223))
        AddressPresenter().addAddressInfo(0, address, { saved.add(it) }, { saved.add(it) })
        waitFor { saved.isNotEmpty() }
        assertTrue("saved: $saved", saved.single() is Address)

        val activity = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        val list = (activity.window.decorView as ViewGroup).let { root ->
            fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g ->
                (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
            }
            find(root)!!
        }
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).joinToString("|"), texts(list).any { it.contains("12 Main Street") })
    }

    private fun save(presenter: AddressPresenter, address: Address.Builder): Address {
        val saved = mutableListOf<Any>()
        presenter.addAddressInfo(0, address, { saved.add(it) }, { saved.add(it) })
        waitFor { saved.isNotEmpty() }
        return saved.single() as? Address ?: throw AssertionError("not saved: $saved")
    }

    private fun street(line1: String) = Address.newBuilder().setFirstName("Ann").setLastName("Lee").setAddressLine1(line1)
        .setCity(City.newBuilder().setCityName("Springfield")).setPostCode("10001").setPhoneNumber("2125550100")
        .setCountry(Country.newBuilder().setId(223))

    /** The shown rows of an address list, laid out; each row with its texts. */
    private fun rows(activity: android.app.Activity, count: Int): List<Pair<AddressInfoLayout, String>> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val list = all(activity.window.decorView).filterIsInstance<RecyclerView>().single()
        waitFor { list.adapter?.itemCount == count }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return all(list).filterIsInstance<AddressInfoLayout>().map { it to texts(it).joinToString("|") }
    }

    @Test
    fun editedAddressIsPickedForCheckoutAndADeletedOneLeavesTheBook() {
        val first = save(AddressPresenter(), street("12 Main Street"))
        val second = save(AddressPresenter(), street("34 Oak Avenue"))
        // edit: the presenter holds the address being edited, as the edit screen sets it
        val edited = save(AddressPresenter().apply { setCheckedAddress(first) }, first.toBuilder().setAddressLine1("56 Elm Road"))
        assertEquals(first.id, edited.id)

        // checkout's picker: tapping a row hands that address back
        val app = RuntimeEnvironment.getApplication()
        val picker = Robolectric.buildActivity(AddressListActivity::class.java, android.content.Intent(app, AddressListActivity::class.java)
            .putExtra("source", AddressSource.CHECKOUT).putExtra("addressId", second.id)).setup().get()
        val rows = rows(picker, 2)
        assertEquals(rows.map { it.second }.toString(), 1, rows.count { it.second.contains("56 Elm Road") })
        rows.first { it.second.contains("56 Elm Road") }.first.performClick()
        assertEquals(AddressActivity.RESULT_ADDRESS, shadowOf(picker).resultCode)
        val picked = Address.parseFrom(shadowOf(picker).resultIntent.getByteArrayExtra(AddressActivity.ADDRESS_INFO))
        assertEquals(first.id, picked.id)
        assertEquals("56 Elm Road", picked.addressLine1)

        // the book: delete asks first, then the stand-in's book keeps the other address only
        val book = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        rows(book, 2).first { it.second.contains("34 Oak Avenue") }.first.findViewById<View>(R.id.tv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == app.getString(R.string.delete) }.performClick()
        assertTrue(rows(book, 1).single().second.contains("56 Elm Road"))
    }
}
