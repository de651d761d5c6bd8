package com.zalleren.android.api

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.android.request.ZeusJsonObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A request built in place: a Zeus path (LitbService.with().path("/..")) or, with vela, a Vela
 * method (LitbVelaService.with().path("vela..")), with .parameters(..); sent through HttpManager,
 * its answer parsed into BaseResultEntity<T>. The callbacks are dropped once the lifecycle owner
 * it was made for is destroyed.
 */
class LitbRequestWrapper(private val lifecycleOwner: LifecycleOwner? = null, private val vela: Boolean = false) :
    ZeusJsonObjectRequest(RequestType.TYPE_NONE, null) {

    private var requestPath: String = ""

    private var successHandler: ((Any?) -> Unit)? = null

    var failure: (LitbError?) -> Unit = {}

    private var failureWithMessage: ((String?, LitbError?) -> Unit)? = null

    override fun getRequestMethod(): String = requestPath

    override fun getUrl(): String = if (vela) VelaJsonObjectRequest.velaUrl(this) else super.getUrl()

    fun path(path: String): LitbRequestWrapper {
        requestPath = path
        return this
    }

    fun parameters(params: List<Pair<String, Any?>>?): LitbRequestWrapper {
        params?.forEach { (key, value) -> addRequiredParam(key, value) }
        return this
    }

    /** The object sent as the JSON body of a post. */
    fun parametersBody(body: Any?): LitbRequestWrapper {
        mBody = body
        return this
    }

    /** Name and value pairs sent as the JSON body of a post. */
    fun setRequestBody(data: List<Pair<String, Any?>>) {
        mBody = data.toMap()
    }

    fun needDefaultCountry(need: Boolean): LitbRequestWrapper {
        needDefaultCountry = need
        return this
    }

    fun setRequestResultListener(success: (Any?) -> Unit, failure: (Any?) -> Unit): LitbRequestWrapper {
        mListener = object : com.zalleren.android.request.RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) = success(result)
            override fun onFailure(type: RequestType?, result: Any?) = failure(result)
        }
        return this
    }

    fun onFailure(failure: (LitbError?) -> Unit): LitbRequestWrapper {
        this.failure = failure
        return this
    }

    fun onFailure(failure: (String?, LitbError?) -> Unit): LitbRequestWrapper {
        failureWithMessage = failure
        return this
    }

    /** Parses the answer's info into T for [success]. */
    inline fun <reified T> onSuccess(noinline success: (T?) -> Unit): LitbRequestWrapper {
        val type = object : TypeToken<T>() {}.type
        setSuccessHandler { info -> success(parseInfo<T>(info, type)) }
        return this
    }

    @PublishedApi
    internal fun setSuccessHandler(handler: (Any?) -> Unit) {
        successHandler = handler
    }

    @PublishedApi
    internal fun <T> parseInfo(info: Any?, type: java.lang.reflect.Type): T? {
        if (info == null) return null
        return Gson().fromJson<T>(info.toString(), type)
    }

    inline fun <reified T> get(noinline success: (T) -> Unit = {}, noinline failure: (LitbError?) -> Unit = {}) {
        onSuccess<T> { info -> if (info != null) success(info) }
        onFailure(failure)
        HttpManager.getInstance().get(this)
    }

    inline fun <reified T> post(noinline success: (T?) -> Unit = {}, noinline failure: (LitbError?) -> Unit = {}) {
        onSuccess(success)
        onFailure(failure)
        HttpManager.getInstance().postWithBody(this)
    }

    /** Sends the request at once on this thread and returns its parsed answer. */
    inline fun <reified T> execute(method: LitbServiceMethod = LitbServiceMethod.GET): BaseResultEntity<T>? {
        return parseEntity(send(method), object : TypeToken<T>() {}.type)
    }

    /** Sends the request on the IO dispatcher and returns its parsed answer. */
    suspend inline fun <reified T> request(method: LitbServiceMethod = LitbServiceMethod.GET): BaseResultEntity<T>? {
        val type = object : TypeToken<T>() {}.type
        return withContext(Dispatchers.IO) { parseEntity<T>(send(method), type) }
    }

    suspend inline fun <reified T> asyncIO(method: LitbServiceMethod = LitbServiceMethod.GET): BaseResultEntity<T>? {
        return request<T>(method)
    }

    /** GET sends the parameters in the query, any other method, or a request with a body (mBody), posts the body. */
    @PublishedApi
    internal fun send(method: LitbServiceMethod): JSONObject? {
        return if (method == LitbServiceMethod.GET && mBody == null) {
            HttpManager.getInstance().syncGet(this)
        } else {
            HttpManager.getInstance().syncPostWithBody(this)
        }
    }

    @PublishedApi
    internal fun <T> parseEntity(json: JSONObject?, infoType: java.lang.reflect.Type): BaseResultEntity<T>? {
        val result: BaseResultEntity<T>? = Gson().fromJson(
            json?.toString() ?: "",
            TypeToken.getParameterized(BaseResultEntity::class.java, infoType).type
        )
        chuckHttpLog(result)
        return result
    }

    /** Logs the request's url and its parsed answer. */
    fun chuckHttpLog(result: BaseResultEntity<*>?) {
        Log.d("LitbHttp", url + " <-- " + Gson().toJson(result))
    }

    fun isDestroy(): Boolean {
        return lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED
    }

    override fun onSuccess(info: Any?, response: JSONObject?) {
        if (isDestroy()) return
        super.onSuccess(info, response)
        successHandler?.invoke(info)
    }

    override fun onFailure(errorInfo: String?, error: LitbError?) {
        if (isDestroy()) return
        super.onFailure(errorInfo, error)
        failure(error)
        failureWithMessage?.invoke(errorInfo, error)
    }
}
