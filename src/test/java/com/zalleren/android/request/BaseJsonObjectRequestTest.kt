/*
 * Checks BaseJsonObjectRequest through a minimal subclass. parseRequestResult keeps info only when
 * result is "success" and otherwise exposes the server's code and error_msg. onSuccess passes the
 * parsed value to the listener, and onFailure calls both failure callbacks. Parameters build the
 * URL's query.
 */
package com.zalleren.android.request

import com.zalleren.android.api.LitbError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseJsonObjectRequestTest {

    /**
     * Each listener callback appends one line here, so the tests check which callbacks ran and in
     * what order.
     */
    private val events = mutableListOf<String>()

    private val listener = object : RequestResultListener {
        override fun onSuccess(type: RequestType?, result: Any?) {
            events.add("success $type $result")
        }

        override fun onFailure(type: RequestType?, result: Any?) {
            events.add("failure $type $result")
        }

        override fun onFailure(error: LitbError?) {
            events.add("error ${error?.exception?.message}")
        }
    }

    /**
     * Its URL appends the built query to a fixed local endpoint, and parseSuccessResult picks the
     * "sid" string out of the info object, which is what the listener receives.
     */
    private val request = object : BaseJsonObjectRequest(RequestType.TYPE_SYS_SID_GET, listener) {
        override fun getRequestMethod() = "vela.sys.sessionid.get"
        override fun getUrl() = "http://127.0.0.1/api/rest/app_server.php?" + query
        override fun parseSuccessResult(result: Any?): Any? = (result as JSONObject).optString("sid")
    }

    @Test
    fun onlyResultSuccessCarriesInfoToTheListener() {
        val ok = request.parseRequestResult(JSONObject("""{"code":0,"result":"success","info":{"sid":"s1"}}"""))
        assertEquals("success", ok.result)
        assertNull(ok.errorMsg)
        // Called directly with the parsed info; the listener gets "s1" from parseSuccessResult,
        // not the JSON object.
        request.onSuccess(ok.info, null)
        assertEquals(listOf("success TYPE_SYS_SID_GET s1"), events)
    }

    @Test
    fun otherResultCarriesTheServerReasonAndNoInfo() {
        val fail = request.parseRequestResult(
            JSONObject("""{"code":4001,"result":"fail","info":{"sid":"s1"},"error_msg":"session expired"}""")
        )
        assertEquals(4001, fail.code)
        // The body carries info, but a result other than "success" leaves it null, so only the
        // code and the server's message come through.
        assertNull(fail.info)
        assertEquals("session expired", fail.errorMsg)
        // The typed failure callback gets the server's message first, then the error callback gets
        // the wrapped exception's message.
        request.onFailure(fail.errorMsg, LitbError.wrap(Exception("HTTP Exception -1 x")))
        assertEquals(listOf("failure TYPE_SYS_SID_GET session expired", "error HTTP Exception -1 x"), events)
    }

    @Test
    fun parametersGoIntoTheQueryEncodedAndOptionalEmptyOnesAreLeftOut() {
        request.addRequiredParam("page_no", 2)
        request.addRequiredParam("keyword", "a b&c")
        request.addOptionalParam("fields", "")
        request.addOptionalParam("sid", null)
        // The empty and null optional params are left out, the space becomes "+" and "&" becomes
        // "%26"; required params appear in the order added, and mParams holds the number as the
        // string "2".
        assertEquals("http://127.0.0.1/api/rest/app_server.php?page_no=2&keyword=a+b%26c", request.url)
        assertEquals("2", request.mParams["page_no"])
    }
}
