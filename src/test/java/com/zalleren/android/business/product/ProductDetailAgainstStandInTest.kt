package com.zalleren.android.business.product

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.bumptech.glide.request.RequestListener
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.model.GroupBuyGroupInfo
import com.zalleren.android.model.ProductPhotoItem
import com.zalleren.android.ui.adapter.GroupBuyBuyingListAdapter
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter
import com.zalleren.android.util.GlideImageLoader
import com.zalleren.android.business.product.detail.cards.ProductSkuCard
import com.zalleren.android.business.product.detail.reviews.ReviewsView
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.telnedor.litbcore.http.Status
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductCombineSaleRepo
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.FileUtil
import com.zalleren.android.ui.activity.StartChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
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
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The chosen SKU added to the cart (a sold-out one refused), from the repository and from the detail
 * page's add-to-bag button; a buyer's review on the page and on its reviews page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailAgainstStandInTest {

    /**
     * Empty until setUp fills it with the session id of the current test.
     */
    private var sid = ""

    /**
     * Formats the API host into GlobalConstants.URL_FMT, appends method= and the URL-encoded
     * parameters, and parses the JSON reply.
     */
    private fun vela(method: String, vararg params: Pair<String, String>): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                (listOf("method" to method) + params).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText())

    @Before
    fun setUp() {
        StartChain.startBackend()
        sid = vela("vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        // The same sid is stored as pref_sid and is used by both the app's requests and the direct
        // vela calls.
        FileUtil.saveString("pref_sid", sid)
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    /** The requests answer on the main looper: run it until the flow has ended. */
    private fun <T> await(block: suspend () -> T): T {
        // The flow runs on IO while this thread drains the main looper every 10 ms. It stops after
        // 60 s at most, then answers the result or rethrows its failure.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 60_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun theChosenColourAndSizeGoIntoTheCart() {
        // Signs the setUp session in before the repository adds anything to its cart.
        vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123")
        val repo = ProductCombineSaleRepo()
        // The first two arguments are the product and a map from attribute keys to the chosen
        // options. The assert below expects totalResults 2 after this add.
        val added = await { repo.fetchProductAddToCart(ProductAddCartParams("1001", mapOf("1" to "blue", "2" to "m"), 2, 0, 0)).last() }
        // If the add does not succeed, the throwable's message becomes the assertion message.
        assertEquals(added.throwable?.message, Status.SUCCESS, added.status)
        assertEquals(2, added.data!!.totalResults)

        // Product 1002 in black, size L is refused, so its last emission has status ERROR.
        val soldOut = await { repo.fetchProductAddToCart(ProductAddCartParams("1002", mapOf("1" to "black", "2" to "l"), 1, 0, 0)).last() }
        assertEquals(Status.ERROR, soldOut.status)
    }

    @Test
    fun eachColourAndSizeChosenOnThePageGoesIntoTheCart() {
        // the page NativeJumper.jumpProductDetail opens
        val open = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", "1001")
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, open).setup().get()
        val rows = page.findViewById<ProductSkuCard>(R.id.productSkuCard).findViewById<LinearLayout>(R.id.ll_sku_container)
        // This single deadline is shared by every idle call in the test, 30 s in total.
        val end = System.currentTimeMillis() + 30_000
        // The do-while runs at least one 50 ms step even when the condition already holds. With
        // the default condition, idle() is exactly one step.
        fun idle(until: () -> Boolean = { true }) {
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            } while (!until() && System.currentTimeMillis() < end)
        }
        // The SKU card shows two rows, colour first and size second.
        idle { rows.childCount == 2 }
        fun choose(row: Int, name: String) {
            val rv = rows.getChildAt(row).findViewById<RecyclerView>(R.id.rv_sku)
            val options = rv.adapter as ProductSkuCard.InnerRvAdapter
            // Finds the option by its displayed name.
            val position = options.data.indexOfFirst { it.skuName == name }
            // a tap on an option as the adapter hands it on (a tap on the chosen one would clear it)
            if (!options.data[position].isSelected) options.getOnItemClickListener()!!.onItemClick(options, rv, position)
            idle()
        }
        // Red S and Red M share their colour, so the second choice of Red is skipped because it is
        // already selected. Blue M keeps M chosen.
        for ((colour, size) in listOf("Red" to "S", "Red" to "M", "Blue" to "M")) {
            choose(0, colour)
            choose(1, size)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 800 ms
            page.findViewById<View>(R.id.btn_add).performClick()
            // The expected cart key, for example "1001-BLUE-M" for Blue and M.
            val sku = "1001-${colour.uppercase()}-$size"
            // Waits until the cart's JSON mentions the key anywhere. The assert below then checks
            // that a line's cart_item_key equals it exactly.
            idle { vela("vela.shoppingcart.get", "sid" to sid).toString().contains(sku) }
            val lines = vela("vela.shoppingcart.get", "sid" to sid).getJSONObject("info").getJSONArray("cart_items")
            assertEquals(lines.toString(), true, (0 until lines.length()).any { lines.getJSONObject(it).getString("cart_item_key") == sku })
        }
    }

    @Test
    fun aBuyersReviewShowsOnThePageAndOnItsReviewsPage() {
        // Signs in, adds an address, orders product 3001 cash on delivery and then submits a
        // 5-star review through the review API. The review comes from a buyer of that product.
        vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123")
        vela("vela.user.address.add", "sid" to sid, "firstname" to "T", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        vela("vela.shoppingcart.add", "sid" to sid, "item_id" to "3001", "qty" to "1")
        vela("vela.checkout.placeorder", "sid" to sid, "payment_method" to "cod")
        URL("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/review/itemReviews/submit?sid=$sid&pid=3001&rating=5&content=Charges+fast").readText()
        // Unlike the previous test's idle, each call here gets its own 30 s deadline.
        fun idle(until: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!until() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
        val open = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", "3001")
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, open).setup().get()
        // Each child of llReviews is a ReviewsView, and the first one holds the submitted review.
        val rows = page.findViewById<LinearLayout>(R.id.llReviews)
        idle { rows.childCount > 0 }
        assertEquals("Charges fast", (rows.getChildAt(0) as ReviewsView).reviewInfo?.comment)

        NativeJumper.jumpReviewPage(page, "3001", 1) // the card's "more" button
        // The intent jumpReviewPage started from the page builds the reviews activity.
        val reviewsPage = Robolectric.buildActivity(ReviewTogetherActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = reviewsPage.findViewById<RecyclerView>(R.id.reviewRv).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        idle { list.data.isNotEmpty() }
        // filterIsInstance keeps only the review entries, dropping any other kind of item the
        // adapter holds.
        assertEquals(listOf("Charges fast"), list.data.filterIsInstance<ProductItemReviewEntity.ItemReviewInfo>().map { it.reviewText })
        // The review text must also appear among the screen's texts within 10 s. If it does not,
        // the screen's dump is the failure message.
        org.junit.Assert.assertTrue(StartChain.screen(reviewsPage).toString(), StartChain.runUntil(10_000) {
            StartChain.screen(reviewsPage).texts.any { "Charges fast" in it }
        })
    }

    @Test
    fun aTappedReviewImageOpensThePreviewAtThatImage() {
        val open = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", "3001")
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, open).setup().get()
        // The view model is scoped to the page, so this is the same LiveData the page observes.
        val reviews = ViewModelProvider(page)[ProductDetailViewModelV2::class.java].reviewsResource
        // the page's own answer (no reviews) first, then two reviews of two images each
        val end = System.currentTimeMillis() + 30_000
        // Waiting for the page's own value first means the value set below is the last one the
        // page receives.
        while (reviews.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Both lists are filled for each review, the network entities and the items the page
        // shows, with the same id and the same two images.
        reviews.value = ProductReviewsInfoModel(2, 0, 5f).apply {
            for (n in 1..2) {
                val images = mutableListOf(
                    ProductItemReviewEntity.ItemReviewImg(imgId = "a$n", originalImageUrl = "http://img.example/a$n.jpg"),
                    ProductItemReviewEntity.ItemReviewImg(imgId = "b$n", originalImageUrl = "http://img.example/b$n.jpg"))
                originNetReviewList.add(ProductItemReviewEntity.ItemReviewInfo(reviewId = n, reviewImgs = images))
                reviewList.add(ProductReviewsInfoModel.ReviewItemInfo().apply { reviewId = n; imgList.addAll(images) })
            }
        }
        // Delivers the new value so the page rebuilds its review rows.
        shadowOf(Looper.getMainLooper()).idle()
        // the first image of the second review
        val rv = page.findViewById<LinearLayout>(R.id.llReviews).getChildAt(1).findViewById<RecyclerView>(com.ador.android.R.id.rvReviews2)
        val images = rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Taps position 0 in the second row's image list.
        images.getOnItemClickListener()!!.onItemClick(images, rv, 0)
        // The preview's current position has to land on a2, not a1, which is the first image of
        // the first review.
        assertEquals("a2", ProductPreviewMediator.pictures[ProductPreviewMediator.position].imgId)
    }

    @Test
    fun theFirstGalleryPageShowsItsLargeImageWhenScrolledBackTo() {
        // A bare activity is enough as the host for the widgets tested alone.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = ProductPhotoItem().apply {
            reviewImg.smallimage = "http://img.example/small.jpg"
            reviewImg.bigimage = "http://img.example/big.jpg"
        }
        val adapter = ProductDetailNewTopImgPagerAdapter(host, arrayListOf(item), null)
        val asked = mutableListOf<String?>()
        // The loader is replaced so that it only records each URL it is asked for, without loading
        // anything.
        adapter.mImageLoader = object : GlideImageLoader(host, R.drawable.cateloading) {
            override fun loadImage(url: String?, imageView: ImageView?, listener: RequestListener<Bitmap>?, placeHolder: Drawable?, dontAnimate: Boolean) {
                asked.add(url)
            }
        }
        // the page after its large image came once: the user scrolls away and back
        item.isBigImageLoaded = true
        // Builds page 0 again. Only the big image's URL may be asked for, not the small one first.
        adapter.instantiateItem(FrameLayout(host), 0)
        assertEquals(listOf<String?>("http://img.example/big.jpg"), asked)
    }

    @Test
    fun aGroupBuyRowWithNoBuyersDoesNotKeepTheRecycledRowsHeader() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val info = GroupBuyGroupInfo()
        val sponsor = info.GroupBuyGroupCustomInfo().apply { this.sponsor = true }
        // The first group has a sponsor buyer, and the second has no buyers.
        val groups = arrayListOf(info.GroupBuyGroup().apply { customInfosList = arrayListOf(sponsor) }, info.GroupBuyGroup())
        val adapter = GroupBuyBuyingListAdapter(host, groups, null)
        // The row built for position 0 is handed back as the recycled view for position 1. Row 1
        // must show the default header drawable rather than keep what row 0 set.
        val row = adapter.getView(1, adapter.getView(0, null, null), null)
        assertEquals(R.drawable.group_buy_default_header_bg2,
            shadowOf(row.findViewById<ImageView>(R.id.group_buy_buying_list_item_circle_image).drawable).createdFromResId)
    }
}
