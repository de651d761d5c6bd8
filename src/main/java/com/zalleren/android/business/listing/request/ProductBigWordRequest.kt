/*
 * Asks the server for the bigword result of a search keyword with a GET to /frontSearch/bigword,
 * tied to the given lifecycle owner. The parsed response goes to success and errors go to failure.
 */
package com.zalleren.android.business.listing.request

import androidx.lifecycle.LifecycleOwner
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.listing.BigwordResp
import com.zalleren.android.entity.listing.SearchReq

object ProductBigWordRequest {

    fun getProductBigword(
        req: SearchReq,
        lifecycle: LifecycleOwner,
        success: (BigwordResp) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        // Only the keyword is taken from SearchReq, so its other fields are not sent.
        val parameters = mutableListOf<Pair<String, Any?>>()
        parameters.add("keyword" to req.keyword)

        // GET request whose response is parsed as BaseResultEntity<BigwordResp>
        LitbService.with(lifecycle).path("/frontSearch/bigword").parameters(parameters)
            .get(success, failure)
    }
}
