/*
 * Base activity that sets up a custom action bar, applies a saved app language to its resources,
 * and shows or hides a lazily created progress dialog. onCreate builds the action bar first, then
 * reads the saved language code, maps it to a Locale kept in Constants.CURRENT_LOCAL and writes
 * that into the resources configuration. The dialog methods catch window-token and illegal-state
 * exceptions, so a call made after the window is gone only prints a stack trace.
 */
package com.zalleren.android.base

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import java.util.Locale

/**
 * Base of activity.
 */
open class LITBBaseActivity : AppCompatActivity() {
    /**
     * Created on first use; hideProgressBar reading isShowing also creates it if show was never
     * called.
     */
    val mProgress: ProcessDialog by lazy {
        ProcessDialog(this)
    }

    open fun showProgressBar() {
        try {
            mProgress.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    open fun hideProgressBar() {
        try {
            // Leaves the dialog alone once the activity is destroyed.
            if (isDestroyed) {
                return
            }
            if (mProgress.isShowing) {
                mProgress.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Known codes map to Locale constants; "cz" becomes Locale("cs", "cs"), and any other code is
     * used as both language and country, so "es" gives es_ES.
     */
    open fun changeAppLanguage(language_code: String) {
        if (language_code.equals("en", true)) {
            Constants.CURRENT_LOCAL = Locale.ENGLISH
        } else if (language_code.equals("fr", true)) {
            Constants.CURRENT_LOCAL = Locale.FRENCH
        } else if (language_code.equals("zh", true)) {
            Constants.CURRENT_LOCAL = Locale.CHINESE
        } else if (language_code.equals("de", true)) {
            Constants.CURRENT_LOCAL = Locale.GERMAN
        } else if (language_code.equals("it", true)) {
            Constants.CURRENT_LOCAL = Locale.ITALIAN
        } else if (language_code.equals("ja", true)) {
            Constants.CURRENT_LOCAL = Locale.JAPANESE
        } else if (language_code.equals("ko", true)) {
            Constants.CURRENT_LOCAL = Locale.KOREAN
        } else if (language_code.equals("cz", true)) {
            Constants.CURRENT_LOCAL = Locale("cs", "cs")
        } else {
            Constants.CURRENT_LOCAL = Locale(language_code, language_code)
        }
    }


    private fun initActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            LogUtils.d("initActionBar")
            // Replaces all display flags with only the custom view, so the default title and home
            // button are hidden.
            actionBar.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            actionBar.setCustomView(R.layout.base_action_bar)
            val actionBarView = actionBar.customView
            try {
                val info = packageManager.getActivityInfo(componentName, 0)
                // The title comes from the activity's manifest label; a labelRes of 0 throws
                // Resources.NotFoundException, which is caught and logged, leaving the layout's
                // own text.
                val title = resources.getString(info.labelRes)
                val textview = actionBar.customView.findViewById<TextView>(R.id.title)
                textview.text = title
            } catch (e: Exception) {
                LogUtils.d("setToolbarTitle Exception")
                e.printStackTrace()
            }
            val imgView = actionBarView.findViewById<ImageView>(R.id.leftbutton)
            // The custom left button goes back through onBackPressed, while the home menu item
            // below calls finish directly.
            imgView.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the locale is applied below, so the title is resolved with the configuration
        // in place at that point.
        initActionBar()

        val language = FileUtil.loadString(this, "pref_language")
        changeAppLanguage(language)

        if (Constants.CURRENT_LOCAL != null) {
            val config = resources.configuration
            val dm = resources.displayMetrics
            // API 24 and later take a locale list; earlier versions set a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.locales = LocaleList(Constants.CURRENT_LOCAL)
            } else {
                config.setLocale(Constants.CURRENT_LOCAL)
            }
            // Runs after super.onCreate, so only resources read after this point use the new
            // locale.
            resources.updateConfiguration(config, dm)
        }
    }

}
