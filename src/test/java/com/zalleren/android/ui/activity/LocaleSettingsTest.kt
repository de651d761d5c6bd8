/*
 * Checks that the app's language, country and currency settings reach the pages opened afterwards,
 * by driving real screens in Robolectric against the local backend that StartChain starts. Each
 * test opens the root screen on the account tab with accountTab, then uses tap to click a view and
 * launch the activity it started. For a settings row it goes through picker, and choose selects an
 * entry in the picker's list. The result is read from the next screen's texts or intent extras, or
 * from AppInfoManager. tearDown stops the backend after each test and resets the static selected
 * tab, so tests do not leak state into one another.
 */
package com.zalleren.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.home.HomeFragment
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.grpc.LitbGrpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Language, country and currency from the launcher: a first start builds the web pages' addresses
 * in the device's language; a language, country or currency chosen in Settings (Account tab ->
 * Settings) is what the next pages show.
 */
@RunWith(RobolectricTestRunner::class)
class LocaleSettingsTest {

    @After
    fun tearDown() {
        RootActivity.mCurrentPage = 0 // the root screen's selected tab is static: the next test starts on home
        StartChain.stopBackend()
    }

    /**
     * Returns the view and all its descendants in pre-order (parent before children), by recursing
     * through each ViewGroup's children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView under v, including hidden or empty ones;
     * StartChain.screen(...).texts keeps only texts a user can see.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the view and returns what it starts; the throttled entries need time between taps. */
    private fun tap(from: Activity, view: View): Intent {
        // Advances the main looper's clock by one second before the click, so a throttle on
        // repeated taps does not swallow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Fails with a NullPointerException if the click started no activity within three seconds.
        return StartChain.nextStarted(from, 3_000)!!
    }

    private fun accountTab(): Pair<Activity, View> {
        // Starts the backend, launches the launcher and then the root screen, and selects the tab
        // at position 4.
        val root = StartChain.openTab(4)
        StartChain.settle(1_000)
        // Throws if no MyLitbNewFragmentFeatureBV2 is attached or if it has no view yet.
        return root to (root as FragmentActivity).supportFragmentManager.fragments.first { it is MyLitbNewFragmentFeatureBV2 }.requireView()
    }

    /** Account tab -> Settings -> the row: the picker it opens, once its list shows rows. */
    private fun picker(root: Activity, tab: View, row: Int, list: Int): Pair<Activity, ListView> {
        val settings = StartChain.launch(tap(root, tab.findViewById<View>(R.id.ivSetting)!!))
        // "Privacy Policy" appearing on screen shows that Settings has finished building its rows.
        // A timeout makes runUntil return false, which fails the assertion.
        assertTrue(StartChain.runUntil(10_000) { "Privacy Policy" in StartChain.screen(settings).texts })
        val picker = StartChain.launch(tap(settings, settings.findViewById<View>(row)!!))
        val rows = picker.findViewById<ListView>(list)!!
        // Waits until the ListView has laid out at least one child, because choose only searches
        // children that exist.
        assertTrue(StartChain.runUntil(10_000) { rows.childCount > 0 })
        return picker to rows
    }

    private fun choose(rows: ListView, name: String) {
        // Searches only the children that are laid out; a name that is further down the list
        // throws NoSuchElementException.
        val i = (0 until rows.childCount).first { name in texts(rows.getChildAt(it)) }
        // Child indexes count from the first visible row, so the adapter position adds
        // firstVisiblePosition; for example, child 2 with first visible position 5 is item 7.
        rows.performItemClick(rows.getChildAt(i), rows.firstVisiblePosition + i, 0)
    }

    /**
     * Taps the FAQ entry and reads the "url" extra of the intent it starts.
     */
    private fun faqAddress(root: Activity, tab: View) = tap(root, tab.findViewById<View>(R.id.flFaq)!!).getStringExtra("url")

    @Test
    fun aFirstStartBuildsWebAddressesInTheDevicesLanguage() {
        val (root, tab) = accountTab()
        // With no language chosen, the expected path segment is "en", the language of the test's
        // default configuration.
        assertEquals("${MatchInterfaceFactory.getMatchInterface().jupiterHost}/en/e/help_center/faq_list", faqAddress(root, tab))
    }

    @Test
    fun aLanguageChosenInSettingsIsTheNextWebPagesLanguage() {
        val (root, tab) = accountTab()
        val (_, rows) = picker(root, tab, R.id.tv_settings_language, R.id.languagelist)
        // The filter drops blank TextViews inside the rows, leaving exactly these three names in
        // list order.
        assertEquals(listOf("English", "Deutsch", "Français"), texts(rows).filter { it.isNotEmpty() })
        choose(rows, "Deutsch")
        // the requests' language header follows too
        assertTrue(StartChain.runUntil(10_000) { AppInfoManager.getInstance().language == "de" })
        assertEquals("${MatchInterfaceFactory.getMatchInterface().jupiterHost}/de/e/help_center/faq_list", faqAddress(root, tab))
    }

    @Test
    fun aCountryChosenInSettingsIsTheNewAddressCountry() {
        val (root, tab) = accountTab()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        var signedIn = false
        // The failure callback is empty, so a refused sign-in shows up only as the timeout on the
        // next line.
        AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, { signedIn = true }, {})
        assertTrue(StartChain.runUntil(10_000) { signedIn })
        val (picker, rows) = picker(root, tab, R.id.tv_settings_country, R.id.countrylist)
        // the search field narrows the list by the names' start: a slip finds nothing, the name finds its row
        val search = picker.findViewById<EditText>(R.id.editText_input)!!
        // "Untied" is not the start of any country name, so the filtered adapter should hold no
        // items.
        search.setText("Untied")
        assertTrue(StartChain.runUntil(5_000) { rows.adapter.count == 0 })
        search.setText("United K")
        // Checks the adapter count and the laid-out children, so choose finds the single row on
        // screen.
        assertTrue(StartChain.runUntil(5_000) { rows.adapter.count == 1 && rows.childCount == 1 })
        choose(rows, "United Kingdom")

        val account = StartChain.launch(tap(root, tab.findViewById<View>(R.id.civAvatar)!!))
        val book = StartChain.launch(tap(account, account.findViewById<View>(com.ador.android.R.id.tvAddress)!!))
        assertTrue(StartChain.runUntil(5_000) { book.getString(R.string.AddaNewShippingAddress) in StartChain.screen(book).texts })
        val add = views(book.window.decorView).first { it is TextView && it.text.toString() == book.getString(R.string.AddaNewShippingAddress) }
        val form = StartChain.launch(tap(book, add))
        assertTrue(StartChain.screen(form).toString(), StartChain.runUntil(10_000) { "United Kingdom" in StartChain.screen(form).texts })
    }

    @Test
    fun aCurrencyChosenInSettingsPricesTheNextPages() {
        val (root, tab) = accountTab()
        val (_, rows) = picker(root, tab, R.id.tv_settings_currency, R.id.currencylist)
        choose(rows, "Euro")
        // Checked right after the click with no looper run, so choosing the currency must update
        // AppInfoManager synchronously.
        assertEquals("EUR", AppInfoManager.getInstance().currency) // the gRPC pages' currency header

        // The stand-in prices the dress's US$39.99 at its euro rate 0.92: the home feed's rows ...
        StartChain.selectTab(root, 0)
        val feed = (root as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(StartChain.runUntil(20_000) {
            // Scrolls the home tab's list 200 px on each poll, because screen texts only include
            // views inside the window. The price is 39.99 × 0.92 = 36.7908, shown rounded as
            // €36.79.
            feed.getCurrentTabFragment()?.view?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.scrollBy(0, 200)
            "€36.79" in StartChain.screen(root).texts
        })
        // ... and the list of Category tab -> Dresses
        StartChain.selectTab(root, 1)
        // The children of the llRoot container on the category tab, or an empty list while it is
        // absent.
        fun images() = root.findViewById<ViewGroup>(com.ador.android.R.id.llRoot)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()
        assertTrue(StartChain.runUntil(20_000) { images().isNotEmpty() })
        val list = StartChain.launch(tap(root, images().first()))
        // On failure, the assertion message dumps the list screen's activity, tabs, fragments and
        // texts.
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(20_000) { "€36.79" in StartChain.screen(list).texts })
    }
}
