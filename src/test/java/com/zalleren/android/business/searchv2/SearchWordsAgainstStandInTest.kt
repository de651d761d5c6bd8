package com.zalleren.android.business.searchv2

import android.os.Looper
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** The search page's completions of what is typed, as SearchWordsViewModel asks for them. */
@RunWith(RobolectricTestRunner::class)
class SearchWordsAgainstStandInTest {

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        HttpManager.getInstance().setInHttpsNetwork(false)
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    private fun complete(typed: String): AutoCompleteData {
        var answer: AutoCompleteData? = null
        var error: String? = null
        var done = false
        SearchWordsViewModel().requestRelatedWords(typed, { answer = it; done = true }, { error = it; done = true })
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(error)
        return answer!!
    }

    @Test
    fun typedWordsAreCompletedToTheProductsThatHoldThem() {
        val words = complete("lamp").keyWords
        assertEquals(listOf("LED Desk Lamp"), words.map { it.keyword })
        assertEquals("lamp", words.single().searchWords)
        assertEquals(emptyList<String>(), complete("submarine").keyWords.map { it.keyword })
    }
}
