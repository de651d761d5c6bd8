/*
 * Drives the account-creation screen: it collects an email or phone number plus a password, checks
 * the password while the user types, and on submit sends phone sign-ups to OTPActivity and email
 * sign-ups through an optional reCAPTCHA token to accountPresenter.emailRegister. Views such as
 * etEmail, etPasswd, tvPasswordTip and tvEmailTip, and state such as params, mCurrentCountry,
 * countryPhoneCode and accountExist, come from BaseLogInRegisterFragment. When the email field
 * loses focus, an existence check may show tvEmailTip, and tapping that tip opens the login
 * fragment. Whether an invite code is stored decides between plain coupon text and asking the
 * server for invite tips.
 */
package com.zalleren.android.business.signin

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.hideSoftInput
import com.google.android.recaptcha.RecaptchaAction
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.application.RecaptchaHelper
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.login.BaseLogInRegisterFragment
import com.zalleren.android.business.login.OTPActivity
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.extensions.getSpannableString
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import java.util.regex.Pattern

class RegisterChildFragment : BaseLogInRegisterFragment() {

    /**
     * Created on first use and shared by the existence checks, the email registration and the
     * invite-tip lookup.
     */
    private val accountPresenter by lazy { AccountPresenter() }

    /**
     * Looked up by the same id as etPasswd in initPassword; while it is still null, userRegister
     * reads the password as "".
     */
    private var editTextPassword: EditText? = null

    private val passwordTip by lazy { resources.getString(R.string.password_tips) }

    /**
     * 13dp converted to pixels; only the success icon in changeTip is given this size.
     */
    private val passwordTipIconSize by lazy { AppUtil.DensityUtil.dip2px(activity, 13f) }

    override fun getLayoutId(): Int {
        return R.layout.item_register_layout
    }

    override fun initView(view: View) {
        // Assigned before super.initView runs, so anything read there already sees true.
        passwordVisible = true
        super.initView(view)
        val forgetView = view.findViewById<View>(R.id.tvForgotPassword)
        forgetView?.visibility = View.GONE
        changeEmptyTip()
        btnAction?.setText(getString(R.string.Create_My_Account))
        // Registration starts first, and the keyboard is hidden only after userRegister returns.
        btnAction?.setOnClickListener {
            userRegister()
            etEmail?.let { email ->
                activity?.hideSoftInput(email)
            }
        }
        initPassword(view)
        initUserName()
        // A null or empty stored invite code shows the plain coupon text; otherwise the server
        // decides in initInviteTips.
        if (TextUtils.isEmpty(FileUtil.loadString("INVITE_CODE"))) {
            setCouponText()
        } else {
            initInviteTips()
        }
    }

    override fun findViews(view: View) {
        super.findViews(view)
        val mInstallClear = view.findViewById<View>(R.id.iv_clear)
        mInstallClear?.setOnClickListener {
            etEmail?.text?.clear()
        }
        // The clear button is shown only while the email has text, and typed text is bold while an
        // empty field uses the default typeface.
        etEmail?.doAfterTextChanged {
            if (mInstallClear != null) {
                mInstallClear.visibility = if (it == null || it.isEmpty()) {
                    etEmail?.typeface = Typeface.DEFAULT
                    View.GONE
                } else {
                    etEmail?.typeface = Typeface.DEFAULT_BOLD
                    View.VISIBLE
                }
            }
        }
        // Only switches the typeface; the password tip is driven by the separate watcher added in
        // initPassword.
        etPasswd?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                etPasswd?.typeface = if (s == null || s.isEmpty()) {
                    Typeface.DEFAULT
                } else {
                    Typeface.DEFAULT_BOLD
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun initPassword(view: View) {
        editTextPassword = view.findViewById(R.id.etPasswd)
        // Only letters and digits may be typed into the password field
        val myKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                val a =
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
                return a
            }

            override fun getInputType(): Int {
                // 0x00000080 equals InputType.TYPE_TEXT_VARIATION_PASSWORD, with no input class
                // bits set alongside it.
                return 0x00000080
            }

        }
        editTextPassword?.keyListener = myKeyListener

        editTextPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                val password = s.toString()
                // An empty field hides the tip; otherwise it turns green or red per
                // matcherPassword, e.g. "abc1234" turns green and "abcdefg" turns red.
                if (password.isEmpty()) {
                    changeEmptyTip()
                } else {
                    val matcher = matcherPassword(password)
                    changeTip(matcher)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun initUserName() = run {
        etEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the account-exists tip, but accountExist keeps its value.
                tvEmailTip?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


        tvEmailTip?.setOnClickListener {
            val email = etEmail?.text?.toString()
            // Acts only when the field has text and setAccountExistsTip has flagged the account,
            // passing the typed email to SignInActivity's login fragment.
            if (!email.isNullOrEmpty() && accountExist) {
                val activity = activity
                if (activity != null && activity is SignInActivity) {
                    activity.toLoginFragment(email)
                }
            }
        }
    }


    private fun userRegister() {
        val userName = if (etEmail?.text != null) etEmail?.text.toString() else ""
        val password = if (editTextPassword?.text != null) editTextPassword?.text.toString() else ""
        // Both the base checkInput and the password rule must pass; otherwise no request is built.
        if (checkInput() && matcherPassword(password)) {
            val request = RegisterReq()
            request.loginParams = params
            request.password = password
            request.country = mCurrentCountry
            // Falls back to "233" when there is no current country or its country_id is null.
            request.countryId = mCurrentCountry?.country_id ?: "233"
            if (isPhone(userName)) {
                gaTrack(
                    "click_Create_Account_phone",
                    "输入手机号码和密码后点击CreateAccount"
                )
                request.mobilephone = userName
                // The dialing code gets a plus sign, e.g. countryPhoneCode 44 becomes "+44"; the
                // number itself is sent as typed.
                request.countryPhoneCode = "+$countryPhoneCode"
                phoneRegister(request)
            } else {
                gaTrack(
                    "click_Create_Account_email",
                    "输入邮箱地址和密码后点击CreateAccount"
                )
                request.email = userName
                emailRegister(request)
            }
        }

        // The invalid-password event fires only for a non-empty password that breaks the rule,
        // while the report event below is sent on every click.
        if (!TextUtils.isEmpty(password) && !matcherPassword(password)) {
            gaTrack("invalid_password", "输入密码不符合规则")
        }
        val entity = ReportUtils.createPopupLogin("create", "1")
        ReportUtils.sendReportEvent(entity, ECtrLogAction.CLICK)

    }


    private fun changeEmptyTip() {
        tvPasswordTip?.visibility = View.GONE
        // Resets the colour too, so the next tip starts grey until changeTip recolours it.
        tvPasswordTip?.setTextColor(Color.parseColor("#ffd1d1d1"))
    }

    private fun changeTip(matcherPassword: Boolean) {
        val color: Int
        if (matcherPassword) {
            // The success icon uses passwordTipIconSize; the error icon uses addLeftIcon's default
            // size, and both prefix the tip text with one space.
            tvPasswordTip?.addLeftIcon(
                R.string.icon_success,
                "${' '}${passwordTip}",
                passwordTipIconSize
            )
            color = Color.parseColor("#33C766")
        } else {
            tvPasswordTip?.addLeftIcon(R.string.icon_error, "${' '}${passwordTip}")
            color = Color.parseColor("#FF430F")
        }
        tvPasswordTip?.visibility = View.VISIBLE
        tvPasswordTip?.setTextColor(color)
    }

    private fun phoneRegister(request: RegisterReq) {
        gaTrack(
            "verify_signup_mobile_number",
            "进入手机号码验证页面"
        )
        // No server registration happens here; the filled request is handed to the OTP screen.
        OTPActivity.openActivity(activity, request)
    }

    private fun emailRegister(request: RegisterReq) {
        // The progress state is cleared only by registerFailure; registerSuccess does not hide it.
        showButtonProgress()
        context?.let {
            // With Google services, a reCAPTCHA token is requested: on success it is stored in
            // enterpriseCaptcha before doRegister, and on failure doRegister runs without it. If
            // tasksClient is null, the elvis branch initialises reCAPTCHA and retries in its
            // callback, still falling back to a token-free doRegister.
            if (AppUtil.googleServiceAvailable(it)) {
                RecaptchaHelper.tasksClient
                    ?.executeTask(RecaptchaAction.SIGNUP)
                    ?.addOnSuccessListener { token ->
                        request.enterpriseCaptcha = token
                        doRegister(request)
                    }
                    ?.addOnFailureListener {
                        doRegister(request)
                    }
                    ?: RecaptchaHelper.initRecaptcha {
                        RecaptchaHelper.tasksClient
                            ?.executeTask(RecaptchaAction.SIGNUP)
                            ?.addOnSuccessListener { token ->
                                request.enterpriseCaptcha = token
                                doRegister(request)
                            }
                            ?.addOnFailureListener {
                                doRegister(request)
                            }
                            ?: doRegister(request)
                    }
            } else {
                doRegister(request)
            }
        }
    }

    /**
     * Reports the screen once, on first visibility, falling back to "RegisterFragment" when the
     * class has no canonical name.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val screenName = screenName()
        val properties = trackProperties()
        val track =
            TrackerEvent(RegisterChildFragment::class.java.canonicalName ?: "RegisterFragment", screenName)
        track.addProperties(properties)
        TrackerDataHelper.updateTrackEvent(track)
        trackScreenEvent(track)
    }


    private fun checkRegister() {
        val userName = if (etEmail?.text != null) etEmail?.text.toString() else ""
        LogUtils.d("checkRegister")
        // An empty field triggers no lookup; isPhone picks the phone or the email check.
        if (userName.isNotEmpty()) {
            if (isPhone(userName)) {
                checkPhoneIsExist(userName)
            } else {
                checkEmailIsExist(userName)
            }
        }

    }

    override fun validateEmailOnFocusLost() {
        // The existence check runs only when the base check of the email or phone input passes.
        if (checkInputEmailOrPhone()) {
            checkRegister()
        }
    }

    private fun checkEmailIsExist(userName: String) {
        accountPresenter.userExits(userName) { hasExist ->
            if (hasExist) {
                checkAccountExist()
            }
        }
    }

    private fun checkPhoneIsExist(userName: String) {
        // The number is checked with its dialing code, e.g. code 1 and "5551234" give "+15551234",
        // whereas emails are checked as typed.
        accountPresenter.userExits(
            phoneNumber = "+$countryPhoneCode$userName"
        ) {
            if (it) {
                checkAccountExist()
            }
        }
    }


    private fun checkAccountExist() {
        // A null activity gives null, not false, so the tip is skipped as it is for a finishing
        // activity.
        if (activity?.isFinishing == false) {
            tvEmailTip?.visibility = View.VISIBLE
            setAccountExistsTip()
        }
    }

    override fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = screenName()
        event.eventCategory = "SignIn_B"
        // Every action gets a "_B" suffix under the "SignIn_B" category, e.g. "invalid_password"
        // becomes "invalid_password_B".
        event.eventAction = "${action}_B"
        event.eventLabel = label
        Track.getSingleton().GAEventTrack(event)
    }

    private fun setAccountExistsTip() {
        val string = resources.getString(R.string.account_already_exist_tips)
        tvEmailTip?.text =
            string.getSpannableString(
                Color.parseColor("#ffe33124"),
                Color.parseColor("#2D6FFF")
            )
        // Read by the tvEmailTip click listener to allow switching to login.
        accountExist = true
    }

    fun doRegister(request: RegisterReq) {
        // On success it passes coupon_status as text, then records EMAIL as the sign-in type; on
        // failure it calls registerFailure.
        accountPresenter.emailRegister(
            request
        ,{
                registerSuccess(it.coupon_status.toString())
            LoginHelper.saveSignInType(
                SignInEnum.EMAIL
            )
        },{
            registerFailure()
        })
    }

    fun registerFailure() {
        hideButtonProgress()
        // The same message is shown whatever caused the failure.
        ToastUtil.showMessage(activity, R.string.tried_too_many_times)
        gaTrack("Create_account_email_faild", "邮箱账号注册失败")

    }

    fun registerSuccess(coupon_status: String) {
        // 注册成功
        if (activity is SignInActivity) {
            (activity as SignInActivity).loadUserProfileData(
                true,
                coupon_status,
                RequestType.TYPE_USER_REGISTER
            )
        }
        gaTrack("Create_account_email_success", "邮箱账号注册成功")

    }

    override fun screenName(): String = "account.registerpopup"

    fun matcherPassword(password: String): Boolean {
        //数字大小写字母  7到15
        val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{7,15}\$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(password)
        return matcher.find()
    }

    fun initInviteTips() {
        // If the server reports no invite tips, the stored code is cleared, so the next initView
        // goes straight to setCouponText.
        accountPresenter.showInviteCouponTips {
            if (it) {
                showInviteCouponText()
            } else {
                FileUtil.clearValue("INVITE_CODE")
                setCouponText()
            }
        }
    }

}
