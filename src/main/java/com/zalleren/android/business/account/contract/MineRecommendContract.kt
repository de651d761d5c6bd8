/*
 * Pairs a paged product list's view and presenter: getRecommendData feeds initData, loadMore feeds
 * loadMoreData, and then the view receives loadMoreComplete or loadMoreEnd.
 */
package com.zalleren.android.business.account.contract

import com.zalleren.android.entity.home.HomeProductEntity

interface MineRecommendContract {

    interface MineRecommendView {
        fun initData(data: MutableList<HomeProductEntity>?)

        fun loadMoreData(data: MutableList<HomeProductEntity>?)

        fun loadMoreComplete()

        fun loadMoreEnd()
    }

    interface MineRecommendPresenter {
        fun getRecommendData()

        fun loadMore()
    }
}
