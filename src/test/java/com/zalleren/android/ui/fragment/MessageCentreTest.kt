/*
 * Drives the message centre end to end. Orders are placed directly through the backend's HTTP API,
 * then the same account signs in through the app's account tab, and the message list is read from
 * the screen. tap clicks a view and launches whatever activity the click started, which is how
 * each screen is reached. The checks run in order: the newest message text, the order of the two
 * titles, that a failed reward claim leaves the titles in place, and that the second row opens the
 * newest order's detail.
 */
package com.zalleren.android.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.StartChain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The message centre from the launcher: a shopper with two orders signs in on the account tab,
 * taps its message icon and sees a message for each order event, newest first; a message opens
 * its order.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun vela(vararg params: Pair<String, String>) = JSONObject(URL("http://" + MatchInterfaceFactory.getMatchInterface().apiHost +
            GlobalConstants.URL_FMT.substringAfter("%s") + params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText())

    private fun tap(from: Activity, view: View): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the entries ignore taps too close together
        view.performClick()
        // The !! ends the test if the click started no activity within 3 s.
        return StartChain.launch(StartChain.nextStarted(from, 3_000)!!)
    }

    @Test
    fun theShoppersOrderMessagesShowAndOneOpensItsOrder() {
        StartChain.startWithSignInSdks()
        val sid = vela("method" to "vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        vela("method" to "vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123")
        vela("method" to "vela.user.address.add", "sid" to sid, "firstname" to "T", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        // Each item goes into the cart and is ordered cash on delivery; orders keeps each order's
        // info in the order placed, so orders[1] (item 2003) is the newer one.
        val orders = listOf("3001", "2003").map { item ->
            vela("method" to "vela.shoppingcart.add", "sid" to sid, "item_id" to item, "qty" to "1")
            vela("method" to "vela.checkout.placeorder", "sid" to sid, "payment_method" to "cod").getJSONObject("info")
        }

        val root = StartChain.launchRoot()
        val tab = AccountSteps.accountTab(root)
        val signIn = tap(root, tab.findViewById(R.id.tvSignInUserName)) as FragmentActivity
        // The sign-in page is switched to its pager's second page before signInOnPage fills it in.
        signIn.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        AccountSteps.signInOnPage(signIn)

        val messages = tap(root, tab.findViewById(R.id.ivMessage))
        val newest = "Order ${orders[1].getString("display_order_id")}: Cash on delivery order confirmed, 32.89 USD"
        assertTrue(StartChain.screen(messages).toString(), StartChain.runUntil(10_000) { StartChain.screen(messages).texts.contains(newest) })
        val titles = listOf("Cash on delivery order confirmed", "Order placed")
        // Filtering keeps screen order, so this also checks that "Cash on delivery order
        // confirmed" is shown above "Order placed".
        assertEquals(titles, StartChain.screen(messages).texts.filter { it in titles })
        // A reward claim made from the list that fails leaves the messages shown.
        (messages as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
            .onFailure(RequestType.TYPE_GET_REWARD, null)
        // One second of settling lets anything the failure callback posted run before the titles
        // are read again.
        StartChain.settle(1_000)
        assertEquals(titles, StartChain.screen(messages).texts.filter { it in titles })

        // The second message, "Order placed" of the newest order, opens that order.
        messages.findViewById<RecyclerView>(R.id.listView1).getChildAt(1).performClick()
        val order = StartChain.nextStarted(messages, 2_000)!!
        assertEquals(OrderDetailActivityV2::class.java.name, order.component!!.className)
        val detail = StartChain.launch(order)
        val number = orders[1].getString("display_order_id")
        // The detail counts as open once any text on it contains the newer order's display id.
        assertTrue(StartChain.screen(detail).toString(), StartChain.runUntil(10_000) { StartChain.screen(detail).texts.any { number in it } })
    }
}
