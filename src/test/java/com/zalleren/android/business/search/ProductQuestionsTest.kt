package com.zalleren.android.business.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.model.UserReview
import com.zalleren.android.ui.activity.ProductQaSubmitActivity
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A product's questions and answers, opened as the product page opens them: the list shows the
 * product's questions, newest first; a guest asking is sent to sign in first, which then opens the
 * question form; a question with nothing typed is not sent, a typed one is kept and heads the list.
 */
@RunWith(RobolectricTestRunner::class)
class ProductQuestionsTest {

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps too close together are ignored
        view.performClick()
    }

    @Test
    fun theProductsQuestionsShowAndAQuestionAskedIsKeptAndAnEmptyOneIsNotSent() {
        StartChain.startWithSignInSdks()
        val app = RuntimeEnvironment.getApplication()
        StartChain.launchRoot()
        // The current product page has no Q&A entry; this is the intent the older product pages send.
        val product = UserReview().apply { pid = "3001"; productDetail = "Wireless Charger Pad"; productPrice = "US$15.99" }
        val open = Intent(app, ProductQAListActivity::class.java).putExtra("item_id", "3001").putExtra("item_info", product)
        val list = StartChain.launch(open)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(5_000) { StartChain.screen(list).texts.contains("Is a wall plug included?") })
        val ask = list.getString(R.string.Q_And_A_Add_New)

        // A guest is sent to sign in; signed in, the form opens.
        tap(StartChain.seenText(list.window.decorView, ask)!!)
        val signInIntent = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(SignInActivity::class.java.name, signInIntent.component!!.className)
        val signIn = StartChain.launch(signInIntent) as FragmentActivity
        signIn.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        AccountSteps.signInOnPage(signIn)
        shadowOf(list).receiveResult(signInIntent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        val formIntent = StartChain.nextStarted(list, 2_000)!!
        assertEquals(ProductQaSubmitActivity::class.java.name, formIntent.component!!.className)
        val form = StartChain.launch(formIntent)
        assertTrue(StartChain.screen(form).texts.contains("Wireless Charger Pad"))

        tap(form.findViewById(R.id.qa_submit_btn))
        StartChain.settle(1_500)
        assertFalse(form.isFinishing)

        form.findViewById<EditText>(R.id.qa_submit_title_edit).setText("Does it charge a Pixel 8?")
        form.findViewById<EditText>(R.id.qa_submit_detail_edit).setText("Will it charge a Pixel 8 at full speed through a thin case?")
        tap(form.findViewById(R.id.qa_submit_btn))
        assertTrue(StartChain.runUntil(5_000) { form.isFinishing })

        val again = StartChain.launch(open)
        assertTrue(StartChain.runUntil(5_000) { StartChain.screen(again).texts.contains("Does it charge a Pixel 8?") })
        val texts = StartChain.screen(again).texts
        assertTrue(texts.toString(), texts.indexOf("Does it charge a Pixel 8?") < texts.indexOf("Is a wall plug included?").let { if (it < 0) Int.MAX_VALUE else it })
    }

    @Test
    fun pullingTheQuestionsToRefreshListsEachQuestionOnce() {
        StartChain.startBackend()
        StartChain.launchRoot()
        val open = Intent(RuntimeEnvironment.getApplication(), ProductQAListActivity::class.java).putExtra("item_id", "3001")
            .putExtra("item_info", UserReview().apply { pid = "3001"; productDetail = "Wireless Charger Pad" })
        val list = StartChain.launch(open) as ProductQAListActivity
        assertTrue(StartChain.runUntil(5_000) { list.mDataList.isNotEmpty() })
        val shown = list.mDataList.size
        list.onRefresh()
        StartChain.settle(2_000)
        assertEquals(shown, list.mDataList.size)
    }
}
