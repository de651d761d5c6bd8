package com.zalleren.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookSdk
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.root.CustomTabManager
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterface
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.BaseJsonObjectRequest
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResult
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The program's start in its host (Robolectric), for the start runner (StartRun) and the launcher
 * test: the backend stand-in on 127.0.0.1 with the host setting pointed at it, the launcher
 * activity found through the manifest's launcher intent, and what each screen shows. Activities
 * are named by the intents that start them, so nothing here needs the screens' classes.
 */
object StartChain {

    /**
     * What a screen shows: its activity, its tabs (root screen) and the texts a user sees (shown,
     * with a size, at least partly inside the window).
     */
    class Screen(
        val activity: Activity,
        val tabs: List<String>,
        val selectedTab: Int,
        val fragments: List<String>,
        val texts: List<String>
    ) {
        override fun toString(): String = buildString {
            append("activity: ").append(activity.javaClass.name).append('\n')
            if (tabs.isNotEmpty()) {
                append("tabs: ").append(tabs.joinToString(" | ")).append('\n')
                append("selected tab: ").append(selectedTab).append(" (").append(tabs.getOrNull(selectedTab)).append(")\n")
            }
            if (fragments.isNotEmpty()) {
                append("fragments shown: ").append(fragments.joinToString(", ")).append('\n')
            }
            append("texts seen: ").append(texts.joinToString(" | "))
        }
    }

    fun startBackend() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        // The stand-in speaks plain HTTP (the UAT screen's switch, as the other stand-in tests set it).
        HttpManager.getInstance().setInHttpsNetwork(false)
        // static: a new process's root screen opens on the home tab
        RootActivity.mCurrentPage = 0
        CustomTabManager.updateTabSelected(0)
    }

    /**
     * The stand-in (startBackend) with the session id the app's start fetches and keeps, and the
     * app's gRPC client set up: for tests that open a screen of their own or call presenters.
     * Answers the session id.
     */
    fun startSession(): String {
        startBackend()
        val sid = JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.sys.sessionid.get").readText()).getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
        AppInfoManager.getInstance().sid = sid
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        return sid
    }

    /**
     * The stand-in with the app's gRPC client and the Facebook SDK set up, as the SDK's start-up
     * provider does on a device (Robolectric installs no providers); its background work, which
     * would call Facebook's hosts, is never run. For the screens that offer Facebook's sign-in.
     */
    fun startWithSignInSdks() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        LitbGrpc.initialize(app)
        FacebookSdk.setExecutor {}
        FacebookSdk.setApplicationId(Constants.FACEBOOK_LOGIN_ID)
        FacebookSdk.setClientToken("client-token")
        FacebookSdk.sdkInitialize(app)
    }

    /** A call of the stand-in's vela API ("method=...&..."), with the session key the app sends. */
    fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                query + "&sessionkey=" + AppUtil.handleSessionKey(null, 0, "")).readText())

    /** A call of the stand-in's vela API by method and parameters, with the session id given. */
    fun vela(sid: String, method: String, vararg params: Pair<String, String>): JSONObject = JSONObject(
        URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                (listOf("method" to method, "sid" to sid) + params).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()
    )

    /** A Vela call as the app's requests make it: method and parameters in the query of the app server url; the parsed answer. */
    fun velaRequest(method: String, vararg params: Pair<String, String>): RequestResult =
        object : BaseJsonObjectRequest(RequestType.TYPE_NONE, null) {
            init {
                params.forEach { addRequiredParam(it.first, it.second) }
                addRequiredParam("method", method)
            }

            override fun getRequestMethod() = method
            override fun getUrl() =
                String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) + query
        }.let { it.parseRequestResult(JSONObject(URL(it.url).readText())) }

    /** Lets the main looper run in short steps until done() holds or timeoutMs of real time have passed. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
        MatchInterfaceFactory.setHost("127.0.0.1")
    }

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER activity of this package. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw IllegalStateException("The manifest names no launcher activity")
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The activity class an intent names, or null while that class is not in the build. */
    @Suppress("UNCHECKED_CAST")
    fun activityClass(intent: Intent): Class<out Activity>? = try {
        Class.forName(intent.component!!.className) as Class<out Activity>
    } catch (e: ClassNotFoundException) {
        null
    }

    /**
     * The root screen's tab fragments (MatchInterface's list, which setTabItemList creates all at
     * once) whose classes are not in the build yet.
     */
    fun missingTabFragments(): List<String> {
        val field = MatchInterface::class.java.getDeclaredField("TAB_FRAGMENTS")
        field.isAccessible = true
        return (field.get(null) as Array<*>).map { it as String }.filter {
            try {
                Class.forName(it)
                false
            } catch (e: ClassNotFoundException) {
                true
            }
        }
    }

    fun launch(intent: Intent): Activity {
        val cls = activityClass(intent)
            ?: throw IllegalStateException("${intent.component?.className} is not in the build yet")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The launcher screen, then the root screen it starts (within 20 s). */
    fun launchRoot(): Activity = launch(nextStarted(launch(launcherIntent()), 20_000)!!)

    /** The stand-in started and the launcher's root screen opened on a tab. */
    fun openTab(position: Int): Activity {
        startBackend()
        return launchRoot().also { selectTab(it, position) }
    }

    /**
     * Lets the main looper run (timers and answers of the backend calls, which come back from
     * their own threads) until done() holds or timeoutMs of real time have passed.
     */
    fun runUntil(timeoutMs: Long, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) {
                return true
            }
            Thread.sleep(50)
        }
        return done()
    }

    /** The next activity the given one starts, waiting up to timeoutMs; null if none. */
    fun nextStarted(from: Activity, timeoutMs: Long): Intent? {
        val shadow = shadowOf(from)
        runUntil(timeoutMs) { shadow.peekNextStartedActivity() != null }
        return shadow.nextStartedActivity
    }

    /** Lets the screen settle (backend answers, delayed posts) for ms of real time. */
    fun settle(ms: Long) {
        runUntil(ms) { false }
    }

    fun screen(activity: Activity): Screen {
        val tabLayout = activity.findViewById<View>(R.id.root_tablayout) as? TabLayout
        val tabs = mutableListOf<String>()
        if (tabLayout != null) {
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val custom = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                tabs.add((custom?.text ?: tab?.text ?: "").toString())
            }
        }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.map { it.javaClass.name } ?: emptyList()
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        return Screen(activity, tabs, tabLayout?.selectedTabPosition ?: -1, fragments, texts)
    }

    /** A view a user sees: shown, with a size, and at least partly inside the window. */
    fun seen(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())

    /** The first text view under view that a user sees with exactly this text; null if none. */
    fun seenText(view: View, text: String): View? {
        if (view is TextView && seen(view) && view.text.toString() == text) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { seenText(g.getChildAt(it), text) } }
    }

    /** The view and every view under it. */
    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private val kept = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Opens the screen the intent names (as launch) and keeps it for closeKept after the test. */
    fun launchKept(intent: Intent): Activity =
        Robolectric.buildActivity(activityClass(intent)!!, intent).setup().also { kept.add(it) }.get()

    /** Closes the screens launchKept opened, so none of them answers the next test's events. */
    fun closeKept() {
        kept.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        kept.clear()
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) {
            return
        }
        if (view is TextView && view.text.isNotBlank() && seen(view)) {
            out.add(view.text.toString().trim())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectTexts(view.getChildAt(i), out)
            }
        }
    }

    /** Selects a tab of the root screen by its position (a tab already selected is left as it is). */
    fun selectTab(activity: Activity, position: Int) {
        val tabLayout = activity.findViewById<View>(R.id.root_tablayout) as TabLayout
        if (tabLayout.selectedTabPosition != position) tabLayout.getTabAt(position)!!.select()
    }

    /**
     * Draws the activity's window into a PNG; false where Robolectric draws no pixels (its legacy
     * graphics, e.g. on hosts without its native graphics library).
     */
    fun screenshot(activity: Activity, file: File): Boolean {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) {
            return false
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        if (pixels.all { it == 0 }) {
            return false
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }
}
