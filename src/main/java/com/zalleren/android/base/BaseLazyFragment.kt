/*
 * Base for fragments that inflate a fresh layout on each onCreateView and call initView each time,
 * but defer screen tracking and initData until VisibilityFragment's first-visible callback.
 * Tracking uses this fragment's class name both to find the event and to read its screen name. As
 * a request result listener, a failure shows a toast, with three known network error messages
 * swapped for a localized network message; successes and LitbError failures show nothing.
 */
package com.zalleren.android.base

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.IUiView
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.BaseActivity

abstract class BaseLazyFragment : VisibilityFragment(), RequestResultListener, IScreenName, IUiView {

    private var mRootView: View? = null

    open fun <T : View> findViewById(id: Int): T? {
        return mRootView?.findViewById<T>(id)
    }

    override fun hideLoadingDialog() {
        val activity: Activity? = activity
        // Because of the else-if, an activity of both types gets only the BaseActivityV2 call.
        if (activity is BaseActivityV2) {
            activity.hideLoadingDialog()
        } else if (activity is BaseActivity) {
            activity.hideProgressBar()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // initArgs runs only when arguments exist and hold at least one entry.
        if (arguments != null && arguments.size() > 0) {
            initArgs(arguments)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is not reused, so initView must rebuild listeners and view state on every
        // view creation.
        mRootView = inflater.inflate(getLayoutId(), container, false)
        return mRootView
    }

    override fun onFailure(litbError: LitbError?) {

    }

    override fun onFailure(requestType: RequestType?, result: Any?) {
        if (activity != null) {
            // Shows a toast only while the fragment is attached and its activity is not finishing;
            // the text comes from result cast to a nullable String.
            if (activity != null && !requireActivity().isFinishing) {
                val message = result as String?
                var errInfo = message
                // Matching ignores case: a result of "Socket Time Out" becomes the
                // network-unavailable string, while any other message is shown unchanged.
                if ("can't resolve host".equals(message, ignoreCase = true)
                    || "socket time out".equals(message, ignoreCase = true)
                    || "error, please try again".equals(message, ignoreCase = true)
                ) {
                    errInfo = resources.getString(R.string.SorryYournetworkisnotavailabe)
                }
                Toast.makeText(requireActivity(), errInfo, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * 获取设置的布局
     */
    abstract fun getLayoutId(): Int

    /**
     * Tracking and initData run here rather than in onViewCreated, so data loading waits until the
     * fragment is first reported visible.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val screenName = screenName()
        val properties = trackProperties()
        val trackEvent: TrackerEvent? = TrackerDataHelper.queryTrackerEvent(javaClass.canonicalName)
        if (trackEvent != null) {
            trackEvent.addProperties(properties)
            if (!TextUtils.isEmpty(screenName)) {
                trackEvent.screenName = screenName
            }
            TrackerDataHelper.updateTrackEvent(trackEvent)
            trackScreenEvent(trackEvent)
        }
        initData()
    }

    /**
     * 初始化参数
     */
    private fun initArgs(argument: Bundle) {}

    /**
     * 初始化控件
     */
    abstract fun initView(view: View)

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun screenName(): String {
        // An empty result means no name was found, and onVisibleFirst then leaves the event's
        // screen name untouched.
        val trackEvent: TrackerEvent? = TrackerDataHelper.queryTrackerEvent(javaClass.canonicalName)
        if (trackEvent != null) {
            val screenName = trackEvent.screenName
            if (screenName != null) {
                return screenName
            }
        }
        return ""
    }

    override fun showLoadingDialog() {
        val activity: Activity? = activity
        if (activity is BaseActivityV2) {
            activity.showLoadingDialog()
        } else if (activity is BaseActivity) {
            activity.showProgressBar()
        }
    }

    override fun trackProperties(): Map<String, Any> {
        return HashMap()
    }
}
