/*
 * Runs the lottery entrance. fetchLotteryConfigInfo supplies an AdvertisementItem for a position
 * id. initLotteryView loads that item's picture into an ImageView, logs a SHOW event and routes
 * clicks to onLotteryClick. onLotteryClick opens the item's adUrl in WebViewCookiesActivity
 * through jump2LotteryActivity and logs a CLICK event with the same area choice.
 */
package com.zalleren.android.business.lottery

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Advertisement
import com.zalleren.android.model.Advertisement.AdvertisementItem
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.advertisement.AdvertisementRequest

object LotteryHelper {

    const val ORDER_LIST_DRAW_ID = "42141"

    const val ORDER_DETAIL_DRAW_ID = "42142"

    const val ORDER_TRACKING_DRAW_ID = "42143"

    const val MY_ACCOUNT_DRAW_ID = "42146"

    const val HOME_PAGE_DRAW_ID = "42145"

    /**
     * Per-position items looked up before any network request; the map itself is created lazily on
     * first access.
     */
    private val lotteryConfigMap:MutableMap<String,AdvertisementItem?> by lazy { mutableMapOf()}

    private fun onLotteryClick(
        imgView: ImageView, adInfo: AdvertisementItem,
        lotteryEnum: LotteryEnum, view: View
    ) {
        jump2LotteryActivity(imgView.context,adInfo.adUrl)
        // The area is picked per placement: MY_ACCOUNT_TYPE logs myaccount_draw, HOME_PAGE_TYPE
        // logs index_draw, and the three order placements all log draw_entrance, matching the SHOW
        // events in initLotteryView.
        if (lotteryEnum == LotteryEnum.MY_ACCOUNT_TYPE){
            ReportUtils.sendReportEvent(
                event = CTRLogBean(lotteryEnum.mp, entity = "", area = "myaccount_draw"),
                action = ECtrLogAction.CLICK
            )
        }else if (lotteryEnum == LotteryEnum.HOME_PAGE_TYPE){
            ReportUtils.sendReportEvent(
                event = CTRLogBean(lotteryEnum.mp, entity = "", area = "index_draw"),
                action = ECtrLogAction.CLICK
            )
        }else{
            ReportUtils.sendReportEvent(
                event = CTRLogBean(lotteryEnum.mp, entity = "", area = "draw_entrance"),
                action = ECtrLogAction.CLICK
            )

        }
    }

    /**
     * When the map has an item for positionId, successBlock is called at once with it. Otherwise
     * an AdvertisementRequest is sent for that position, and onSuccess passes the first
     * main_carouselList entry, which is null if the list is missing or empty. successBlock is not
     * called when the result is not an Advertisement.
     */
    fun fetchLotteryConfigInfo(positionId:String,successBlock:(advertisementItem:AdvertisementItem?)->Unit){
        var advertisementItem = lotteryConfigMap[positionId]
        if (advertisementItem==null){
            AdvertisementRequest(object:RequestResultListener{
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    if (result is Advertisement){
                        successBlock(result.main_carouselList?.getOrNull(0))
                    }
                }

            }).apply {
                setPositionId(positionId)
            }.get()
        }else{
            successBlock(advertisementItem)
        }
    }


    /**
     * A null imgView returns early, so nothing is shown and no SHOW event is logged.
     */
    fun initLotteryView(adInfo: AdvertisementItem, imgView:ImageView?,type: LotteryEnum) {
        if (imgView==null){
            return
        }
        imgView.visibility = View.VISIBLE
        // The gif URL is preferred, and a null or empty ad_gif_url falls back to ad_img_url.
        imgView.loadBitmap(
            if (adInfo.ad_gif_url.isNullOrEmpty()) adInfo.ad_img_url else adInfo.ad_gif_url,
            EImagePlaceholder.BOX_LOGO_PH,
            st = ImageView.ScaleType.CENTER_CROP
        )
        imgView.setOnClickListener {
            onLotteryClick(
                imgView,
                adInfo,
                type,
                it
            )
        }
        if (type == LotteryEnum.MY_ACCOUNT_TYPE){
            ReportUtils.sendReportEvent(
                event = CTRLogBean(type.mp, entity = "", area = "myaccount_draw"),
                action = ECtrLogAction.SHOW
            )
        }else if (type == LotteryEnum.HOME_PAGE_TYPE){
            ReportUtils.sendReportEvent(
                event = CTRLogBean(type.mp, entity = "", area = "index_draw"),
                action = ECtrLogAction.SHOW
            )
        }else{
            ReportUtils.sendReportEvent(
                event = CTRLogBean(type.mp, entity = "", area = "draw_entrance"),
                action = ECtrLogAction.SHOW
            )
        }
    }

    fun jump2LotteryActivity(context: Context? ,jumpLink:String?){
        // Returns without starting anything when there is no context or the link is null or empty.
        if (context==null || jumpLink.isNullOrEmpty()){
            return
        }
        val intent = Intent(context, WebViewCookiesActivity::class.java)
        intent.putExtra("url", jumpLink)
        // A context that is not an AppCompatActivity, such as the application context, gets
        // FLAG_ACTIVITY_NEW_TASK so that it can start the web activity.
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
