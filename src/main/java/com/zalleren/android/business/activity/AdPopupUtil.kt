/*
 * Fetches a popup banner for a position and shows it in an ActivityDialog. When the image is
 * clicked, it acts on the banner's popupType: type 2 opens its deep link and type 3 claims coupons
 * or rewards. Claiming goes straight to the service when the user is logged in. Otherwise the
 * login screen is launched, and the claim resumes from its result using the popup info the service
 * holds. All requests go through one lazily created PopupBannerService, and instance() hands out
 * one shared object, so that service is shared as well.
 */
package com.zalleren.android.business.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.R
import com.zalleren.android.business.home.HomeTrackHelper
import com.zalleren.android.business.home.request.PopupBannerService
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.AdvertisementPopupEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.util.GsonUtils

class AdPopupUtil {

    private val popupBannerService by lazy {
        PopupBannerService()
    }

    /**
     * 获取优惠券和奖励
     */
    private fun getCouponAndRewards(info: AdvertisementPopupEntity, newUser: Boolean, activity: FragmentActivity, windowDialog: ActivityDialog) {
        val campaignKey = info.campaignKey ?: ""
        if (TextUtils.isEmpty(campaignKey)) {
            return
        }

        // The popup dialog is dismissed when a reply arrives, but it stays open when the failure
        // callback runs.
        popupBannerService.getCouponAndRewards(campaignKey, { fastCheckoutModel ->
            // 活动弹窗关闭
            windowDialog.dismiss()

            if (fastCheckoutModel.success) {
                // 显示领取的优惠券或奖励
                val dialog = ActivityDialog(activity)
                // On success a second dialog shows the campaign image, and clicking that image
                // only closes it.
                dialog.show(info.campaignImgUrl ?: "")
                dialog.setOnPopupClickListener { v ->
                    dialog.dismiss()
                }
            } else {
                if (newUser) {
                    // 新用户领取优惠券
                    val newUserCouponUtil = NewUserCouponUtil()
                    newUserCouponUtil.showPopupTips()
                } else {
                    var errorTips = fastCheckoutModel.showErrorTips(activity)
                    if (TextUtils.isEmpty(errorTips)) {
                        errorTips = activity.getString(R.string.coupon_network_failed_please_try_again)
                    }
                    ToastUtil.showLongToast(errorTips)
                }
            }
        }, {

            // When the request fails, new users see the new-user coupon tips instead of the error
            // text.
            if (newUser) {
                // 新用户领取优惠券
                val newUserCouponUtil = NewUserCouponUtil()
                newUserCouponUtil.showPopupTips()
            } else {
                ToastUtil.showLongToast(it)
            }
        })

        popupBannerService.clear()
    }

    /**
     * 处理弹窗
     */
    internal fun handlePopUp(activity: FragmentActivity, info: AdvertisementPopupEntity, mp: String, dialog: ActivityDialog) {

        // The click is tracked before any routing, with id 0 when the banner has none. popupType
        // values other than 2 and 3 do nothing more.
        HomeTrackHelper.popupDialogClick(info.id ?: 0, mp)

        when(info.popupType) {
            2 -> {
                // 跳转
                ParseDeepLinkActivity.openDeepLinkActivity(activity, info.imgLink ?: "")
                dialog.dismiss()
            }
            3 -> {
                // 领取优惠券和奖励

                // 保存弹窗信息
                FileUtil.saveString("popup_reward_key", GsonUtils.getGsonInstance().toJson(info))

                if (AppUtil.isLogin(activity)) {
                    getCouponAndRewards(info, false, activity, dialog)
                } else {
                    try {
                        val params = LoginParams()
                        params.fromType = "from_home_popup"
                        params.selectPosition = 1
                        val intent = Intent(activity, LoginHelper.formatLoginClass())
                        intent.putExtra("params", params)
                        var launcher: ActivityResultLauncher<Intent>? = null
                        // Registering straight on the registry, rather than through
                        // registerForActivityResult, works after the activity has started but
                        // needs manual unregistering. The callback unregisters first, so the same
                        // key can be registered again on a later click. The launcher is a nullable
                        // var so the callback can refer to it.
                        launcher = activity.activityResultRegistry.register("from_home_popup", ActivityResultContracts.StartActivityForResult()) { result ->
                            launcher?.unregister()
                            // 优惠券活动信息
                            val advertisementPopupInfo = popupBannerService.getAdvertisementPopupInfo()
                               ?: return@register
                            val bundle = result?.data?.extras
                            // hasNewCoupon from the returned LoginParams picks the newUser path,
                            // and a missing extra counts as false.
                            val hasNewCoupon = (bundle?.getSerializable("params") as? LoginParams)?.hasNewCoupon ?: false
                            // 登录结果
                            dialog.dismiss()
                            getCouponAndRewards(advertisementPopupInfo, hasNewCoupon, activity, dialog)
                        }
                        launcher?.launch(intent)
                    } catch (e: Exception) {
                        // Failures while building or launching the login intent are only printed,
                        // and the dialog stays open.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 加载弹窗图片
     */
    fun loadPopupBanner(activity: FragmentActivity?, applyPosition: Int, mp: String) {
        if (activity != null) {
            popupBannerService.getAdPopup(applyPosition, { model ->

                if (activity.isDestroyed) {
                    return@getAdPopup
                }
                // An empty image URL means no popup, and this check also backs the !! below.
                if (TextUtils.isEmpty(model.imgUrl)) {
                    return@getAdPopup
                }
                popupBannerService.recordPopup(model.id ?: 0)

                val dialog = ActivityDialog(activity)
                dialog.show(model.imgUrl!!)
                dialog.setOnPopupClickListener { v ->
                    handlePopUp(activity, model, mp, dialog)
                    TrackHooker.tracePopup()
                }

                HomeTrackHelper.popupDialogShow(model.id ?: 0, mp)

            }, {

                //ignore
            })
        } // end if
    }

    companion object {

        private var sInstance: AdPopupUtil? = null

        /**
         * Creates the shared instance on the first call and returns the same object afterwards.
         */
        fun instance(): AdPopupUtil {
            if (sInstance == null) {
                sInstance = AdPopupUtil()
            }
            return sInstance!!
        }
    }
}
