/*
 * Keeps one inflated view for the fragment's lifetime, sends a screen-tracking event each time the
 * view is created, and runs one-time set-up hooks. onViewCreated looks up a tracker event by this
 * fragment's class name, adds trackProperties and any non-empty screen name taken from the host
 * activity's event, then stores and sends it. On the first view only, it calls onFirstViewCreated
 * and then onShouldInit.
 */
package com.zalleren.android.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.base.impl.IUiView
import com.zalleren.android.ui.activity.BaseActivity

abstract class BaseFragmentV2 : VisibilityFragment(), IScreenName, IUiView {

    /**
     * Holds the inflated layout across view re-creation; findViewById searches it and returns null
     * before the first onCreateView.
     */
    var contentView: View? = null
    private var isFirstViewCreated = true

    fun <T : View> findViewById(@IdRes id: Int): T? {
        return contentView?.findViewById<T>(id)
    }

    override fun hideLoadingDialog() {
        val activity = activity
        // Both checks run independently, so an activity matching both types gets both calls, and
        // one matching neither gets none.
        if (activity is BaseActivityV2) {
            activity.hideLoadingDialog()
        }
        if (activity is BaseActivity) {
            activity.hideProgressBar()
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the kept view when the fragment's view is recreated, so its state survives;
        // inflation uses the fragment's own layoutInflater, not the inflater argument.
        if (contentView == null) {
            contentView = layoutInflater.inflate(getLayoutId(), container, false)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenName = screenName()
        val properties = trackProperties()
        val trackEvent = TrackerDataHelper.queryTrackerEvent(javaClass.canonicalName)
        if (trackEvent != null) {
            trackEvent.addProperties(properties)
            if (!TextUtils.isEmpty(screenName)) {
                trackEvent.screenName = screenName
            }
            TrackerDataHelper.updateTrackEvent(trackEvent)
            trackScreenEvent(trackEvent)
        }

        // Each hook runs once per fragment instance, even though onViewCreated repeats with the
        // reused view.
        if (isFirstViewCreated) {
            onFirstViewCreated()
            isFirstViewCreated = false
            onShouldInit()
        }
    }

    /**
     * Run when Fragment's view created firstly
     */
    open fun onFirstViewCreated() {

    }

    /**
     * Sets the fragment up once its first view exists (views, listeners, first load); runs right
     * after onFirstViewCreated.
     */
    open fun onShouldInit() {
    }

    /**
     * Loads the fragment's data; subclasses call it from their set-up.
     */
    open fun initData() {
    }

    override fun screenName(): String {
        // Reads the name from the host activity's tracker event, not this fragment's, and returns
        // an empty string when there is no activity, event or name.
        val trackEvent = TrackerDataHelper.queryTrackerEvent(activity?.javaClass?.canonicalName)
        if (trackEvent != null) {
            val screenName = trackEvent.screenName
            if (screenName != null) {
                return screenName
            }
        }
        return ""
    }

    override fun showLoadingDialog() {
        val activity = activity
        if (activity is BaseActivityV2) {
            activity.showLoadingDialog()
        }
        if (activity is BaseActivity) {
            activity.showProgressBar()
        }
    }

    override fun trackProperties(): Map<String, Any> {
        return HashMap()
    }
}
