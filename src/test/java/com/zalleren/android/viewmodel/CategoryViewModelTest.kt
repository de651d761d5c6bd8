/*
 * Starts the local backend before the test, then recycles HttpManager and stops the backend after
 * it. The test asks CategoryViewModel for category "100" and polls its LiveData. Each round idles
 * the main looper so posted results are delivered, and the loop gives up after 20 seconds so that
 * a missing answer fails the assertion instead of hanging.
 */
package com.zalleren.android.viewmodel

import android.os.Looper
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Browse categories: a top category's children come from the backend stand-in into the category home. */
@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    @Test
    fun topCategoryArrivesWithItsChildren() {
        val viewModel = CategoryViewModel()
        // The load is asynchronous; the value shows up only after the main looper has run.
        viewModel.loadCategories("100")
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.categoryLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val category = viewModel.categoryLiveData.value
        assertNotNull("no answer from the stand-in", category)
        assertEquals("Women's Clothing", category!!.categoryName)
        assertEquals(listOf("Dresses", "Tops"), category.categoryChildren?.map { it.categoryName })
    }
}
