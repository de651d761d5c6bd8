/*
 * Runs the launch screen: it builds the splash views, gets a session id, then starts prefetching
 * app data and asks for an opening advertisement. Request results arrive through onSuccess and
 * onFailure, which either show the ad or fall back to startToHome. A loaded ad replaces the logo
 * and starts a three-second skip countdown; the countdown ending, the skip view or an ad click
 * leads to the next screen. mHasStarted is shared by every exit path so that only one of them
 * navigates.
 */
package com.zalleren.android.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telnedor.litbcore.glide.EzGlide
import com.telnedor.litbcore.glide.config.GlideConfigBuilder
import com.telnedor.litbcore.utils.requestPermission
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.api.LitbError
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.log.ILogger
import com.zalleren.android.log.LoggerFactory
import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.request.advertisement.AdvertisementRequest
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.BabyTextUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : BaseActivity(), CancelAdapt {
    var mADImage: ImageView? = null
    var mLogo: ImageView? = null
    var mSlogan: ImageView? = null
    var ivIcon: ImageView? = null
    var mTVSlogan: TextView? = null
    var mCountDown: TextView? = null
    var mCountDownTimer: CountDownTimer? = null

    /**
     * Created only on first use, which happens only for a logged-in user in startDelay.
     */
    private val accountPresenter by lazy { AccountPresenter() }

    /**
     * Number of session-id retries made after failures; onFailure allows three before giving up.
     */
    private var mTryCount = 0
    /**
     * Set by the first exit path (startToHome or startWithAdvertisementItem); later exits see it
     * and do nothing.
     */
    private var mHasStarted = false

    private var isDelayed = false
    private var mCacheExisted = false
    private var mStartSplashTime: Long = 0

    private var mFadeInAnim: Animation? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppUtil.isNotificationEnable(this)) {
                requestPermission(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }
        }
        ImmersionBar.with(this).init()
        AppUtil.initCust(this)
        mFadeInAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_in)
        try {
            // The flag is reset to false on every launch; an IndexOutOfBoundsException is only
            // printed, so startup goes on.
            FileUtil.saveBoolean("mylitb_has_skip_recommend", false)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // Must run before the tracking calls below because it inflates the layout and starts the
        // session-id request that drives the whole flow.
        loadProductConfig()
        AppsFlyerHelper.trackEvent("launch", HashMap())
        AdjustHelper.trackEvent("pamivn")
        val appsflyerId = FileUtil.loadString("appsflyer_uid")
        // Whatever string is stored under "appsflyer_uid" becomes the Track customer id.
        Track.getSingleton().SetCustomerId(appsflyerId)
    }

    override fun onSuccess(msg: RequestType?, result: Any?) {
        logger.d("onSuccess msg:${msg}")
        when (msg) {
            RequestType.TYPE_SYS_SID_GET -> {
                // Reached when the session id was not available at once in loadProductConfig.
                this.startDelay()
            }
            RequestType.TYPE_AD_DETAIL_GET -> {
                if (result is Advertisement) {
                    // A non-Advertisement result hides the ad view and leaves after the two-second
                    // fallback delay.
                    refreshBannerHeaderData(result)
                } else {
                    mADImage?.visibility = View.GONE
                    startToHome(false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Errors without a request type are ignored here; typed failures are handled by the overload
     * below.
     */
    override fun onFailure(litbError: LitbError?) {}

    override fun onFailure(msg: RequestType?, error: Any?) {
        logger.w("onFailure msg:$msg, error:$error")
        when (msg) {
            RequestType.TYPE_SYS_SID_GET -> {
                // The count goes 0, 1, 2 across three retries; with an initial request that is
                // four attempts, and the fourth failure goes home.
                if (mTryCount < 3) {
                    RequestUtil.getSessionId(this, this)
                    mTryCount++
                } else {
                    startToHome(false)
                }
            }
            RequestType.TYPE_AD_DETAIL_GET -> {
                startToHome(false)
            }
            else -> {
            }
        }
    }

    companion object {
        private val logger: ILogger = LoggerFactory.getLogger("SplashActivity")

        /** The ad countdown's skip click, as the shared click dispatcher (mode 26) calls it. */
        @JvmStatic
        fun skipAdClick(activity: SplashActivity, view: View) {
            // The timer is cancelled first so its onFinish cannot call startToHome a second time.
            activity.mCountDownTimer?.cancel()
            activity.startToHome(true)
        }
    }

    private fun getAdvertiseDataList() {
        // The request fetches the ad for this position and may reuse a result cached for up to
        // four hours.
        val adUpdateRequest = AdvertisementRequest(WeakReference(this).get())
        adUpdateRequest.setHoursCache(4)
        adUpdateRequest.setPositionId("120102")
        adUpdateRequest.get()
    }

    private fun loadProductConfig() {
        // Re-running this method re-inflates the layout, so every view field is looked up again
        // below.
        setContentView(R.layout.splashactivity)

        mADImage = findViewById(R.id.splash_ad_picture)
        mLogo = findViewById(R.id.splash_picture)
        mSlogan = findViewById(R.id.splash_slogan)
        ivIcon  =findViewById(com.ador.android.R.id.ivIcon)
        mTVSlogan = findViewById(R.id.tv_slogan)
        mCountDown = findViewById(R.id.splash_ad_countdown)
        val skip = getText(R.string.Skip)
        // Counts 3000 ms in 1000 ms steps; onFinish leaves without the extra delay because an ad
        // was shown.
        mCountDownTimer = object : CountDownTimer(3 * 1000.toLong(), 1000.toLong()) {
            override fun onFinish() {
                startToHome(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: at 2400 ms left this gives 2 + 1 = 3, so the label
                // reads the skip text followed by 3.
                val time = (millisUntilFinished / 1000 + 1).toString()
                mCountDown?.text = "$skip $time"
            }
        }
        // Both ad views stay hidden, keeping their layout space, until an image is actually
        // loaded.
        mCountDown?.visibility = View.INVISIBLE
        mADImage?.visibility = View.INVISIBLE
        // When this returns true, startDelay runs at once; otherwise it runs from onSuccess for
        // TYPE_SYS_SID_GET.
        mCacheExisted =RequestUtil.getSessionId(this, this)
        mStartSplashTime = System.currentTimeMillis()

        if (mCacheExisted) {
            startDelay()
        }

    }

    private fun refreshBannerHeaderData(ad: Advertisement?) {
        // Only the first carousel entry is used; a null list, an empty list or a null first entry
        // each go home after the delay.
        val list = ad?.main_carouselList
        if (list == null) {
            startToHome(false)
            return
        }

        if (list.size > 0) {
            val adv = list[0]
            if (adv == null) {
                mADImage?.visibility = View.GONE
                startToHome(false)
            } else {
                // The display event is recorded before the image loads, so it is logged even when
                // the load fails.
                TrackDataManager.getInstance().insertTrackData(
                        80,
                        "track_type_enhancement",
                        "opener",
                        TrackDataManager.getInstance()
                                .generatePromotionTrackData("app_opener", "LITB App Fullscreen Banner", adv.issuesName,
                                        adv.showUserDesc, TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance()
                                .generatePromotionLogData("app_opener", "LITB App Fullscreen Banner", adv.issuesName,
                                        adv.showUserDesc, TrackDataManager.ACTION.ACTION_DISPLAY)

                )
                var url = ""
                // The GIF address wins unless BabyTextUtil.isEmptyOrEqualsNull is true for it, in
                // which case the static image address is used.
                url = if (!BabyTextUtil.isEmptyOrEqualsNull(adv.ad_gif_url)) {
                    adv.ad_gif_url
                } else {
                    adv.ad_img_url
                }
                val builder = GlideConfigBuilder.builder().url(url)
                        .isCropCenter(true)
                        .errorPic(R.color.littlered)
                        .placeholder(R.color.littlered)
                        .requestListener(object : RequestListener<Drawable> {
                            // Returning false lets Glide show the error drawable; a failed load
                            // leaves for home as if there were no ad.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                startToHome(false)
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // On success the logo, both slogans and the icon are hidden so the
                                // ad fills the screen. The countdown starts only now, so a slow
                                // image load does not use up the three seconds.
                                mLogo?.visibility = View.INVISIBLE
                                mSlogan?.visibility = View.INVISIBLE
                                mTVSlogan?.visibility = View.INVISIBLE
                                ivIcon?.visibility = View.INVISIBLE
                                mADImage?.visibility = View.VISIBLE
                                mCountDown?.visibility = View.VISIBLE
                                // Tapping the countdown skips the ad, while tapping the image
                                // opens the ad's target. Both cancel the timer first.
                                mCountDown?.setOnClickListener {
                                    mCountDownTimer?.cancel()
                                    startToHome(true)
                                }
                                mCountDownTimer?.start()
                                mADImage?.setOnClickListener {
                                    mCountDownTimer?.cancel()
                                    startWithAdvertisementItem(adv)
                                }
                                // Returning false lets Glide set the drawable into mADImage
                                // itself.
                                return false
                            }
                        })
                        .imageView(mADImage)
                        .build()
                // Glide rejects loads for a destroyed activity, so a response that arrives after
                // finish is dropped.
                if (!isDestroyed){
                    EzGlide.loadImage(this, builder)
                }

            }
        } else {
            mADImage?.visibility = View.GONE
            startToHome(false)
        }
    }

    /**
     * Kicks off the ad request and a batch of prefetches whose results this screen does not wait
     * for; only the ad reply decides when to leave.
     */
    private fun startDelay() {
        isDelayed = true
        getAdvertiseDataList()
        RequestUtil.isUserLogin(null)
        RequestUtil.getCurrencyList(null)
        RequestUtil.getCountryList(null)
        RequestUtil.getZonesList()
        RequestUtil.getPhoneCodesList(null)
        RequestUtil.getHomeCatCache(null)
        RequestUtil.getItemPreloadConfig()

        NameSpaceManager.getInstance().fetchAllNameSpaceConfig {}

        // The first-visit status defaults to 1, and it is cleared to 0 only when it is still 1 and
        // AppUtil.isOldDriver is true.
        if (FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1) == 1) {
            if (AppUtil.isOldDriver()) {
                FileUtil.saveInt(Constants.JUPITER_FIRST_VISIT_STATUS, 0)
            }
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("about", "", "", "")
        // Defaults to true, so the A/B request is sent unless the stored flag was set to false.
        val isNewWay = FileUtil.loadBoolean("feature_ab_data_from_request", true)
        if (isNewWay) {
            RequestUtil.getAbTest(null, FeatureAbHelper.instance.currentAbArrayStr(), false)
        }
        val islogin = AppUtil.isLogin(this)
        if (islogin) {
            accountPresenter.loadUserProfileData({}) {}
        }
    }

    /**
     * Opens the home screen once.
     * @param isAD true when leaving from the advertisement; otherwise the start is delayed by two seconds
     */
    fun startToHome(isAD: Boolean) {
        // Only the first caller gets past this check; every exit path funnels through it or
        // through the same flag.
        if (!mHasStarted) {
            mHasStarted = true
            // Non-ad exits wait 2000 ms off the main thread and then switch back to it, because
            // starting an activity has to happen on the main thread.
            if (!isAD) {
                try {
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(2000)
                        withContext(Dispatchers.Main) {
                            doStartActivity()
                        }
                    }
                } catch (e: Exception) {
                    // If the coroutine cannot be launched, navigation happens at once instead of
                    // being lost.
                    doStartActivity()
                }
            } else {
                doStartActivity()
            }
        }
    }

    fun doStartActivity() {
        // RootActivity is started only while BoxApplication reports startRoot as false, but the
        // splash finishes in either case.
        if (!BoxApplication.getInstance().startRoot) {
            val startRoot = Intent(this@SplashActivity, RootActivity::class.java)
            startActivity(startRoot)
            overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out)
        }
        finish()
    }

    fun startWithAdvertisementItem(ad: Advertisement.AdvertisementItem?) {
        // A null item or an exit that has already happened makes the click do nothing.
        if (null != ad && !mHasStarted) {
            TrackDataManager.getInstance().insertTrackData(
                    80,
                    "track_type_enhancement",
                    "opener",
                    TrackDataManager.getInstance()
                            .generatePromotionTrackData("app_opener", "LITB App Fullscreen Banner", ad.issuesName,
                                    ad.showUserDesc, TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance()
                            .generatePromotionLogData("app_opener", "LITB App Fullscreen Banner", ad.issuesName,
                                    ad.showUserDesc, TrackDataManager.ACTION.ACTION_CLICK)

            )
            mHasStarted = true
            Track.getSingleton().GAEventTrack(40,
                    "startup",
                    "advertise",
                    ad.adUrl,
                    "\u5f00\u5c4f\u5e7f\u544a${ad.adUrl}\u70b9\u51fb", null)

            var intent =  Intent(this@SplashActivity, RootActivity::class.java)
            // Deeplink ads go to ParseDeepLinkActivity with ad_id parsed as the URI. Other types
            // open RootActivity with ad_id and ad_type as extras, whatever
            // BoxApplication.startRoot says.
            if ("ad_deeplink" == ad.ad_type) {
                intent = Intent(this@SplashActivity, ParseDeepLinkActivity::class.java)
                intent.data = Uri.parse(ad.ad_id)
            } else {
                intent.putExtra("category_id", ad.ad_id)
                intent.putExtra("from_type", ad.ad_type)
            }
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event is consumed, so the back key cannot close the splash screen.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result rebuilds the views and requests the session id again. mHasStarted
        // is not reset, so a splash that has already left will not navigate a second time.
        loadProductConfig()
    }
}
