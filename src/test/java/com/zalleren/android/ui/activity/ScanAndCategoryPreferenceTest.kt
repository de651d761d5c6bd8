/*
 * Drives the Settings scan row, the QR scan screen and the category preference screen against the
 * local backend. Gallery is a content provider registered under the "media" authority that serves
 * picture paths. qrPicture writes a QR code for a given text to a PNG file. A test maps a key to
 * that file in Gallery.files and taps Photos. It then hands the scan screen a content URI ending
 * in that key, as the gallery's chooser would. The category tests tick rows on screen, confirm,
 * and then query the backend directly through NewHomePagesCategoriesRequest to see which
 * categories the server now marks as selected.
 */
package com.zalleren.android.ui.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.model.NewHomePagesCategoriesBean
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.category.NewHomePagesCategoriesRequest
import com.zalleren.android.request.user.NewUserCategoryPreferenceRequest
import com.zalleren.android.ui.view.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.backend.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Settings shows the app's version. The scan screen, opened from Settings' scan row once the camera
 * is allowed, reads a QR code from a picture picked in the gallery: a web address opens in the app's
 * web page, the app's own product code opens that product, other text is refused with its dialog. The category preference screen lists the top categories; the two
 * ticked are kept as the shopper's liked ones.
 */
@RunWith(RobolectricTestRunner::class)
class ScanAndCategoryPreferenceTest {

    /** The media store's images, as the gallery picker hands them on: id to file path. */
    class Gallery : ContentProvider() {
        /**
         * Static map from the URI's last path segment to a file path. It is shared across tests
         * and never cleared, so keys must not collide within a test.
         */
        companion object { val files = HashMap<String, String>() }
        override fun onCreate() = true
        /**
         * Answers any URI with one row whose DATA column holds the mapped file path. An unknown
         * key gives a row containing null.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(files[uri.lastPathSegment])) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Stops the backend after each test, so the next test starts its own on a clean host setting.
     */
    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /**
     * Starts the backend and opens the root screen through the launcher, as a first start does.
     */
    private fun root(): FragmentActivity {
        StartChain.startBackend()
        return StartChain.launchRoot() as FragmentActivity
    }

    private fun qrPicture(text: String, bars: Int = 0): String {
        // Encodes the text as a 300 by 300 BitMatrix, with a quiet margin added by the writer.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Each dark module gets the colour bars, black by default, and every other pixel is white.
        // The blue test passes 0x0000FF to check that a coloured code still decodes.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (code[x, y]) bars else 0xFFFFFF)
        // Writes a PNG to a new temp file and returns its path, which Gallery then serves.
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(image, "png", it) }.path
    }

    @Test
    fun aQrCodePickedFromTheGalleryOpensItsWebAddressAndOtherTextIsRefused() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the beep plays nothing here
        val root = root()
        val tab = AccountSteps.accountTab(root)
        // Moves the clock a second ahead before tapping the settings icon, as
        // LocaleSettingsTest.tap does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tab.findViewById<View>(R.id.ivSetting).performClick()
        val settings = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        StartChain.settle(500)
        StartChain.seenText(settings.window.decorView, "Scan QR code")!!.performClick()
        // the system asks for the camera; the shopper allows it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(settings).nextStartedActivity.action)
        // Robolectric records the permission request but never answers it. The test grants the
        // permission and then calls onRequestPermissionsResult itself.
        val asked = shadowOf(settings).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(settings.application).grantPermissions(android.Manifest.permission.CAMERA)
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // "1.0" is the app version that Settings shows. The failure message dumps the screen.
        assertTrue(StartChain.screen(settings).toString(), "1.0" in StartChain.screen(settings).texts)
        var scan = StartChain.launch(StartChain.nextStarted(settings, 2_000)!!)
        // Finds the visible Photos text on the scan screen, or null.
        fun photos(v: View): View? = StartChain.seenText(v, scan.getString(R.string.Photos))

        fun pick(text: String) {
            // Keys the picture by the text's length: 11 for "hello there", 35 for the web address
            // and 37 for the deep link. Two texts of the same length would replace each other's
            // picture.
            Gallery.files[text.length.toString()] = qrPicture(text)
            photos(scan.window.decorView)!!.performClick()
            val chooser = shadowOf(scan).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // Feeds the chooser's result back as an OK with a content URI, which Gallery resolves
            // to the picture's path.
            shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://media/external/images/media/${text.length}")))
        }

        pick("hello there")
        // Waits for the app's own AlertDialog to show, since plain text is refused rather than
        // opened.
        assertTrue(StartChain.runUntil(5_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val refused = ShadowDialog.getLatestDialog()
        assertEquals(scan.getString(R.string.qr_code_warning), refused.findViewById<TextView>(R.id.message).text.toString())
        // Dismisses the refusal with its OK button, so the same scan screen can take the next
        // picture.
        refused.findViewById<View>(R.id.okbut).performClick()

        pick("https://www.example.com/p/3001.html")
        val page = StartChain.nextStarted(scan, 5_000)!!
        // Compares the target class and the url extra in one assertion, as a pair.
        assertEquals(LitbWebViewActivity::class.java.name to "https://www.example.com/p/3001.html", page.component!!.className to page.getStringExtra("url"))
        // After opening the web page, the scan screen finishes, so a new one is opened for the
        // next pick.
        assertTrue(scan.isFinishing)

        StartChain.seenText(settings.window.decorView, "Scan QR code")!!.performClick()
        // Delivers the grant again with the request code recorded earlier; the permission is
        // already held.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        scan = StartChain.launch(StartChain.nextStarted(settings, 2_000)!!)
        pick("litb-deeplink://deeplink/product/3001")
        // The screen the scan starts for the deep link is launched. The product page it passes on
        // to is then read from the queue of started intents, taken through root.
        StartChain.launch(StartChain.nextStarted(scan, 5_000)!!)
        val product = StartChain.nextStarted(root, 5_000)!!
        // The product id in the extra is the last path segment of the deep link.
        assertEquals(ProductDetailActivity::class.java.name to "3001", product.component!!.className to product.getStringExtra("productId"))
    }

    @Test
    fun aBlueQrCodeOnWhitePickedFromTheGalleryOpensItsWebAddress() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val root = root()
        val tab = AccountSteps.accountTab(root)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tab.findViewById<View>(R.id.ivSetting).performClick()
        val settings = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        StartChain.settle(500)
        StartChain.seenText(settings.window.decorView, "Scan QR code")!!.performClick()
        // Takes the permission request out of the queue of started activities, so the next
        // nextStarted returns the scan screen.
        shadowOf(settings).nextStartedActivity // the camera permission request, allowed
        shadowOf(settings.application).grantPermissions(android.Manifest.permission.CAMERA)
        // Uses request code 3 directly instead of reading it from the recorded request, as the
        // first test does.
        settings.onRequestPermissionsResult(3, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val scan = StartChain.launch(StartChain.nextStarted(settings, 2_000)!!)
        Gallery.files["blue"] = qrPicture("https://www.example.com/p/3001.html", 0x0000FF)
        StartChain.seenText(scan.window.decorView, scan.getString(R.string.Photos))!!.performClick()
        val chooser = shadowOf(scan).nextStartedActivity
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/blue")))
        assertEquals("https://www.example.com/p/3001.html", StartChain.nextStarted(scan, 5_000)?.getStringExtra("url"))
    }

    /** The web page a scanned address opens gives the app's native bridge to the app's own pages only. */
    @Test
    fun aScannedPageOfAnotherSiteLoadsWithoutTheNativeBridge() {
        StartChain.startBackend()
        // Builds and sets up a LitbWebViewActivity for the URL and returns the JavaScript
        // interface its WebView registered under the name "Android", or null.
        fun bridge(url: String) = Robolectric.buildActivity(LitbWebViewActivity::class.java, Intent().putExtra("url", url)).setup().get()
            .let { shadowOf(it.webView).getJavascriptInterface("Android") }
        assertNull(bridge("https://www.example.com/p/3001.html"))
        // The backend's own host counts as the app's site, so the bridge is added.
        assertNotNull(bridge("http://${BackendServer.hostSetting()}/en/help"))
    }

    @Test
    fun theTwoCategoriesTickedAreKeptAsLiked() {
        val root = root()
        ChooseCategoryPreferenceActivity.start(root) // its own opener: no screen of this version calls it
        val screen = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        val list = screen.findViewById<RecyclerView>(R.id.rv_choose_category_preference)
        // Waits for at least three bound rows, because the test ticks rows 0 and 2.
        assertTrue(StartChain.runUntil(5_000) { list.childCount > 2 })
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_choose_category_preference_name).text.toString() }
        // Checks that the first two category names from the bound rows are actually visible on
        // screen.
        assertTrue(StartChain.screen(screen).toString(), StartChain.screen(screen).texts.containsAll(names.take(2)))
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()
        StartChain.settle(300) // the rows are bound again
        // Each click toggles its row's checkbox, so the first three rows read ticked, unticked,
        // ticked.
        assertEquals(listOf(true, false, true), (0..2).map { list.getChildAt(it).findViewById<CheckBox>(R.id.cb_item_choose_category_preference).isChecked })
        screen.findViewById<View>(R.id.btn_choose_category_preference_confirm).performClick()
        // Confirming finishes the screen straight away.
        assertTrue(screen.isFinishing)
        StartChain.settle(1_000) // the picks are posted without waiting for the answer

        // The list asked again (the screen keeps its answer a day) marks the two.
        var liked: List<String>? = null
        // Asks the server directly, since the screen would show its own cached answer instead of
        // the server's.
        NewHomePagesCategoriesRequest(object : RequestResultListener {
            override fun onFailure(error: LitbError?) {}
            override fun onFailure(type: RequestType?, result: Any?) {}
            override fun onSuccess(type: RequestType?, result: Any?) {
                // Keeps the names of categories whose isSelectd flag is set, in the server's list
                // order.
                liked = (result as List<*>).map { it as NewHomePagesCategoriesBean }.filter { it.isSelectd }.map { it.categoryName }
            }
        }).get()
        assertTrue(StartChain.runUntil(5_000) { liked != null })
        // The server must mark exactly rows 0 and 2, in the same order the screen showed them.
        assertEquals(listOf(names[0], names[2]), liked)
    }

    /** Categories liked on an earlier day come back ticked; ticking one more keeps them liked too. */
    @Test
    fun theCategoriesLikedBeforeStayLikedWhenOneMoreIsTicked() {
        val root = root()
        // Fetches the full category list from the server, waits up to five seconds for it, and
        // fails if nothing arrives.
        fun categories(): List<NewHomePagesCategoriesBean> {
            var all: List<NewHomePagesCategoriesBean>? = null
            NewHomePagesCategoriesRequest(object : RequestResultListener {
                override fun onFailure(error: LitbError?) {}
                override fun onFailure(type: RequestType?, result: Any?) {}
                override fun onSuccess(type: RequestType?, result: Any?) {
                    all = (result as List<*>).map { it as NewHomePagesCategoriesBean }
                }
            }).get()
            assertTrue(StartChain.runUntil(5_000) { all != null })
            return all!!
        }
        // The two liked before, kept by the server (the screen keeps its own answer a day).
        val before = categories()
        var posted = false
        NewUserCategoryPreferenceRequest(object : RequestResultListener {
            override fun onFailure(error: LitbError?) {}
            override fun onFailure(type: RequestType?, result: Any?) {}
            override fun onSuccess(type: RequestType?, result: Any?) { posted = true }
        }).post(listOf(before[0].categoryId, before[1].categoryId))
        assertTrue(StartChain.runUntil(5_000) { posted })

        ChooseCategoryPreferenceActivity.start(root)
        val screen = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        val list = screen.findViewById<RecyclerView>(R.id.rv_choose_category_preference)
        assertTrue(StartChain.runUntil(5_000) { list.childCount > 2 })
        // The screen shows the server's picks ticked, so only the first two rows are checked.
        assertEquals(listOf(true, true, false), (0..2).map { list.getChildAt(it).findViewById<CheckBox>(R.id.cb_item_choose_category_preference).isChecked })
        // Ticks the third row in addition to the two kept ticks.
        list.getChildAt(2).performClick()
        StartChain.settle(300)
        screen.findViewById<View>(R.id.btn_choose_category_preference_confirm).performClick()
        StartChain.settle(1_000)

        // After confirming, the server marks the first three categories, assuming it lists
        // categories in the same order each time.
        assertEquals(before.take(3).map { it.categoryName }, categories().filter { it.isSelectd }.map { it.categoryName })
    }
}
