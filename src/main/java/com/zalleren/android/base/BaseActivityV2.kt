/*
 * Base activity that swaps the action bar for the base_action_bar layout and holds one lazily
 * created progress dialog. onCreate runs resetLanguageResource before initActionBar, which fills
 * the title from the activity's manifest label and routes the left button to handleBackClick. The
 * title and right-side setters all look views up inside the action bar's custom view and do
 * nothing when there is no support action bar; most catch and print any lookup failure. The screen
 * name for tracking comes from a lookup by class name, and startActivity adds a push-left
 * transition.
 */
package com.zalleren.android.base

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.base.impl.IUiView
import com.zalleren.android.extensions.resetLanguageResource
import com.zalleren.android.ui.view.ProcessDialog

abstract class BaseActivityV2 : AppCompatActivity(), IScreenName, IUiView {

    /**
     * Created on first use and bound to this activity; the show and hide methods reach it through
     * getLoadProgress, so they all share one instance.
     */
    private val mLoadProgress by lazy {
        ProcessDialog(this)
    }

    open fun clickBackClose() {
        finish()
    }

    fun getLoadProgress(): ProcessDialog {
        return mLoadProgress
    }

    /**
     * Without a support action bar nothing happens. Otherwise only the custom view is displayed;
     * if the label lookup throws, for example when labelRes is 0, the exception is logged and the
     * title keeps the layout's text, and the left button listener is still attached.
     */
    private fun initActionBar() {
        val actionBar = supportActionBar
        if (null != actionBar) {
            LogUtils.d("initActionBar")
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.setCustomView(R.layout.base_action_bar)
            val view = actionBar.customView
            try {
                val activityInfo = packageManager.getActivityInfo(componentName, 0)
                val activityStr = resources.getString(activityInfo.labelRes);
                actionBar.customView.findViewById<AppCompatTextView>(R.id.title).text = activityStr
            } catch (e: Exception) {
                LogUtils.d("setToolbarTitle Exception")
                e.printStackTrace()
            }
            view.findViewById<AppCompatImageView>(R.id.leftbutton).setOnClickListener {
                handleBackClick(this, it)
            }
        }
    }

    /**
     * Returns null only when there is no support action bar; otherwise the custom view is expected
     * to exist.
     */
    fun getTitleTextView(): TextView? {
        val actionBar = supportActionBar
        if (null != actionBar) {
            val title = actionBar.customView.findViewById<AppCompatTextView>(R.id.title)
            return title
        }
        return null

    }

    /**
     * Dismisses only a showing dialog. When the dialog's base context is an Activity that is
     * finishing or destroyed, the dismiss is skipped; any other base context dismisses directly.
     */
    override fun hideLoadingDialog() {
        if (getLoadProgress().isShowing) {
            val context = getLoadProgress().context
            val baseContext = (context as? ContextWrapper)?.baseContext
            if (baseContext is Activity) {
                if (!baseContext.isFinishing && !baseContext.isDestroyed) {
                    getLoadProgress().dismiss()
                }
            } else {
                getLoadProgress().dismiss()
            }
        }
    }

    /**
     * resetLanguageResource runs before initActionBar, so the title is read from resources after
     * the reset.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        resetLanguageResource()
        initActionBar()
    }

    /**
     * The home item triggers clickBackClose, yet the item is still passed to super and its result
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clickBackClose()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        LogUtils.d("LitbActivity", javaClass.simpleName)
    }

    /**
     * Yields an empty string when the tracker lookup returns no event for this class.
     */
    override fun screenName(): String {
        return TrackerDataHelper.queryTrackerEvent(javaClass.canonicalName)?.screenName ?: ""
    }

    fun setActionBarElevation(elevation: Float) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.elevation = elevation
        }
    }

    /**
     * Quietly does nothing when the custom view or the left button is missing, instead of throwing
     * and catching like the other setters.
     */
    fun setLeftImage(@DrawableRes resId: Int) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            val customView = actionBar.customView
            customView?.run {
                findViewById<AppCompatImageView>(R.id.leftbutton)?.run {
                    setImageResource(resId)
                }
            }
        }
    }

    /**
     * The listener is set only when one is passed, so calling with null keeps any listener set
     * earlier. A missing custom view or button throws inside the try and is only printed.
     */
    fun setRightImage(@DrawableRes resId: Int, onClickListener: View.OnClickListener? = null) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            try {
                actionBar.customView.findViewById<AppCompatImageView>(R.id.rightbutton).setImageResource(resId)
                onClickListener?.let {
                    actionBar.customView.findViewById<AppCompatImageView>(R.id.rightbutton)
                        .setOnClickListener(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same rules as setRightImage: a null listener leaves the earlier one in place, and lookup
     * failures are printed and swallowed.
     */
    fun setRightText(txt: String, onClickListener: View.OnClickListener? = null) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            try {
                actionBar.customView.findViewById<AppCompatTextView>(R.id.right_tv).text = txt
                onClickListener?.let {
                    actionBar.customView.findViewById<AppCompatTextView>(R.id.right_tv)
                        .setOnClickListener(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes only the custom bar's title view; this String overload is separate from
     * Activity.setTitle(CharSequence), which is not touched here.
     */
    fun setTitle(title: String) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            try {
                actionBar.customView.findViewById<AppCompatTextView>(R.id.title).text = title
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The cancelable flag is applied only when the dialog is about to be shown; if it is already
     * showing, the call changes nothing.
     */
    fun showCancelableDialog(cancelable: Boolean) {
        if (!getLoadProgress().isShowing && !isFinishing) {
            getLoadProgress().setCancelable(cancelable)
            getLoadProgress().show()
        }
    }

    /**
     * Skips showing while the activity is finishing, since a dialog shown over a finishing
     * activity may not be attached.
     */
    override fun showLoadingDialog() {
        if (!getLoadProgress().isShowing && !isFinishing) {
            getLoadProgress().show()
        }
    }

    /**
     * Every start through this overload gets the push-left animations; Activity routes it to
     * startActivity(intent, null), so direct calls to the Bundle overload skip them.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * Returns a new empty map; subclasses override it to supply tracking properties.
     */
    override fun trackProperties(): Map<String, Any> {
        return HashMap()
    }

    /**
     * Replaces Activity.setTitle(int) without calling super, so the resource text goes into the
     * custom title view and the window title is left unchanged.
     */
    override fun setTitle(@StringRes resId: Int) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            try {
                val title = actionBar.customView.findViewById<AppCompatTextView>(R.id.title)
                title.text = resources.getString(resId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * Delegates to onBackPressed, not clickBackClose, so overriding clickBackClose changes the
         * home menu item but not the bar's left button.
         */
        fun handleBackClick(v: BaseActivityV2, view: View) {
            v.onBackPressed()
        }
    }

    /**
     * String-resource form of setRightText, with the same listener and failure rules.
     */
    fun setRightText(@StringRes resId: Int, onClickListener: View.OnClickListener? = null) {
        val actionBar = supportActionBar
        if (null != actionBar) {
            try {
                actionBar.customView.findViewById<AppCompatTextView>(R.id.right_tv).text =
                    resources.getString(
                        resId
                    )
                onClickListener?.let {
                    actionBar.customView.findViewById<AppCompatTextView>(R.id.right_tv)
                        .setOnClickListener(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
