package com.zalleren.android.business.account

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velsatia.protoapi.address.Address
import com.zalleren.android.R
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.signin.SignInChildFragment
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.Taps
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A shopper's steps from the launcher through the account tab (for the sign-in, account page and
 * address book tests): each started screen is opened from the intent its opener sent, the opener
 * pauses meanwhile and gets the screen's result back when it closes; texts are read from
 * StartChain.screen (what is seen).
 */
class AccountSteps {

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    private val openers = mutableMapOf<Activity, Pair<Activity, Intent>>()

    lateinit var root: Activity
        private set

    /** The account tab's view (MyLitbNewFragmentFeatureBV2). */
    val tab: View
        get() = (root as FragmentActivity).supportFragmentManager.fragments
            .first { it.javaClass.simpleName == "MyLitbNewFragmentFeatureBV2" }.requireView()

    /** Launcher, root screen, account tab. */
    fun start() {
        StartChain.startBackend()
        val launcher = StartChain.launcherIntent()
        val splash = Robolectric.buildActivity(StartChain.activityClass(launcher)!!, launcher).setup()
        root = open(splash.get(), 20_000)
        StartChain.selectTab(root, 4)
        StartChain.settle(1_000)
    }

    fun texts(activity: Activity): List<String> = StartChain.screen(activity).texts

    /** Waits until the screen shows text. */
    fun sees(activity: Activity, text: String) = assertTrue("$text not seen: ${StartChain.screen(activity)}",
        StartChain.runUntil(8_000) { text in texts(activity) })

    /** Opens the screen the activity started (within ms). */
    fun open(from: Activity, ms: Long = 3_000): Activity {
        val intent = StartChain.nextStarted(from, ms)
        assertNotNull("${from.javaClass.simpleName} started no screen", intent)
        controllers[from]?.pause()
        val controller = Robolectric.buildActivity(StartChain.activityClass(intent!!)!!, intent).setup()
        controllers[controller.get()] = controller
        openers[controller.get()] = from to intent
        return controller.get()
    }

    /** Taps a view (the throttled entries take one tap a second) and opens the screen it starts. */
    fun tapOpen(from: Activity, view: View): Activity {
        StartChain.settle(1_100)
        reveal(view).performClick()
        return open(from)
    }

    /** The screen closes (waits for it): its opener gets its result and comes back. */
    fun closes(screen: Activity) {
        assertTrue("${screen.javaClass.simpleName} stays open: ${StartChain.screen(screen)}",
            StartChain.runUntil(8_000) { screen.isFinishing })
        val (opener, intent) = openers.remove(screen)!!
        // Only a screen started for a result has one to hand back.
        runCatching { shadowOf(opener).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent) }
        controllers.remove(screen)!!.pause().stop().destroy()
        controllers[opener]?.resume()
        StartChain.settle(1_000)
    }

    /** Scrolls the view into the window, as a user scrolls to it. */
    fun reveal(view: View): View {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        StartChain.settle(200)
        return view
    }

    fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The view showing text (in the activity's window or the given root), scrolled into view. */
    fun byText(activity: Activity, text: String, root: View = activity.window.decorView): View =
        all(root).last { it is TextView && it.text.toString().trim() == text && it.isShown }.let { reveal(it) }

    /** Taps what shows text, or the nearest parent that takes taps. */
    fun tapText(activity: Activity, text: String, root: View = activity.window.decorView) {
        var view = byText(activity, text, root)
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        StartChain.settle(500)
    }

    /** Taps what shows text (tapText) and opens the screen it starts. */
    fun tapTextOpen(from: Activity, text: String): Activity {
        StartChain.settle(1_100)
        tapText(from, text)
        return open(from)
    }

    fun type(view: View, text: String) = (reveal(view) as TextView).setText(text)

    /** The sign-in screen's page (SignInChildFragment or RegisterChildFragment) and its button. */
    fun page(signIn: Activity, name: String): View = (signIn as FragmentActivity).supportFragmentManager.fragments
        .first { it.javaClass.simpleName == name }.requireView()

    fun submit(page: View) = page.findViewById<View>(com.ador.android.R.id.btnAction)
        .findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()

    /** Sign in on the account tab with e-mail and password; the tab shows name afterwards. */
    fun signIn(email: String, password: String, name: String) {
        val signIn = tapOpen(root, tab.findViewById(R.id.tvSignInUserName))
        val page = page(signIn, "SignInChildFragment")
        type(page.findViewById(R.id.etEmail), email)
        type(page.findViewById(R.id.etPasswd), password)
        submit(page)
        closes(signIn)
        sees(root, name)
    }

    /** The account page (the tab's avatar), signed in. */
    fun accountPage(): Activity = tapOpen(root, tab.findViewById(R.id.civAvatar))

    /** Taps OK on the dialog shown, whose Cancel and OK are both seen. */
    fun confirm(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        StartChain.settle(200)
        assertNotNull(StartChain.screen(activity).toString(), StartChain.seenText(dialog, "Cancel"))
        Taps.tap(activity, "OK", dialog)
    }

    /** Gender on the account page: the wheel dragged by dy (up for the next entry), then OK. */
    fun chooseGender(account: Activity, dy: Float) {
        tapText(account, "Gender")
        val wheel = ShadowDialog.getLatestDialog().findViewById<View>(R.id.wheel_view_wv)
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_UP to dy)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, wheel.width / 2f, wheel.height / 2f + y, 0))
        }
        confirm(account)
    }

    /** Sign out on the account page, confirmed: the page closes and the tab offers Sign in. */
    fun signOut(account: Activity) {
        account.findViewById<View>(R.id.signOut).performClick()
        confirm(account)
        closes(account)
        sees(root, "Sign in")
    }

    fun finish() {
        StartChain.stopBackend()
    }

    companion object {

        /**
         * Signs the test shopper in through the account presenter (as the sign-in page does), by
         * default a second time where the first call is refused: the first call after an earlier
         * test's stand-in stopped may meet its closed channel. True once signed in.
         */
        fun signInByPresenter(tries: Int = 2): Boolean {
            var key = ""
            repeat(tries) { if (key.isEmpty()) key = signInKey() }
            return key.isNotEmpty()
        }

        /** Signs the test shopper in through the account presenter once; answers the session key it gets ("" where refused). */
        fun signInKey(): String {
            val keys = mutableListOf<String>()
            AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, { keys.add(it) }, { keys.add("") })
            StartChain.waitFor(15_000) { keys.isNotEmpty() }
            return keys.singleOrNull() ?: ""
        }

        /** Saves the address to the signed-in shopper's address book (the presenter's call); answers the saved address or the error. */
        fun addAddress(address: Address.Builder): Any? {
            val done = mutableListOf<Any?>()
            AddressPresenter().addAddressInfo(0, address, { done.add(it) }, { done.add(it) })
            StartChain.waitFor { done.isNotEmpty() }
            return done.firstOrNull()
        }

        /** The root screen's account tab (selected) once it is in: its view. */
        fun accountTab(root: Activity): View {
            StartChain.selectTab(root, 4)
            assertTrue(StartChain.runUntil(5_000) { (root as FragmentActivity).supportFragmentManager.fragments.any { it is MyLitbNewFragmentFeatureBV2 } })
            return (root as FragmentActivity).supportFragmentManager.fragments.first { it is MyLitbNewFragmentFeatureBV2 }.requireView()
        }

        /** The sign-in screen's sign-in page filled in with the test shopper's e-mail and password and sent; the screen closes. */
        fun signInOnPage(signIn: Activity) {
            val page = (signIn as FragmentActivity).supportFragmentManager.fragments.first { it is SignInChildFragment }.requireView()
            page.findViewById<EditText>(R.id.etEmail)!!.setText("test@example.com")
            page.findViewById<EditText>(R.id.etPasswd)!!.setText("secret123")
            page.findViewById<View>(com.ador.android.R.id.btnAction)!!.findViewById<View>(com.telnedor.litbcore.R.id.button)!!.performClick()
            assertTrue(StartChain.runUntil(10_000) { signIn.isFinishing })
        }
    }
}
