/*
 * Opens the address form activity under Robolectric, signed in and with the country list loaded,
 * then checks the billing e-mail row and the country sheet across a recreate. setUp starts the
 * backend, signs in, saves a user record with an e-mail, and parses a countries reply fetched over
 * plain HTTP, so the current country is set before any form opens. tearDown stops the backend. The
 * private helpers walk the whole view tree to find a shown row by its title, type into it, read
 * its error tip or press the single save button.
 */
package com.zalleren.android.business.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.BaseJsonObjectRequest
import com.zalleren.android.request.system.CountriesRequestV2
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.waitFor
import java.net.URL
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.layouts.AddAddressLayout
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.telnedor.litbcore.uikit.LoadingButton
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

/**
 * The billing address form (AddressActivity with AddAddressLayout, as the pay step opens it) against the
 * backend stand-in, signed in: it starts with the user's e-mail and refuses a bad one; its country sheet,
 * open when the screen turns, is made again and still picks the country. (The shipping address form by
 * taps: AddressBookJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressFormTest {

    @Before
    fun setUp() {
        // The backend must be running before sign-in and the countries fetch below, since both
        // call it.
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        AccountSteps.signInByPresenter(tries = 1)
        // The billing test expects the e-mail row to start with the e-mail saved here.
        UserInfoManager.getInfo().saveUserInfo(JSONObject().put("user_id", "5001").put("email", "test@example.com"))
        // the country list as the start stores it (the form starts in the app's country, 223)
        HttpManager.getInstance().setInHttpsNetwork(false)
        // The anonymous request only builds the URL and parses the reply: the text is read
        // synchronously with URL.readText on the test thread, not sent through the request queue.
        val countries = object : BaseJsonObjectRequest(RequestType.TYPE_NONE, null) {
            init {
                addRequiredParam("method", "vela.sys.countries.get.v2")
            }

            override fun getRequestMethod() = "vela.sys.countries.get.v2"
            // The URL is the formatted api host followed by the request's query.
            override fun getUrl() = String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) + query
        }.let { it.parseRequestResult(JSONObject(URL(it.url).readText())) }
        // The countries parser gets the parsed info directly with a no-op callback, and the
        // current country is checked right after.
        CountriesRequestV2 { _, _ -> }.parseSuccessResult(countries.info)
        // open() waits for the Country row to show this name, so a wrong current country fails
        // here instead of in a later wait.
        assertEquals("United States", AppInfoManager.getInstance().currentCountry?.country_name)
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /**
     * Depth-first list of a view and all its descendants, the view itself first; a view that is
     * not a group contributes only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown form row whose title is the string res (without its "*" and ":"). */
    private fun row(activity: android.app.Activity, title: Int): TitleEditTextView =
        all(activity.window.decorView).filterIsInstance<TitleEditTextView>().filter { it.isShown }.first {
            // Both sides drop a trailing ":", and the title also drops a leading "*" for required
            // rows, so "*Email:" matches either "Email" or "Email:". first throws if no shown row
            // matches.
            it.findViewById<TextView>(R.id.tvTitle).text.toString().removePrefix("*").removeSuffix(":") == activity.getString(title).removeSuffix(":")
        }

    private fun TitleEditTextView.type(text: String) = findViewById<TextView>(R.id.editText).setText(text)

    /**
     * Empty when the row is not in error, so comparing it with the expected message also checks
     * that the error is on.
     */
    private fun TitleEditTextView.tip() = if (getInputIsError()) findViewById<TextView>(R.id.tvInputTip).text.toString() else ""

    private fun save(activity: android.app.Activity) {
        // single() fails unless exactly one LoadingButton is on screen; the click goes to its
        // inner button, and idling runs what the click posted.
        all(activity.window.decorView).filterIsInstance<LoadingButton>().single().findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(source: AddressSource = AddressSource.MINE): android.app.Activity {
        // The source extra picks the form's mode; MINE is the default and the e-mail test passes
        // BILLING.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AddressActivity::class.java).putExtra("source", source)
        val activity = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()
        waitFor { row(activity, R.string.Country).getEditTextText() == "United States" }
        return activity
    }

    @Test
    fun newBillingAddressStartsWithTheUsersEmailAndRefusesABadOne() {
        val activity = open(AddressSource.BILLING)
        val email = row(activity, R.string.email_address)
        assertEquals("test@example.com", email.getEditTextText())
        // An e-mail with nothing after the at sign.
        email.type("ann@")
        save(activity)
        // The expected tip is the second value PayAddressRegex.regexEmail returns for the same
        // input, so the test follows its wording.
        assertEquals(PayAddressRegex.regexEmail(activity, "ann@").second, email.tip())
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun theCountrySheetOpenWhenTheScreenTurnsStillPicksTheCountry() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AddressActivity::class.java)
        // The controller is kept so the activity can be recreated while the sheet is showing.
        val controller = Robolectric.buildActivity(AddressActivity::class.java, intent).setup()
        waitFor { row(controller.get(), R.string.Country).getEditTextText() == "United States" }
        // Idling lets the sheet's fragment transaction run before the recreate.
        row(controller.get(), R.string.Country).findViewById<View>(R.id.editText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() gives a new activity instance; views of the old one must not be used after
        // this.
        val activity = controller.recreate().get()
        // The sheet is looked up by tag in the new activity, so this is the restored fragment; the
        // cast fails if none is there.
        val sheet = activity.supportFragmentManager.findFragmentByTag("selectCountry") as DialogFragment
        waitFor { sheet.isVisible }
        val list = sheet.requireView().findViewById<ListView>(R.id.countrylistView)
        // The position of the view showing France comes from the list; the child index subtracts
        // the first visible position because only visible rows are children.
        val position = list.getPositionForView(AccountSteps().byText(activity, "France", sheet.dialog!!.window!!.decorView))
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
        waitFor { row(activity, R.string.Country).getEditTextText() == "France" }
        assertEquals("France", row(activity, R.string.Country).getEditTextText())
    }
}
