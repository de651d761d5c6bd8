// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout fragment_my_account_v2 that the code reaches through this import.
package kotlinx.android.synthetic.main.fragment_my_account_v2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.widget.CircleImageView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView

/**
 * Each read goes through requireView(), so it throws IllegalStateException before onCreateView or
 * after onDestroyView. The plugin's fragment lookup returns null instead when getView() is null.
 * Reads also call findViewById each time, where the plugin cached views per fragment and cleared
 * that cache in onDestroyView.
 */
val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById(R.id.appBarLayout)
val Fragment.civAvatar: CircleImageView get() = requireView().findViewById(R.id.civAvatar)
val Fragment.clHeader: ConstraintLayout get() = requireView().findViewById(R.id.clHeader)
val Fragment.clShowPendingOrder: ConstraintLayout get() = requireView().findViewById(R.id.clShowPendingOrder)
val Fragment.fabTop: View get() = requireView().findViewById(R.id.fabTop)
val Fragment.flAddressBook: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flAddressBook)
val Fragment.flFaq: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flFaq)
val Fragment.flInviteFriends: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flInviteFriends)
val Fragment.flMyPost: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flMyPost)
val Fragment.flMyReviews: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flMyReviews)
val Fragment.flPendingOrders: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flPendingOrders)
val Fragment.flProcessingOrders: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flProcessingOrders)
val Fragment.flQa: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flQa)
val Fragment.flReviewOrders: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flReviewOrders)
val Fragment.flShippedOrders: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flShippedOrders)
val Fragment.flSubscription: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flSubscription)
val Fragment.flTickets: ImageWithAlertBadgeView get() = requireView().findViewById(R.id.flTickets)
val Fragment.ivFlashSale: ImageView get() = requireView().findViewById(R.id.ivFlashSale)
val Fragment.ivMessage: View get() = requireView().findViewById(R.id.ivMessage)
val Fragment.ivMessageDot: View get() = requireView().findViewById(R.id.ivMessageDot)
val Fragment.ivPendingOrderCover: ImageView get() = requireView().findViewById(R.id.ivPendingOrderCover)
val Fragment.ivSetting: View get() = requireView().findViewById(R.id.ivSetting)
val Fragment.llCheckIn: View get() = requireView().findViewById(R.id.llCheckIn)
val Fragment.llCommonEntrance: View get() = requireView().findViewById(R.id.llCommonEntrance)
val Fragment.llCoupon: View get() = requireView().findViewById(R.id.llCoupon)
val Fragment.llFavorite: View get() = requireView().findViewById(R.id.llFavorite)
val Fragment.llFlashSale: View get() = requireView().findViewById(R.id.llFlashSale)
val Fragment.llHelperCenter: View get() = requireView().findViewById(R.id.llHelperCenter)
val Fragment.llNewUserCoupon: View get() = requireView().findViewById(R.id.llNewUserCoupon)
val Fragment.llViewed: View get() = requireView().findViewById(R.id.llViewed)
val Fragment.tabLayoutRecommendViewed: TabLayout get() = requireView().findViewById(R.id.tabLayoutRecommendViewed)
val Fragment.tvAllOrders: TextView get() = requireView().findViewById(R.id.tvAllOrders)
val Fragment.tvCheckIn: TextView get() = requireView().findViewById(R.id.tvCheckIn)
val Fragment.tvCoupon: TextView get() = requireView().findViewById(R.id.tvCoupon)
val Fragment.tvCouponCount: TextView get() = requireView().findViewById(R.id.tvCouponCount)
val Fragment.tvFavorite: TextView get() = requireView().findViewById(R.id.tvFavorite)
val Fragment.tvFavoriteCount: TextView get() = requireView().findViewById(R.id.tvFavoriteCount)
val Fragment.tvHelperCenter: TextView get() = requireView().findViewById(R.id.tvHelperCenter)
val Fragment.tvHelperPlaceHolder: View get() = requireView().findViewById(R.id.tvHelperPlaceHolder)
val Fragment.tvOrders: TextView get() = requireView().findViewById(R.id.tvOrders)
val Fragment.tvPendingOrderCountDownTime: LightningCountingView get() = requireView().findViewById(R.id.tvPendingOrderCountDownTime)
val Fragment.tvPendingOrderItems: TextView get() = requireView().findViewById(R.id.tvPendingOrderItems)
val Fragment.tvPendingOrderPayLocal: TextView get() = requireView().findViewById(R.id.tvPendingOrderPayLocal)
val Fragment.tvPendingOrderPrice: TextView get() = requireView().findViewById(R.id.tvPendingOrderPrice)
val Fragment.tvPendingOrderStatus: TextView get() = requireView().findViewById(R.id.tvPendingOrderStatus)
val Fragment.tvPendingOrderToPay: TextView get() = requireView().findViewById(R.id.tvPendingOrderToPay)
val Fragment.tvServiceLabel: TextView get() = requireView().findViewById(R.id.tvServiceLabel)
val Fragment.tvSignInUserName: TextView get() = requireView().findViewById(R.id.tvSignInUserName)
val Fragment.tvSignUp: TextView get() = requireView().findViewById(R.id.tvSignUp)
val Fragment.tvSymbol: View get() = requireView().findViewById(R.id.tvSymbol)
val Fragment.tvUserCoupon: TextView get() = requireView().findViewById(R.id.tvUserCoupon)
val Fragment.tvViewed: TextView get() = requireView().findViewById(R.id.tvViewed)
val Fragment.tvViewedCount: TextView get() = requireView().findViewById(R.id.tvViewedCount)
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
