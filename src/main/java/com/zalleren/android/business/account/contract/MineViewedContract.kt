/*
 * Mirrors the recommendation contract for history: getHistoryData feeds initData and
 * loadMoreHistoryData feeds loadMoreData. Both data lists are nullable.
 */
package com.zalleren.android.business.account.contract

import com.zalleren.android.entity.home.HomeProductEntity

interface MineViewedContract {

    interface MineViewedView {
        fun initData(data: MutableList<HomeProductEntity>?)

        fun loadMoreData(data: MutableList<HomeProductEntity>?)

        fun loadMoreComplete()

        fun loadMoreEnd()
    }

    interface MineViewedPresenter{
        fun getHistoryData()

        fun loadMoreHistoryData()
    }
}
