package com.zalleren.android.api

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A Vela request built in place (LitbVelaService.with().path("vela...").parameters(..)): sent
 * through HttpManager, its answer parsed into BaseResultEntity<T>. The callbacks are dropped once
 * the lifecycle owner it was made for is destroyed.
 */
class LitbVelaRequestWrapper(private val lifecycleOwner: LifecycleOwner? = null) :
    VelaJsonObjectRequest(RequestType.TYPE_NONE, null) {

    private var requestPath: String = ""

    var failure: (LitbError?) -> Unit = {}

    override fun getRequestMethod(): String = requestPath

    fun path(path: String): LitbVelaRequestWrapper {
        requestPath = path
        return this
    }

    fun parameters(params: List<Pair<String, Any?>>?): LitbVelaRequestWrapper {
        params?.forEach { (key, value) -> addRequiredParam(key, value) }
        return this
    }

    fun setRequestResultListener(success: (Any?) -> Unit, failure: (Any?) -> Unit): LitbVelaRequestWrapper {
        mListener = object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) = success(result)
            override fun onFailure(type: RequestType?, result: Any?) = failure(result)
        }
        return this
    }

    fun onFailure(failure: (LitbError?) -> Unit): LitbVelaRequestWrapper {
        this.failure = failure
        return this
    }

    /** Sends the request on the IO dispatcher and returns its parsed answer. */
    suspend inline fun <reified T> asyncIO(method: LitbServiceMethod = LitbServiceMethod.GET): BaseResultEntity<T>? {
        val type = object : TypeToken<T>() {}.type
        return withContext(Dispatchers.IO) { parseEntity<T>(send(method), type) }
    }

    /** GET sends the parameters in the query, any other method posts the body. */
    @PublishedApi
    internal fun send(method: LitbServiceMethod): JSONObject? {
        return if (method == LitbServiceMethod.GET) {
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
    }

    override fun onFailure(errorInfo: String?, error: LitbError?) {
        if (isDestroy()) return
        super.onFailure(errorInfo, error)
        failure(error)
    }
}
