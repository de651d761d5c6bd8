package com.zalleren.android.request

import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.ServerError
import com.zalleren.android.R
import com.zalleren.android.request.upload.AvatarUploaderRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An upload's answer as HttpManager hands it to the request (the callbacks CallbackRouter and the
 * profile installer's listener call): code 0 gives the parsed info, any other code or a failed
 * call the server's reason, a transport error the app's error text.
 */
@RunWith(RobolectricTestRunner::class)
class UploadAnswerTest {

    private val events = mutableListOf<String>()

    private val avatar = AvatarUploaderRequest(object : RequestResultListener {
        override fun onSuccess(type: RequestType?, result: Any?) {
            events.add("success $result")
        }

        override fun onFailure(type: RequestType?, result: Any?) {
            events.add("failure $result")
        }
    })

    @Test
    fun codeZeroGivesTheFirstUploadedUrlAndOtherCodesTheInfo() {
        HttpManager.onUploadResponse(avatar, """{"code":0,"info":["a.jpg","b.jpg"]}""")
        HttpManager.onUploadResponse(avatar, """{"code":3,"info":"too large"}""")
        assertEquals(listOf("success a.jpg", "failure too large"), events)
    }

    @Test
    fun failedCallGivesTheServerReasonOrTheErrorText() {
        val body = """{"code":5,"error_msg":"bad file"}""".toByteArray()
        HttpManager.onUploadError(HttpManager.getInstance(), avatar, ServerError(NetworkResponse(500, body, false, 0, emptyList())))
        HttpManager.onUploadError(HttpManager.getInstance(), avatar, NetworkError())
        val errorText = RuntimeEnvironment.getApplication().getString(R.string.errormsg)
        assertEquals(listOf("failure bad file", "failure $errorText"), events)
    }
}
