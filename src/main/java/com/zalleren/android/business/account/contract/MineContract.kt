/*
 * Declares the account screen's view and presenter contract. The presenter's get methods fetch
 * values and the matching show methods on the view render them. The view also has login and
 * logged-out layouts, a loading toggle and an error toast. Several view parameters are nullable,
 * so implementations must handle a missing order, favorite count, notification, name, coupon or
 * banner.
 */
package com.zalleren.android.business.account.contract

import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.model.Advertisement

interface MineContract {

    interface MineView {

        /**
         * Takes all four order counts in one call rather than one call per count.
         */
        fun showCountOfOrders(unpaid: Int, preparing : Int, shipped : Int, reviewPoints : Int)

        fun showPendingOrderInfo(order : OrderItemInfo?)

        fun showFavoriteCount(favoriteCount: Int?)

        fun showViewedCount(count : Int)

        fun showNotification(info : PersonalNotification?)

        fun showHasNewMessage(hasNewMsg: Boolean)

        fun showCouponCount(couponCount : Int)

        fun showLoginView()

        fun showUnLoginView()

        fun showUserName(userName: String?)

        fun loading(isShow: Boolean)

        fun showErrorToast()

        fun showNewUserCoupon(coupon: String?)

        fun showPost(isShowPost: Boolean)

        fun showAdvertiseBanner(advertisement: Advertisement?)
    }

    interface MinePresenter {
        fun getOrderCount()

        fun getPendingOrders()

        fun getFavoriteCount()

        fun getViewedCount()

        fun getCouponCount()

        /**
         * This is the only suspend member, so callers must invoke it from a coroutine or another
         * suspend function.
         */
        suspend fun getNotification()

        fun isHaveNewMessage()

        fun getNewUserCoupon()

        fun getAdvertiseBanner()
    }
}
