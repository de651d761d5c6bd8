/*
 * Builds a test screen for switching backend environments while the app runs. onCreate calls
 * initView once, which wires every widget: the Zeus, Jupiter and Grpc pickers write the chosen
 * host into the shared match interface and save the picked index through FileUtil, and the
 * switches toggle release URLs, HTTPS, logging and server A/B. After each change, initUrlInfo
 * rewrites the summary text from the current interface and HttpManager state. User-added hosts
 * live in zeusIpArray and jupiterArray, are stored in the "custom_ip" preferences as Gson JSON
 * arrays, and are appended to the picker lists each time a picker opens.
 */
package com.zalleren.android.uat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalleren.android.R
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.featureAB.FeatureABChooseActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.CountrySelectFeatureBActivity
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LitbNotificationManager
import com.zalleren.android.util.ToastUtil

/**
 * Test-only screen; the caller's onActivityResult sees RESULT_CANCELED from both finish and back
 * press.
 */
class UatTestActivity : LITBBaseActivity(){
    companion object {
        /**
         * Starts the screen with request code 0, so the caller gets a result callback when it
         * closes.
         */
        fun openActivity(context: Activity) {
            context.startActivityForResult(Intent(context, UatTestActivity::class.java),0)
        }
    }

    /**
     * Created on first use; it serialises and parses the custom host lists as plain string arrays.
     */
    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Private preferences holding the two JSON strings under the keys "zeus" and "jupiter".
     */
    val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("custom_ip", Context.MODE_PRIVATE)
    }

    /**
     * Filled by initCustomHost at startup and by inputCustomIp; the Zeus picker reads it each time
     * it opens.
     */
    var zeusIpArray = mutableListOf<String>()
    /**
     * Same role as zeusIpArray, for the Jupiter picker.
     */
    var jupiterArray = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uat_test)

        initView()
    }

    /**
     * Unlike the other pickers, it shows raw host names with no suffix from getIpByHost and no
     * custom entries.
     */
    private fun initGrpcHost() {
        val hosts = MatchInterfaceFactory.getMatchInterface().grpcTestHosts
        val hostList = ArrayList<String>()
        for (host in hosts) {
            hostList.add(host)
        }
        val newHosts = hostList.toTypedArray()
        // The view is looked up as nullable, so a layout without it simply gets no picker.
        findViewById<TextView?>(R.id.uat_grpc)?.setOnClickListener {
            val builder = AlertDialog.Builder(this, 0)
            builder.setTitle("Grpc环境选择")
            builder.setItems(newHosts) { dialog, which ->
                val host = hostList[which]
                Log.d("LITB", "Grpc环境选择了: $host")
                MatchInterfaceFactory.getMatchInterface().grpcApiHost = host
                // Saves the picked position, not the host string; whatever reads this key depends
                // on the order of grpcTestHosts.
                FileUtil.saveInt("grpcEnvironmentIndexKey", which)
                initUrlInfo()
                dialog.dismiss()
                ToastUtil.showLongToast("切换GRPC需要杀死App重启生效!!")
            }
            builder.create().show()
        }
    }

    /**
     * Dialog labels pass through getIpByHost, but the host that gets stored is the undecorated
     * entry from jupiterTestHosts.
     */
    private fun initJupiterHost() {
        val hosts = MatchInterfaceFactory.getMatchInterface().jupiterTestHosts
        val newHosts = hosts.map { getIpByHost(it) }.toTypedArray()
        findViewById<TextView>(R.id.uat_m).setOnClickListener {
            // Rebuilt on every click, so hosts added since the screen opened show up without a
            // restart.
            val tempArray = newHosts.toMutableList()
            if (jupiterArray.isNotEmpty()) {
                tempArray.addAll(jupiterArray)
            }
            val builder = AlertDialog.Builder(this, 0)
            builder.setTitle("Jupiter环境选择")
            builder.setNegativeButton(R.string.Cancel) { dialog, _ -> dialog.dismiss() }
            builder.setItems(tempArray.toTypedArray()) { dialog, which ->
                // Indices past the built-in hosts refer to custom entries
                val host = if (which >= 0 && which < hosts.size) hosts[which] else tempArray[which]
                Log.d("LITB", "Jupiter环境选择了: $host")
                MatchInterfaceFactory.getMatchInterface().jupiterHost = host
                // Positions past the built-in list are saved as well, so index 3 in the example
                // refers to a custom entry.
                FileUtil.saveInt("jupiterHostIndexKey", which)
                initUrlInfo()
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * Works like initJupiterHost, but also colours part of each label.
     */
    private fun initZeusHost() {
        val hosts = MatchInterfaceFactory.getMatchInterface().zeusTestHosts
        val newHosts = hosts.map { getIpByHost(it) }.toTypedArray()
        findViewById<TextView>(R.id.uat_zeus).setOnClickListener {
            val tempArray = newHosts.toMutableList()
            if (zeusIpArray.isNotEmpty()) {
                tempArray.addAll(zeusIpArray)
            }
            val builder = AlertDialog.Builder(this, 0)
            builder.setTitle("Zeus环境选择")
            builder.setNegativeButton(R.string.Cancel) { dialog, _ -> dialog.dismiss() }
            // Labels are SpannableStrings so the dialog can show the coloured span.
            val items = ArrayList<SpannableString>()
            for (host in tempArray) {
                val spannable = SpannableString(host)
                // Highlight the part after the last line break in red
                val index = spannable.indexOfLast { it == '\n' }
                // Labels for hosts that getIpByHost leaves unchanged, or that get a "(n)" suffix,
                // have no line break and stay uncoloured.
                if (index != -1) {
                    spannable.setSpan(ForegroundColorSpan(Color.RED), index, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                items.add(spannable)
            }
            // Built-in positions map back to zeusTestHosts, so the stored host never includes the
            // label suffix.
            builder.setItems(items.toTypedArray()) { dialog, which ->
                // Indices past the built-in hosts refer to custom entries
                val host = if (which >= 0 && which < hosts.size) hosts[which] else tempArray[which]
                Log.d("LITB", "Zeus环境选择了: $host")
                MatchInterfaceFactory.getMatchInterface().zeusHost = host
                FileUtil.saveInt("zeusEnvironmentIndexKey", which)
                initUrlInfo()
                dialog.dismiss()
            }
            builder.create().show()
        }

    }

    /**
     * Checked means release URLs: the switch shows and sets the inverse of
     * MatchInterfaceFactory.DEBUG.
     */
    private fun initReleaseUrl() {
        val btnReleaseUrl = findViewById<Switch>(R.id.btn_release_url)
        btnReleaseUrl.isChecked = !MatchInterfaceFactory.DEBUG
        btnReleaseUrl.setOnCheckedChangeListener { _, isChecked ->
            MatchInterfaceFactory.DEBUG = !isChecked
            initUrlInfo()
        }
    }

    /**
     * Applies the saved HTTPS flag to HttpManager before the UI is shown, so initUrlInfo displays
     * the right scheme. The flag defaults to true when nothing is stored.
     */
    private fun initHttps() {
        val innerHttpsUseHttps = FileUtil.loadBoolean("zeusUseHttps", true)
        HttpManager.getInstance().setInHttpsNetwork(innerHttpsUseHttps)

        val btnHttps = findViewById<Switch>(R.id.btn_https)
        btnHttps.isChecked = innerHttpsUseHttps
        // Saves and applies the new value on every toggle, then refreshes the summary text.
        btnHttps.setOnCheckedChangeListener { _, isChecked ->
            FileUtil.saveBoolean("zeusUseHttps", isChecked)
            HttpManager.getInstance().setInHttpsNetwork(isChecked)
            initUrlInfo()
        }
    }

    /**
     * Runs after the pickers are set up. This order is fine because the pickers read the lists
     * only when clicked, not when they are set up.
     */
    private fun initCustomHost(){
        findViewById<TextView>(R.id.uat_zeus_add).setOnClickListener { inputCustomIp(1) }
        findViewById<TextView>(R.id.uat_jupiter_add).setOnClickListener { inputCustomIp(2) }
        val zeusipstr = sharedPreferences.getString("zeus", "")
        // Skips both a blank value (the state clearCustomIp leaves) and the literal text "null",
        // which gson.toJson produces for a null value.
        if (!zeusipstr.isNullOrBlank() && "null" != zeusipstr) {
            zeusIpArray.addAll(
                gson.fromJson(
                    zeusipstr,
                    Array<String>::class.java
                )
            )
        }
        val jupiterstr = sharedPreferences.getString("jupiter", "")
        if (!jupiterstr.isNullOrBlank() && "null" != jupiterstr) {
            jupiterArray.addAll(
                gson.fromJson(
                    jupiterstr,
                    Array<String>::class.java
                )
            )
        }
    }

    /**
     * type 1 adds a Zeus host and type 2 a Jupiter host; any other value only closes the dialog.
     */
    private fun inputCustomIp(type: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("本地环境添加")
        val editText = EditText(this).apply {
            hint = "请输入host地址"
        }
        builder.setView(editText)
        builder.setPositiveButton("添加") { dialog, which ->
            val inputIp = editText.text.toString()
            // Blank input is ignored. Duplicates are not checked, so adding the same host twice
            // lists it twice.
            if (!inputIp.isNullOrBlank()) {
                when (type) {
                    1 -> {
                        zeusIpArray.add(inputIp)
                        Log.d("LITB", "$inputIp 已添加zeus... $zeusIpArray")
                        // The whole list is rewritten as JSON on each add; apply() saves it
                        // asynchronously.
                        with(sharedPreferences.edit()) {
                            putString("zeus", gson.toJson(zeusIpArray))
                            apply()
                        }
                    }
                    2 -> {
                        jupiterArray.add(inputIp)
                        Log.d("LITB", "$inputIp 已添加jupiter... $jupiterArray")
                        with(sharedPreferences.edit()) {
                            putString("jupiter", gson.toJson(jupiterArray))
                            apply()
                        }
                    }
                }
            }
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Public and takes a View, the signature needed for an android:onClick layout handler. It
     * clears the in-memory lists and the stored strings together, so the pickers drop the custom
     * entries on their next open.
     */
    fun clearCustomIp(view: View) {
        zeusIpArray.clear()
        jupiterArray.clear()
        with(sharedPreferences.edit()) {
            putString("zeus", "")
            putString("jupiter", "")
            apply()
        }
        ToastUtil.showToast("已清空")
    }

    /**
     * Opens the country picker with this activity as its context.
     */
    private fun initCountry() {
        findViewById<Button>(R.id.btnSelectCountry).setOnClickListener {
            CountrySelectFeatureBActivity.openActivity(this)
        }
    }

    /**
     * Each field acts only on the keyboard's Go action; the first opens the text as a URL in
     * CategoryWebViewActivity.
     */
    private fun initOpenWebView() {
        findViewById<EditText>(R.id.et_webview).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when(actionId){
                    EditorInfo.IME_ACTION_GO -> {
                        val urlStr = findViewById<EditText>(R.id.et_webview).text.toString()
                        if (urlStr.isEmpty()) {
                            ToastUtil.showLongToast("链接为空")
                        } else {
                            val intent = Intent(this@UatTestActivity, CategoryWebViewActivity::class.java)
                            intent.putExtra("url", urlStr)
                            startActivity(intent)
                        }
                        // Returning true marks the action as handled, even when the field was
                        // empty and only a toast was shown.
                        true
                    }
                    else -> false
                }
            }

        })
        // Sends the typed link through the deep-link parser instead of a web view.
        findViewById<EditText>(R.id.et_litb_link).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when(actionId){
                    EditorInfo.IME_ACTION_GO -> {
                        val urlStr = findViewById<EditText>(R.id.et_litb_link).text.toString()
                        if (urlStr.isEmpty()) {
                            ToastUtil.showLongToast("链接为空")
                        } else {
                            ParseDeepLinkActivity.openDeepLinkActivity(this@UatTestActivity, urlStr)
                        }
                        true
                    }
                    else -> false
                }
            }

        })
    }

    /**
     * Posts a fixed test notification so notification display can be checked by hand.
     */
    fun initNotification() {
        findViewById<Button>(R.id.btnTestNotification)
            .setOnClickListener {
                LitbNotificationManager.getInstance(applicationContext)
                    .notify("测试title", "测试内容", "https://profile-avatar.csdnimg.cn/default.jpg!1", "")
            }
    }

    @SuppressLint("SetTextI18n")
    private fun initUrlInfo() {
        findViewById<TextView>(R.id.tv_url).text =
            "Zeus环境: " + HttpManager.getInstance().httpScheme + getIpByHost(
                MatchInterfaceFactory.getMatchInterface().apiHost
            ) + "\n" + "Jupiter环境: " + HttpManager.getInstance().httpScheme + getIpByHost(
                MatchInterfaceFactory.getMatchInterface().jupiterHost
            ) + "\n" + "Grpc环境: " + MatchInterfaceFactory.getMatchInterface().getGrpcHost() + "\n"
    }

    /**
     * Mirrors and sets the global LogUtils.SHOW_LOG flag directly; nothing is stored here.
     */
    private fun initLog() {
        val btnLog = findViewById<Switch>(R.id.btn_log)
        btnLog.isChecked = LogUtils.SHOW_LOG
        btnLog.setOnCheckedChangeListener { _, isChecked ->
            LogUtils.SHOW_LOG = isChecked
        }
    }

    private fun initServerAB() {
        val btnServerab = findViewById<Switch>(R.id.btn_serverab)
        // Checked means server B: the switch starts as the inverse of ServerA, and toggling sends
        // "B" or "A" to changeServerAB.
        btnServerab.isChecked = !MatchInterfaceFactory.getMatchInterface().ServerA
        btnServerab.setOnCheckedChangeListener { _, isChecked ->
            MatchInterfaceFactory.getMatchInterface().changeServerAB(if (isChecked) "B" else "A")
        }
    }

    /**
     * initHttps must run before initUrlInfo so the first summary uses the saved scheme.
     */
    private fun initView() {
        initJupiterHost()
        initZeusHost()
        initGrpcHost()
        initReleaseUrl()
        initHttps()
        initUrlInfo()
        initCustomHost()
        initCountry()
        initOpenWebView()
        initLog()
        initServerAB()
        initNotification()
        // Looked up as nullable, so the cookie button is optional in the layout.
        findViewById<View?>(R.id.btn_cookie)?.setOnClickListener {
            startActivity(Intent(this, CustomWebViewCookiesActivity::class.java))
        }
    }

    fun clickTest(view: View) {

    }

    fun clickFeatureAB(view: View) {
        startActivity(Intent(this, FeatureABChooseActivity::class.java))
    }

    fun clickMFeatureAB(view: View) {
        startActivity(Intent(this, MsiteFeatureABChooseActivity::class.java))
    }

    /**
     * Forces a cancelled result however the screen closes, whatever the caller does with it.
     */
    override fun finish() {
        setResult(Activity.RESULT_CANCELED)
        super.finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Returns the host with a label appended, for display only. The first matching substring wins,
     * so order matters: "dev-api5" contains "api5" but hits its own branch first. "dev-api1" gets
     * " \n" plus a second line, which the Zeus picker colours red.
     */
    fun getIpByHost(host: String): String {
        var httpString: String = host
        if (host.contains("qa1")) {
            httpString += " (133)"

        } else if (host.contains("qa2")) {
            httpString += " (134)"

        } else if (host.contains("qa3")) {
            httpString += " (196)"

        } else if (host.contains("qa4")) {
            httpString += " (197)"

        } else if (host.contains("litb-api1")) {
            httpString += " (102)"

        } else if (host.contains("litb-api2")) {
            httpString += " (103)"

        } else if (host.contains("litb-api3")) {
            httpString += " (106)"

        } else if (host.contains("litb-api4")) {
            httpString += " (107)"

        } else if (host.contains("dev-api1")) {
            httpString += " \n" + "192.168.161.22"

        } else if (host.contains("dev-api2")) {
            httpString += " \n" + "192.168.161.42"

        } else if (host.contains("dev-api3")) {
            httpString += " \n" + "192.168.161.43"

        } else if (host.contains("dev-api4")) {
            httpString += " \n" + "192.168.161.44"

        } else if (host.contains("dev-api5")) {
            httpString += " \n" + "192.168.161.45"

        } else if (host.contains("dev-api6")) {
            httpString += " \n" + "192.168.161.46"

        } else if (host.contains("dev-api7")) {
            httpString += " \n" + "192.168.161.53"

        } else if (host.contains("dev-api8")) {
            httpString += " \n" + "192.168.199.48"

        } else if (host.contains("dev-api9")) {
            httpString += " \n" + "192.168.199.53"
        } else if (host.contains("api5")) {
            httpString += " (217)"

        }
        // A host that matches no branch is returned unchanged.
        return httpString
    }

    var fragment: Fragment? = null
}
