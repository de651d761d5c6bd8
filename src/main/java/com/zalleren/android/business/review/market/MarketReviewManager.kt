/*
 * Decides whether the review prompt may appear: at least 30 days since lastPopupTs, then a server
 * check that every review is positive. lastPopupTs is loaded once from FileUtil and changed only
 * by restorePopupStatus.
 */
package com.zalleren.android.business.review.market

import androidx.lifecycle.LifecycleOwner

import com.zalleren.android.api.LitbService
import com.zalleren.android.business.review.market.beans.ReviewAnalysePostBean
import com.zalleren.android.business.review.market.beans.ReviewAnalyseResultBean
import com.zalleren.android.util.FileUtil

object MarketReviewManager {

    private var lastPopupTs = FileUtil.loadLong("lastPopupTsKey")

    private fun analyseReview(
        lo: LifecycleOwner?,
        reviews: List<String>,
        function: (Boolean) -> Unit
    ) {
        // The callback gets true only for a non-null response with allReviewPositive true; a null
        // body or failed request gives false.
        LitbService
            .with(lo)
            .path("/bi/recommend/reviewAnalyse")
            .parametersBody(ReviewAnalysePostBean(reviews))
            .post<ReviewAnalyseResultBean>(
                { info -> function.invoke(info?.allReviewPositive == true) },
                { function.invoke(false) }
            )
    }


    fun checkPopShow(): Boolean {
        val now = System.currentTimeMillis()
        // 30 days is 2,592,000,000 ms; a popup recorded at time T allows another from T +
        // 2,592,000,000 on.
        val days30 = 1000L * 60 * 60 * 24 * 30
        return now - lastPopupTs >= days30
    }

    /**
     * 判断是否弹出应用市场弹窗：距上次弹窗满30天后，走api接口判断评论是否积极
     */
    fun checkPopShowWithReviews(
        lo: LifecycleOwner?,
        reviews: List<String>,
        onCall: (Boolean) -> Unit
    ) {
        // 距离上次弹窗的时间
        if (checkPopShow()) {
            analyseReview(lo, reviews) { it -> onCall(it) }
        } else {
            onCall(false)
        }
    }

    /**
     * 记录应用市场弹窗的弹出时间
     */
    fun restorePopupStatus() {
        lastPopupTs = System.currentTimeMillis()
        FileUtil.saveLong("lastPopupTsKey", lastPopupTs)
    }
}
