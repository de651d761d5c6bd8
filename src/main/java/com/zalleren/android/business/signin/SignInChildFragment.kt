/*
 * Runs the sign-in form: it reads the email-or-phone and password fields, builds a LoginReq, and
 * sends it through AccountPresenter, first asking for a reCAPTCHA login token when Google Play
 * services are available. On success the hosting SignInActivity, if that is the activity, loads
 * the user profile, and the sign-in type is saved. On failure an inline tip shows one of two
 * messages, and any later edit in either field hides it again. The forgot-password link opens
 * ForgotPasswordActivity for a result, and the result code picks a success tip or a toast.
 */
package com.zalleren.android.business.signin

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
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
import com.zalleren.android.business.login.ForgotPasswordActivity
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil

class SignInChildFragment : BaseLogInRegisterFragment() {
    /**
     * Created lazily, so no presenter exists until the first login attempt reaches this property.
     */
    private val accountPresenter: AccountPresenter by lazy {
        AccountPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_sign_in_layout
    }

    /**
     * The captcha defaults to empty, which is what gets sent when no reCAPTCHA token could be
     * obtained.
     */
    private fun doLogin(enterpriseCaptcha: String = "") {
        if (checkInput()) {
            showButtonProgress()
            var loginStr = etEmail?.text?.toString() ?: ""
            val req = LoginReq()
            val isMobilePhone = isPhone(loginStr)
            if (isMobilePhone) {
                // Phone input gets a plus sign and the country code prepended: code "44" with
                // input "7700" becomes "+447700".
                loginStr = "+$countryPhoneCode$loginStr"
                req.mobilephone = loginStr
            } else {
                req.email = loginStr
            }
            val countryId = mCurrentCountry?.country_id
            // Falls back to "1" when no country is selected.
            req.phone_country = countryId ?: "1"
            val passwd = etPasswd?.text?.toString() ?: ""
            req.password = passwd
            req.enterpriseCaptcha = enterpriseCaptcha
            // The first lambda handles success and the second handles failure; both hide the
            // button progress first.
            accountPresenter.login(req, { resultBean ->
                hideButtonProgress()
                val act = activity
                if (act is SignInActivity) {
                    act.loadUserProfileData("", RequestType.TYPE_USER_LOGIN);
                }
                val siType = if (isMobilePhone) SignInEnum.MOBILE else SignInEnum.EMAIL
                LoginHelper.saveSignInType(siType)

            }, {
                hideButtonProgress()
                // The failure callback can arrive after the fragment is leaving, so the tip is
                // only touched while it is still attached and not being removed.
                if (!isRemoving && !isDetached) {
                    tvPasswordTip?.visibility = View.VISIBLE
                    // Any error text containing "please try again later" gets the
                    // too-many-attempts message; anything else, including an empty message, gets
                    // the generic login error.
                    if (!TextUtils.isEmpty(it) && it.contains("please try again later")) {
                        tvPasswordTip?.setText(R.string.tried_too_many_times)
                    } else {
                        tvPasswordTip?.setText(R.string.login_error_tips)
                    }
                }
            })
        }
        // This report is sent on every call, even when checkInput rejects the input and no request
        // goes out.
        ReportUtils.sendReportEvent(ReportUtils.createPopupLogin("signin", "1"), ECtrLogAction.CLICK)
    }

    override fun findViews(view: View) {
        super.findViews(view)

        val ivClear = view.findViewById<View>(R.id.iv_clear)
        ivClear?.setOnClickListener {
            etEmail?.text?.clear()
        }
        etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button shows and the email text turns bold only while the field is
            // non-empty.
            override fun afterTextChanged(s: Editable?) {
                ivClear?.run {
                    val visibility = if (s == null || s.isEmpty()) {
                        etEmail?.typeface = Typeface.DEFAULT
                        View.GONE
                    } else {
                        etEmail?.typeface = Typeface.DEFAULT_BOLD
                        View.VISIBLE
                    }
                    this.visibility = visibility
                }
            }
        })

        etPasswd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                etPasswd?.run {
                    typeface = if (s == null || s.isEmpty()) {
                        Typeface.DEFAULT
                    } else {
                        Typeface.DEFAULT_BOLD
                    }
                }
            }
        })
    }

    override fun initView(view: View) {
        // Set before super.initView runs, so any use of it there already sees true.
        passwordVisible = true
        super.initView(view)

        // Prefills the email field with the value saved under "pref_email".
        val email = FileUtil.loadString("pref_email")
        val emailInput = view.findViewById<EditText>(R.id.etEmail)
        emailInput?.setText(email)

        btnAction?.setOnClickListener {
            context?.run {
                // 登录前检查手机有没有安装Google Play服务，如果没有安装，也可以进行登录
                if (AppUtil.googleServiceAvailable(this)) {
                    // If tasksClient is null, reCAPTCHA is initialised and the task is retried. A
                    // failure, or a client still null after init, falls back to a login without a
                    // token.
                    RecaptchaHelper.tasksClient?.executeTask(RecaptchaAction.LOGIN)
                        ?.addOnSuccessListener { token -> doLogin(token) }
                        ?.addOnFailureListener { doLogin("") }
                        ?: RecaptchaHelper.initRecaptcha {
                            RecaptchaHelper.tasksClient?.executeTask(RecaptchaAction.LOGIN)
                                ?.addOnSuccessListener { token -> doLogin(token) }
                                ?.addOnFailureListener { doLogin() }
                                ?: doLogin()
                        }
                } else {
                    doLogin("")
                }
            }
            // The keyboard is hidden after the login is started, whichever branch ran.
            etEmail?.let { editText ->
                activity?.let { activity ->
                    activity.hideSoftInput(editText)
                }
            }
        }
        btnAction?.setText(getString(R.string.SignIn))
        llCoupon?.visibility = View.GONE
        tvForgotPassword?.setOnClickListener {
            gaTrack("click_ForgetPassword", "点击忘记密码")
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            val language = FileUtil.loadString("pref_language")
            val host = MatchInterfaceFactory.getMatchInterface().jupiterHost
            // For example, language "en" gives "<host>/en/forgot".
            val url = "$host/$language/forgot"
            intent.putExtra("url", url)
            intent.putExtra("web_from_key", WebFromEnum.FORGET_PASSWORD)
            // The result is handled in onActivityResult under FORGOTPW_REQ_CODE.
            startActivityForResult(intent, LoginHelper.FORGOTPW_REQ_CODE)
            ReportUtils.sendReportEvent(
                ReportUtils.createPopupLogin("forgot_password", ""),
                ECtrLogAction.CLICK
            )
        }
        tvPasswordTip?.setTextColor(Color.parseColor("#FF430F"))

        // One watcher is shared by both fields, so editing either field clears a shown login
        // error.
        val commonTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvPasswordTip?.visibility = View.GONE
            }
        }
        etPasswd?.addTextChangedListener(commonTextWatcher)
        etEmail?.addTextChangedListener(commonTextWatcher)
    }

    override fun screenName(): String = "account.loginpopup"

    /**
     * Category and action carry a "_B" marker: "click_ForgetPassword" is sent as
     * "click_ForgetPassword_B".
     */
    override fun gaTrack(action: String, label: String) {
        val gaEvent = GAEvent()
        gaEvent.screenName = screenName()
        gaEvent.eventCategory = "SignIn_B"
        gaEvent.eventAction = "${action}_B"
        gaEvent.eventLabel = label
        Track.getSingleton().GAEventTrack(gaEvent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the forgot-password request is handled. The phone result shows an inline success
        // tip, the email result shows a toast, and other codes do nothing.
        if (requestCode == LoginHelper.FORGOTPW_REQ_CODE) {
            when (resultCode) {
                LoginHelper.FORGOTPW_PHONE_CODE -> {
                    showChangePassWordSuccessTips()
                }
                LoginHelper.FORGOTPW_EMAIL_CODE -> {
                    val msg = "A new password has been sent to your email address"
                    ToastUtil.showToast(msg)
                }
                else -> {
                }
            }
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val screenName = screenName()
        val trackMaps = trackProperties()
        // Uses the canonical class name as the event name, or "LoginFragment" when that is null.
        val trackEvent =
            TrackerEvent(SignInChildFragment::class.java.canonicalName ?: "LoginFragment", screenName)
        trackEvent.addProperties(trackMaps)
        TrackerDataHelper.updateTrackEvent(trackEvent)
        trackScreenEvent(trackEvent)
    }

    /**
     * Lets the host fill the email field from outside, for example after registration or recovery.
     */
    fun setLoginEmail(email: String?) {
        etEmail?.setText(email)
    }

    /**
     * Shows the success tip with a leading success icon under the form.
     */
    private fun showChangePassWordSuccessTips() {
        LogUtils.d("showChangePassWordSuccessTips")
        tvChangePasswordTip1?.visibility = View.VISIBLE
        val successText = resources.getString(R.string.a_new_password_has_been_set_successfully)
        tvChangePasswordTip1?.addLeftIcon(R.string.icon_success, successText)
    }
}
