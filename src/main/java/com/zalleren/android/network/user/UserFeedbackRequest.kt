/*
 * Sends an app review (rating, text, app version, optional id and feedback type) as a POST body to
 * the review-add endpoint and reports the outcome through the caller's callbacks. requestV2 builds
 * the body pairs and takes its parameter pairs from the two private helpers. It configures a
 * LitbService builder with both, registers the success and failure handlers, and passes the
 * builder to HttpManager.
 */
package com.zalleren.android.network.user

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

object UserFeedbackRequest {
    fun requestV2(
        reviewRating: Int,
        evaluationContent: String = " ",
        id: Int? = null,
        lifecycle: LifecycleOwner? = null,
        feedbackType: Int? = 0,
        onSuccess: (id: Int?) -> Unit,
        onError: () -> Unit = {}
    ) {
        val data = listOf<Pair<String, Any?>>(
            "rating" to reviewRating,
            "evaluationContent" to evaluationContent,
            "clientVersion" to AppUtil.getAppVersion(),
            "id" to id,
            "feedbackType" to feedbackType
        )

        // The sid pair comes first, then exactly one identity pair: either a session key or a
        // device id.
        val param = listOf<Pair<String, Any?>>(setSid(), sessionKeyLoad())

        LitbService.with(lifecycle)
            .path("/review/add/appReviewv2")
            .apply {
                parameters(param)
                setRequestBody(data)
                val method = LitbServiceMethod.POST
                // A null entity still counts as success, and onSuccess then receives a null id.
                this.onSuccess<ReviewEntity> { entity ->
                    onSuccess.invoke(entity?.id)
                }
                onFailure {
                    onError.invoke()
                }
                // The method is set to POST just above, so postWithBody sends the request.
                when (method) {
                    LitbServiceMethod.GET -> HttpManager.getInstance().get(this)
                    else -> HttpManager.getInstance().postWithBody(this)
                }
            }
    }


    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty session key falls back to the
     * stored "appsflyer_uid" value under the "device" key.
     */
    private fun sessionKeyLoad(): Pair<String, Any?> {
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        return if (!TextUtils.isEmpty(sessionKey)) {
            Pair("sessionkey", sessionKey)
        } else {
            Pair("device", FileUtil.loadString("appsflyer_uid"))
        }
    }

    private fun setSid(): Pair<String, String> {
        return Pair<String, String>(
            "sid",
            FileUtil.loadString("pref_sid")
        )
    }

    /**
     * Only id is read from the success payload.
     */
    data class ReviewEntity(val id: Int)

}
