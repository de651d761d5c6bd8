/*
 * Drives a login/register form: it binds the form's views, checks that the account field holds
 * either a phone number or an email, checks that the password is not empty, and toggles whether
 * the password is shown. initView calls findViews first and then initPhone, which builds the
 * country phone-code label from the saved country. Each edit to the account field hides the error
 * tip and shows that label only while the text looks numeric. Subclasses supply gaTrack for
 * analytics events. checkInput is the check to run before submitting, and controlKeyboardLayout
 * scrolls the root so the anchor view stays above the keyboard.
 */
package com.zalleren.android.business.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.base.BaseLazyFragment
import com.zalleren.android.model.Country
import com.zalleren.android.ui.activity.CountrySelectActivity
import com.zalleren.android.ui.view.EmailAutoCompleteTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

abstract class BaseLogInRegisterFragment : BaseLazyFragment() {

    /**
     * Read once from the arguments bundle that setParamsBundle fills. If no "params" entry exists,
     * the non-null cast throws on first access.
     */
    val params: LoginParams by lazy {
        arguments?.get("params") as LoginParams
    }

    var tvPasswordTip: LitbIconView? = null
        private set
    var etPasswd: EditText? = null
        private set
    var etEmail: EmailAutoCompleteTextView? = null
        private set
    private var passwd_show_hide_icon: LitbIconView? = null
    private var tvCoupon: TextView? = null

    var tvEmailTip: TextView? = null
        private set

    /**
     * 手机号
     */
    var tvPhoneCode1: TextView? = null
        private set
    var btnAction: LoadingButton? = null
        private set
    private var keyboardAnchorView: View? = null
    var llCoupon: View? = null
        private set
    var tvForgotPassword: TextView? = null
        private set
    var tvChangePasswordTip1: LitbIconView? = null
        private set

    /**
     * Drives changePasswordVisible. It starts false, so the password is masked until the eye icon
     * is tapped.
     */
    var passwordVisible = false
    var mCurrentCountry: Country? = null
    /**
     * Cleared by every showErrorTip call.
     */
    var accountExist = false
    /**
     * Its length counts toward the 7..15 limit in isPhone, so it must be set before phone
     * validation runs.
     */
    var countryPhoneCode = ""
    abstract fun gaTrack(action: String, label: String)

    /**
     * Replaces any existing arguments. It must run before params is first read, because the lazy
     * value is cached after that.
     */
    open fun setParamsBundle(params: LoginParams): BaseLogInRegisterFragment {
        val args = Bundle()
        args.putSerializable("params", params)
        this.arguments = args
        return this
    }

    override fun getLayoutId() = R.layout.fragment_login_register
    override fun initData() {}

    open fun findViews(view: View) {
        tvPasswordTip = view.findViewById(R.id.tvPasswordTip)
        etPasswd = view.findViewById(R.id.etPasswd)
        etEmail = view.findViewById(R.id.etEmail)
        passwd_show_hide_icon = view.findViewById(R.id.passwd_show_hide_icon)
        tvCoupon = view.findViewById(com.ador.android.R.id.tvCoupon)
        tvEmailTip = view.findViewById(R.id.tvEmailTip)
        tvPhoneCode1 = view.findViewById(com.ador.android.R.id.tvPhoneCode1)
        btnAction = view.findViewById(com.ador.android.R.id.btnAction)
        keyboardAnchorView = view.findViewById(R.id.view1)
        llCoupon = view.findViewById(com.ador.android.R.id.llCoupon)
        tvForgotPassword = view.findViewById(R.id.tvForgotPassword)
        tvChangePasswordTip1 = view.findViewById(R.id.tvChangePasswordTip1)
    }

    /**
     * findViews must run first. Until then every view field is null and the safe calls below do
     * nothing.
     */
    override fun initView(view: View) {
        findViews(view)
        initPhone()
        tvPasswordTip?.setIconSize(12f)
        etPasswd?.setTextIsSelectable(false)
        etPasswd?.setLongClickable(false)
        etEmail?.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.d("setOnFocusChangeListener $hasFocus")
            if (!hasFocus) {
                validateEmailOnFocusLost()
            } else {
                gaTrack("click_account_box", "点击账号输入框获取输入焦点")
            }
        }
        etPasswd?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                gaTrack("click_password_box", "点击密码输入框获取输入焦点")
            }
        }
        // Applies the initial masked state before the toggle listener is attached.
        changePasswordVisible()
        passwd_show_hide_icon?.setOnClickListener {
            passwordVisible = !passwordVisible
            changePasswordVisible()
        }
    }

    /**
     * The country comes from the "pref_country" preference key looked up in the config's country
     * map. A missing entry leaves mCurrentCountry null.
     */
    private fun initPhone() {
        mCurrentCountry =
            AppConfigUtil.getInstance().countryMap[FileUtil.loadString("pref_country")]
        initPhoneCode()
        etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvEmailTip?.visibility = View.GONE

                if (s != null) {
                    val inputEmailText = s.toString()
                    if (isShowPhoneCode(inputEmailText)) {
                        LogUtils.d("是手机：$inputEmailText")
                        tvPhoneCode1?.visibility = View.VISIBLE
                    } else {
                        LogUtils.d("不是手机：$inputEmailText")
                        tvPhoneCode1?.visibility = View.GONE
                    }
                }
            }

        })
        tvPhoneCode1?.setOnClickListener {
            gaTrack("select_celephone_code", "点击切换手机号码国家代码")
            CountrySelectActivity.openActivity(activity)
        }
    }

    private fun initPhoneCode() {
        // Looked up by country_id, which is null when no country is saved.
        countryPhoneCode = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry?.country_id)
        initPhoneCodeTextView()
    }

    @SuppressLint("SetTextI18n")
    private fun initPhoneCodeTextView() {
        tvPhoneCode1?.apply {
            // For example, ISO code "US" with phone code "1" gives "US +1".
            text = "${mCurrentCountry?.country_iso_code_2} +$countryPhoneCode"
        }
    }

    /**
     * The typeface is reset to the default on every switch. Moving the cursor to the end keeps it
     * after the last character once the transformation changes.
     */
    private fun changePasswordVisible() {
        refreshPwdEyeView()
        etPasswd?.typeface = Typeface.DEFAULT
        etPasswd?.transformationMethod = if (passwordVisible) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        etPasswd?.setSelection(etPasswd?.text?.length ?: 0)
    }

    private fun refreshPwdEyeView() {
        passwd_show_hide_icon?.apply {
            if (passwordVisible) {
                setIcon(R.string.icon_password_visible)
            } else {
                setIcon(R.string.icon_password_invisible)
            }
        }
    }

    open fun validateEmailOnFocusLost() {
        checkInputEmailOrPhone()
    }

    /**
     * Shows the tip in red and resets accountExist, so any failed account check also marks the
     * account as not existing.
     */
    private fun showErrorTip(tip: String?) {
        accountExist = false
        tvEmailTip?.text = tip
        tvEmailTip?.setTextColor(Color.parseColor("#FF430F"))
        LogUtils.d("  showErrorTip   =   $tip")
        tvEmailTip?.visibility = View.VISIBLE
    }

    fun showButtonProgress() {
        btnAction?.showProgress()
    }

    fun hideButtonProgress() {
        btnAction?.hindProgress()
    }

    /**
     * Checks run in this order: empty text, then numeric-looking text, which must pass isPhone,
     * then the email format. Each failure shows its own tip before returning false.
     */
    open fun checkInputEmailOrPhone(): Boolean {
        val emailText = etEmail?.text?.toString() ?: ""
        val isEmailEmpty = TextUtils.isEmpty(emailText)
        if (isEmailEmpty) {
            showErrorTip(context?.getString(R.string.account_empit_tips))
            return false
        }
        //是否手机号
        val isPhoneOK = isShowPhoneCode(emailText)
        if (isPhoneOK) {
            if (!isPhone(emailText)) {
                showErrorTip(context?.getString(R.string.please_enter_valid_phone_number))
                gaTrack("invalid_phonenumber", "输入手机号码不符合规则")
                return false
            }
        } else {
            val isMail = AppUtil.checkEmail(emailText)
            if (!isMail) {
                showErrorTip(context?.getString(R.string.email_error_tips))
                gaTrack("invalid_email_address", "输入邮箱地址不符合规则")
                return false
            }
        }
        return true
    }

    /**
     * An error tip already visible blocks submission until the account text is edited. Then the
     * account is checked again, and an empty password gets its own red tip.
     */
    fun checkInput(): Boolean {
        if (tvEmailTip?.visibility == View.VISIBLE) {
            return false
        }
        if (!this.checkInputEmailOrPhone()) return false
        val password = etPasswd?.text?.toString() ?: ""

        val isEmptyPassword = TextUtils.isEmpty(password)
        if (isEmptyPassword) {
            tvPasswordTip?.text =
                context?.getString(R.string.please_enter_your_password)
            tvPasswordTip?.setIconColor(Color.parseColor("#FF430F"))
            tvPasswordTip?.visibility = View.VISIBLE
            return false
        }
        return true
    }

    /**
     * Dashes are removed first. The country code length plus the digit count must fall in 7..15:
     * code "86" (2) plus "138-1234-5678" (11 digits) gives 13, which passes. toLong then rejects
     * any non-numeric characters.
     */
    fun isPhone(phone: String): Boolean {
        try {
            val replace = phone.replace("-", "")
            val phoneCount = countryPhoneCode.length + replace.length
            if (phoneCount in 7..15) {
                replace.toLong()
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 是否显示手机号码
     */
    fun isShowPhoneCode(text: String): Boolean {
        // Only whether the text parses decides this. An empty string, letters, or more digits than
        // a Long holds all make toLong throw, so the result is false.
        try {
            val replace = text.replace("-", "")
            replace.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Re-reads the saved country and rebuilds the phone code and label only when the country_id
     * differs, so repeated calls with the same country do nothing.
     */
    fun refreshCountry() {
        val country = AppConfigUtil.getInstance().countryMap[FileUtil.loadString("pref_country")]

        if (country?.country_id != mCurrentCountry?.country_id) {
            mCurrentCountry = country
            initPhoneCode()
        }
    }

    /**
     * Returns without change if the fragment has no view yet. An empty or missing slogan hides the
     * coupon row.
     */
    fun setCouponText() {
        val couponText = FileUtil.loadString("LITB.APP.APP_LOGINnew_user_slogon")
        val couponView = view?.findViewById<View>(com.ador.android.R.id.llCoupon) ?: return

        if (couponText.isNullOrEmpty()) {
            couponView.visibility = View.GONE
            return
        } else {
            couponView.visibility = View.VISIBLE
            this.tvCoupon?.text = couponText
        }
    }

    fun showInviteCouponText() {
        view?.apply {
            findViewById<LinearLayout>(R.id.llCouponInvite)?.visibility = View.VISIBLE
        }
    }

    /**
     * Scrolls root up by however far the anchor's bottom edge falls below the visible window
     * frame. With no anchor view, the location stays 0 and the height 0, so the offset is not
     * positive and the scroll resets.
     */
    fun controlKeyboardLayout(isShowKeyboard: Boolean, root: View?) {
        LogUtils.d("controlKeyboardLayout  scrollTo   $isShowKeyboard")
        if (isShowKeyboard && root != null) {
            val visibleFrame = Rect()
            root.getWindowVisibleDisplayFrame(visibleFrame)

            //获取View在窗口中的位置
            val location = IntArray(2)
            //输入框
            keyboardAnchorView?.getLocationInWindow(location)
            // This is the anchor's bottom edge in window coordinates. Any part of it below the
            // visible frame is scrolled up. For example, a bottom of 1500 against a frame bottom
            // of 1200 scrolls by 300.
            val systemAlphaEditetEndY = location[1] + (keyboardAnchorView?.height ?: 0)
            val controlKeyboardLayoutY = systemAlphaEditetEndY - visibleFrame.bottom

            // If the anchor is fully visible, or keyboard hiding is reported, the scroll resets to 0
            // so no earlier offset is left over.
            if (controlKeyboardLayoutY > 0) {
                root.scrollTo(0, controlKeyboardLayoutY)
                LogUtils.d("addLayoutListener scrollTo $controlKeyboardLayoutY ")
            } else {
                root.scrollTo(0, 0)
                LogUtils.d("addLayoutListener scrollTo 0 $controlKeyboardLayoutY")
            }
        } else {
            root?.scrollTo(0, 0)
        }
    }
}
