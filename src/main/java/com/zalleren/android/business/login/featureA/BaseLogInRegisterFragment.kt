/*
 * Base fragment for login and registration screens. It inflates a shared layout, toggles password
 * masking, and validates one account field that accepts either an email or a phone number. After
 * the activity is created, initView loads the saved country and its dial code, watches the account
 * text, then calls the subclass's initViews. mCurrentCountry and countryPhoneCode feed both the
 * prefix label and the phone length check, and refreshCountry keeps them current. Subclasses
 * supply tracking and view setup, and receive their LoginParams through setParamsBundle.
 */
package com.zalleren.android.business.login.featureA

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.base.LitbBaseFragment
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.model.Country
import com.zalleren.android.ui.activity.CountrySelectActivity
import com.zalleren.android.ui.view.EmailAutoCompleteTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

abstract class BaseLogInRegisterFragment : LitbBaseFragment() {


    /**
     * Looked up by the saved "pref_country" key; stays null when the key has no entry in the
     * country map.
     */
    var mCurrentCountry: Country? = null
    /**
     * Dial code for the current country, shown in the prefix label and counted into isPhone's
     * length limit.
     */
    var countryPhoneCode = ""
    var passwordVisible = false

    abstract fun gaTrack(action: String, label: String)

    abstract fun initViews()
    /**
     * Read once on first access and cached; throws NullPointerException if no "params" argument
     * was set, for example through setParamsBundle.
     */
    val params by lazy {
        (arguments?.get("params") ?: throw NullPointerException("null cannot be cast to non-null type com.zalleren.android.business.login.LoginParams")) as LoginParams
    }

    /**
     * Replaces the whole arguments bundle and returns this so it can be chained after
     * construction.
     */
    open fun setParamsBundle(params: LoginParams): BaseLogInRegisterFragment {
        val bundle = Bundle()
        bundle.putSerializable("params", params)
        arguments = bundle
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_login_register_a, container, false)
        return rootView
    }

    /**
     * The view exists by now, so requireView calls succeed. The first changePasswordVisible call
     * applies the initial masked state, because passwordVisible starts false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        changePasswordVisible()
        requireView().findViewById<LitbIconView>(R.id.passwd_show_hide_icon).setOnClickListener {
            passwordVisible = !passwordVisible
            changePasswordVisible()
        }

    }

    /**
     * Icon and transformation both follow passwordVisible. Moving the selection afterwards leaves
     * the cursor at the end of the typed text.
     */
    private fun changePasswordVisible() {

        if (passwordVisible) {
            requireView().findViewById<LitbIconView>(R.id.passwd_show_hide_icon).setIcon(R.string.icon_password_visible)
        } else {
            requireView().findViewById<LitbIconView>(R.id.passwd_show_hide_icon).setIcon(R.string.icon_password_invisible)
        }
        val etPasswd = requireView().findViewById<EditText>(R.id.etPasswd)
        //set font
        etPasswd.typeface = Typeface.DEFAULT
        etPasswd.transformationMethod = if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        etPasswd.setSelection(etPasswd.text.length)
    }

    /**
     * Phone setup runs before the subclass's initViews. Text selection and long press are turned
     * off on the password field, and losing focus on the account field runs validation.
     */
    private fun initView() {
        initPhone()
        initViews()
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).setIconSize(12f);
        requireView().findViewById<EditText>(R.id.etPasswd).setTextIsSelectable(false);
        requireView().findViewById<EditText>(R.id.etPasswd).setLongClickable(false);
        requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail)?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> LogUtils.d("setOnFocusChangeListener $hasFocus"); if (!hasFocus) validateAccountInput() else gaTrack("click_account_box", "点击账号输入框获取输入焦点") }

        requireView().findViewById<EditText>(R.id.etPasswd).setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                gaTrack("click_password_box", "点击密码输入框获取输入焦点")
            }
        }
    }

    /**
     * Country comes from saved preferences. initPhoneCode must run before the watcher so the
     * prefix label and code are set first.
     */
    private fun initPhone() {
        mCurrentCountry =
            AppConfigUtil.getInstance().countryMap[FileUtil.loadString(
                "pref_country"
            )]
        initPhoneCode()
        requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextView>(R.id.tvEmailTip).visibility = View.GONE
                s?.toString()?.let {
                    if (isShowPhoneCode(it)) {
                        LogUtils.d("是手机：" + it)
                        requireView().findViewById<TextView>(R.id.tvPhoneCode1).visibility = View.VISIBLE

                    } else {
                        LogUtils.d("不是手机：" + it)
                        requireView().findViewById<TextView>(R.id.tvPhoneCode1).visibility = View.GONE

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        requireView().findViewById<TextView>(R.id.tvPhoneCode1).setOnClickListener {
            gaTrack("select_celephone_code", "点击切换手机号码国家代码")
            CountrySelectActivity.openActivity(activity)
        }

    }

    /**
     * 刷新国家
     */
    fun refreshCountry() {

        // Rebuilds the code and label only when the country id changes. Two null countries compare
        // equal, so nothing happens.
        val country = AppConfigUtil.getInstance().countryMap[FileUtil.loadString(
            "pref_country"
        )]

        if (country?.country_id != mCurrentCountry?.country_id ) {
            mCurrentCountry = country
            initPhoneCode()
        }
    }

    /**
     * The id may be null when no country was found; the lookup result is used as given.
     */
    private fun initPhoneCode() {
        countryPhoneCode =
            AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry?.country_id)

        initPhoneCodeTextView()
    }

    @SuppressLint("SetTextI18n")
    private fun initPhoneCodeTextView() {
        val tvPhoneCode = requireView().findViewById<TextView>(R.id.tvPhoneCode1)
        tvPhoneCode.text = "${mCurrentCountry?.country_iso_code_2} +$countryPhoneCode"
    }

    /**
     * Returns early when the view is not created yet or the coupon container is absent. Null or
     * empty text hides the container.
     */
    open fun setCouponText(couponText: String?) {
        if (view == null) return
        val llCoupon = requireView().findViewById<View>(com.ador.android.R.id.llCoupon) ?: return
        if (couponText.isNullOrEmpty()) {
            llCoupon.visibility = View.GONE

        } else {
            llCoupon.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCoupon).text = couponText
        }

    }

    /**
     * A visible account error fails the check at once without re-running validation. The watcher
     * hides that error on the next edit. The account is checked first, then the password.
     */
    fun checkInput(): Boolean {
        if (requireView().findViewById<TextView>(R.id.tvEmailTip).visibility == View.VISIBLE) {
            return false
        }
        if (!checkInputEmailOrPhone()) return false

        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etPasswd).text.toString())) {
            requireView().findViewById<TextView>(R.id.tvPasswordTip).text =
                resources.getString(R.string.please_enter_your_password)
            requireView().findViewById<LitbIconView>(R.id.tvPasswordTip)
                .setIconColor(Color.parseColor("#E33124"))
            requireView().findViewById<TextView>(R.id.tvPasswordTip).visibility = View.VISIBLE

            return false
        }
        return true
    }

    /**
     * Whether the text parses as a number decides between phone rules and email rules. Each
     * failure shows its message and returns false.
     */
    open fun checkInputEmailOrPhone(): Boolean {
        val s = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).text.toString()
        if (TextUtils.isEmpty(s)) {
            val msg = resources.getString(R.string.account_empit_tips)
            showErrorTip(msg)
            return false
        }
        if (isShowPhoneCode(s)) {
            if (!isPhone(s)) {
                val msg = resources.getString(R.string.please_enter_valid_phone_number)
                showErrorTip(msg)
                gaTrack("invalid_phonenumber", "输入手机号码不符合规则")
                return false
            }
        } else {
            if (!AppUtil.checkEmail(s)) {
                val msg = resources.getString(R.string.email_error_tips)
                showErrorTip(msg)
                gaTrack("invalid_email_address", "输入邮箱地址不符合规则")
                return false
            }
        }
        return true
    }

    /**
     * Shares tvEmailTip with the watcher, which hides it again on the next edit.
     */
    private fun showErrorTip(msg: String?) {
        requireView().findViewById<TextView>(R.id.tvEmailTip).text = msg
        requireView().findViewById<TextView>(R.id.tvEmailTip)
            .setTextColor(Color.parseColor("#E33124"))
        LogUtils.d("  showErrorTip   =   $msg")
        requireView().findViewById<TextView>(R.id.tvEmailTip).visibility = View.VISIBLE

    }

    /**
     * Called when the account field loses focus; the result is ignored and only the tip is
     * updated.
     */
    open fun validateAccountInput() {
        checkInputEmailOrPhone()
    }

    /**
     * Dashes are removed, and the digits plus the dial code must total 7 to 15. Example:
     * "138-0013-8000" gives 11 digits, plus code "86" makes 13, then toLong succeeds and the
     * result is true. Any parse failure is caught and gives false.
     */
    fun isPhone(s: String): Boolean {
        try {
            val phone = s.replace("-", "")
            val l = phone.length + countryPhoneCode.length
            if (l in 7..15) {
                phone.toLong()
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Decides the phone-or-email mode. An empty string or more than 19 digits fails toLong and
     * gives false.
     */
    fun isShowPhoneCode(s: String): Boolean {
        try {
            val phone = s.replace("-", "")
            phone.toLong()
            return true

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Does nothing when the view is not created or the button is not found.
     */
    fun hideButtonProgress() {
        view?.findViewById<LoadingButton>(R.id.btnAction)?.hindProgress()
    }
}
