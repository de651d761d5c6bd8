package com.zalleren.android.business.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.BaseJsonObjectRequest
import com.zalleren.android.request.system.CountriesRequestV2
import com.zalleren.android.config.GlobalConstants
import java.net.URL
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.layouts.AddAddressLayout
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.telnedor.litbcore.uikit.LoadingButton
import com.velsatia.protoapi.address.Address
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.time.Duration

/**
 * The add-address screen (AddressActivity with AddAddressLayout) against the backend stand-in, signed in: a new
 * address starts in the app's country, its state is picked in the select sheet, and saving checks each field.
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressFormTest {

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
        UserInfoManager.getInfo().saveUserInfo(JSONObject().put("user_id", "5001").put("email", "test@example.com"))
        // the country list as the start stores it (the form starts in the app's country, 223)
        HttpManager.getInstance().setInHttpsNetwork(false)
        val countries = object : BaseJsonObjectRequest(RequestType.TYPE_NONE, null) {
            init {
                addRequiredParam("method", "vela.sys.countries.get.v2")
            }

            override fun getRequestMethod() = "vela.sys.countries.get.v2"
            override fun getUrl() = String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) + query
        }.let { it.parseRequestResult(JSONObject(URL(it.url).readText())) }
        CountriesRequestV2 { _, _ -> }.parseSuccessResult(countries.info)
        assertEquals("United States", AppInfoManager.getInstance().currentCountry?.country_name)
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

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown form row whose title is the string res (without its "*" and ":"). */
    private fun row(activity: android.app.Activity, title: Int): TitleEditTextView =
        all(activity.window.decorView).filterIsInstance<TitleEditTextView>().filter { it.isShown }.first {
            it.findViewById<TextView>(R.id.tvTitle).text.toString().removePrefix("*").removeSuffix(":") == activity.getString(title).removeSuffix(":")
        }

    private fun TitleEditTextView.type(text: String) = findViewById<TextView>(R.id.editText).setText(text)

    private fun TitleEditTextView.tip() = if (getInputIsError()) findViewById<TextView>(R.id.tvInputTip).text.toString() else ""

    private fun save(activity: android.app.Activity) {
        all(activity.window.decorView).filterIsInstance<LoadingButton>().single().findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(source: AddressSource = AddressSource.MINE): android.app.Activity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AddressActivity::class.java).putExtra("source", source)
        val activity = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()
        waitFor { row(activity, R.string.Country).getEditTextText() == "United States" }
        return activity
    }

    @Test
    fun savingAnEmptyFormShowsEachRequiredFieldsMessage() {
        val activity = open()
        save(activity)
        mapOf(
            R.string.FirstName to R.string.Pleaseinputyourfirstname,
            R.string.LastName to R.string.Pleaseinputyourlastname,
            R.string.phone_number to R.string.please_enter_your_phone_number,
            R.string.street_address to R.string.please_enter_your_street_address,
            R.string.City to R.string.please_enter_your_city,
            R.string.address_label_state to R.string.please_enter_your_statecounty,
            R.string.ZIPPostalCode to R.string.please_enter_your_zippostal_code
        ).forEach { (title, message) -> assertEquals(activity.getString(message), row(activity, title).tip()) }
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun newAddressWithItsStatePickedInTheSheetIsSaved() {
        val activity = open()
        row(activity, R.string.FirstName).type("Ann")
        row(activity, R.string.LastName).type("Lee")
        row(activity, R.string.street_address).type("12 Main Street")
        // "next" from a filled street opens the rest of the address rows
        row(activity, R.string.street_address).findViewById<TextView>(R.id.editText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT)
        row(activity, R.string.City).type("Albany")
        row(activity, R.string.ZIPPostalCode).type("12207")
        row(activity, R.string.phone_number).type("2125550100")
        waitFor { row(activity, R.string.address_label_state).isSelectView }
        row(activity, R.string.address_label_state).findViewById<View>(R.id.editText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("selectCountry") as androidx.fragment.app.DialogFragment
        val lists = all(sheet.dialog!!.window!!.decorView).filterIsInstance<RecyclerView>()
        waitFor { lists.any { (it.adapter?.itemCount ?: 0) > 0 } }
        val states = lists.first { (it.adapter?.itemCount ?: 0) > 0 }
        states.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        states.layout(0, 0, 1080, 1920)
        all(states).filterIsInstance<TextView>().first { it.text.toString() == "New York" }.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        save(activity)
        waitFor { activity.isFinishing }
        assertEquals(AddressActivity.RESULT_ADDRESS, shadowOf(activity).resultCode)
        val saved = Address.parseFrom(shadowOf(activity).resultIntent.getByteArrayExtra(AddressActivity.ADDRESS_INFO))
        val book = mutableListOf<List<Address>>()
        AddressPresenter().getAddressBookList({ book.add(it) }, {})
        waitFor { book.isNotEmpty() }
        val listed = book.single().single { it.id == saved.id }
        assertEquals("12 Main Street", listed.addressLine1)
        assertEquals("New York", listed.stateProvinceRegion.stateName)
        assertEquals(223, listed.country.id)
    }

    @Test
    fun newBillingAddressStartsWithTheUsersEmailAndRefusesABadOne() {
        val activity = open(AddressSource.BILLING)
        val email = row(activity, R.string.email_address)
        assertEquals("test@example.com", email.getEditTextText())
        email.type("ann@")
        save(activity)
        assertEquals(PayAddressRegex.regexEmail(activity, "ann@").second, email.tip())
        assertEquals(false, activity.isFinishing)
    }
}
