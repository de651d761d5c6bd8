/*
 * Runs a sign-up screen where the user enters a phone number or email and a password. Clicking the
 * button validates the input and builds a RegisterReq. A phone number opens OTP verification,
 * while an email first fetches a registration token and then submits the registration, passing the
 * session to the hosting LogInActivity. A password watcher recolours a tip using the same rule
 * applied on submit, and leaving the account field asks the server whether the account exists,
 * showing a tip that leads to login. Each user action is sent as an analytics event.
 */
package com.zalleren.android.business.login

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.hideSoftInput
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.entity.login.RegisterResp
import com.zalleren.android.extensions.getSpannableString
import com.zalleren.android.network.user.CheckEmailRequest
import com.zalleren.android.network.user.CheckPhoneRequest
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.user.RegisterRequest
import com.zalleren.android.request.user.RegisterTokenRequest
import com.zalleren.android.ui.view.EmailAutoCompleteTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ToastUtil
import java.util.regex.Pattern

class RegisterFragment : BaseLogInRegisterFragment() {

    /**
     * Lazy, so resources are only read on first use from changeTip, when the fragment is attached.
     */
    private val passwordTip: String by lazy {
        resources.getString(R.string.password_tips)
    }
    private val passwordTipIconSize: Int by lazy {
        AppUtil.DensityUtil.dip2px(activity, 13f)
    }
    /**
     * Stays null until initPassword runs from initView; userRegister then treats a missing field
     * as an empty password.
     */
    var editTextPassword: EditText? = null

    /**
     * 点击注册
     */
    private fun userRegister() {
        val phoneOrEmail = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).text.toString()
        val password: String =
                editTextPassword?.text?.toString() ?: ""
        // Both checks must pass; checkInput is inherited. The request is filled inside apply, so
        // each branch sets only its own contact field and hands the same object on.
        if (checkInput() && matcherPassword(password)) {
            val req = RegisterReq().apply {
                loginParams = params
                this.password = password
                country = mCurrentCountry
                // Falls back to country id "233" when no country has been chosen.
                countryId = mCurrentCountry?.country_id ?: "233"
                if (isPhone(phoneOrEmail)) {
                    gaTrack("click_Create_Account_phone", "输入手机号码和密码后点击CreateAccount")
                    mobilephone = phoneOrEmail
                    // this@RegisterFragment picks the fragment's countryPhoneCode rather than the
                    // request's property of the same name; a code of 44 becomes "+44".
                    countryPhoneCode = "+${this@RegisterFragment.countryPhoneCode}"
                    // Phone sign-up makes no server call here; the whole request goes to
                    // OTPActivity.
                    phoneRegister(this)
                } else {
                    gaTrack("click_Create_Account_email", "输入邮箱地址和密码后点击CreateAccount")
                    email = phoneOrEmail
                    emailRegister(this)
                }
            }
        }
        // Runs independently of the submit branch, so a non-empty invalid password is tracked even
        // when checkInput also failed. An empty password is never tracked.
        if (!TextUtils.isEmpty(password) && !matcherPassword(password)) {
            gaTrack("invalid_password", "输入密码不符合规则")
        }
    }

    /**
     * Used at init and whenever the password field becomes empty, so the tip is hidden and its
     * colour reset.
     */
    private fun changeEmptyTip() {
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).visibility = View.GONE
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).setTextColor(Color.parseColor("#ffd1d1d1"))
    }

    /**
     * A passing password gets the success icon at passwordTipIconSize, a failing one the error
     * icon at default size. The colour chosen by the branch is applied after the tip is made
     * visible.
     */
    private fun changeTip(matcherPassword: Boolean) {
        val color = if (matcherPassword) {
            requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).addLeftIcon(R.string.icon_success,
                    ' ' + passwordTip, passwordTipIconSize)
            Color.parseColor("#33C766")
        } else {
            requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).addLeftIcon(R.string.icon_error, ' ' + passwordTip)
            Color.parseColor("#E33124")
        }
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).visibility = View.VISIBLE
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).setTextColor(color)
    }

    /**
     * The server is only asked about accounts that pass the inherited format check.
     */
    override fun validateEmailOnFocusLost() {
        if (checkInputEmailOrPhone()) {
            checkRegister()
        }
    }

    private fun checkRegister() {
        // The safe-call chain yields an empty string if the field or text is missing, and that
        // case is skipped below.
        val phoneOrEmail = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail)?.text?.toString() ?: ""
        LogUtils.d("checkRegister")
        if (phoneOrEmail.isNotEmpty()) {
            if (isPhone(phoneOrEmail)) {
                checkPhoneIsExist(phoneOrEmail)
            } else {
                checkEmailIsExist(phoneOrEmail)
            }
        }
    }

    private fun checkEmailIsExist(email: String) {
        CheckEmailRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // Only a positive existence answer reacts; a negative answer leaves the tip as it
                // is, and no onFailure is overridden here.
                if (result != null && result is CheckEmailRequest.CheckEmailResponse &&
                        result.isExist) {
                    userNameisExist()
                }
            }

        }).get(email)
    }

    private fun checkPhoneIsExist(phone: String) {
        // Char plus String prepends '+': code 44 and phone 7700 give "+447700".
        val number = '+' + countryPhoneCode + phone
        CheckPhoneRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result != null && result is CheckPhoneRequest.CheckPhoneResponse &&
                        result.is_exist) {
                    userNameisExist()
                }
            }

        }).get(number)
    }

    private fun phoneRegister(req: RegisterReq) {
        gaTrack("verify_signup_mobile_number", "进入手机号码验证页面")
        OTPActivity.openActivity(activity, req)
    }

    private fun emailRegister(req: RegisterReq) {
        // The progress shown here is cleared by hideButtonProgress on register success or inside
        // registerFailure.
        requireView().findViewById<LoadingButton>(R.id.btnAction)?.showProgress()
        RegisterTokenRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result != null) {
                    // The token obtained in this step is carried on req into doRegister, which
                    // sends it with the registration.
                    req.registerToken = result as String?
                    doRegister(req)
                } else {
                    // A null token counts as failure with an empty message.
                    registerFailure("")
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                if (result != null) {
                    registerFailure(result as String)
                } else {
                    registerFailure()
                }
            }
        }).get()
    }

    private fun doRegister(req: RegisterReq) {
        RegisterRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result != null) {
                    // Progress is hidden for any non-null result, but only a RegisterResp
                    // continues to registerSuccess.
                    hideButtonProgress()
                    if (result is RegisterResp) {
                        registerSuccess(result.sessionkey, result.coupon_status.toString())
                    }
                } else {
                    registerFailure()
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                if (result != null) {
                    registerFailure(result as String)
                } else {
                    registerFailure()
                }
            }
        }).get(req.email, req.password, req.registerToken,
                mCurrentCountry?.country_id)
    }

    /**
     * Hides the progress and shows the fixed tried_too_many_times toast for every failure.
     */
    fun registerFailure(msg: String) {
        hideButtonProgress()
        ToastUtil.showMessage(activity, R.string.tried_too_many_times)
    }

    /**
     * Unlike the message overload, this variant also records the email-failure analytics event.
     */
    fun registerFailure() {
        registerFailure(resources.getString(R.string.tried_too_many_times))
        gaTrack("Create_account_email_faild", "邮箱账号注册失败")
    }

    /**
     * The profile load only happens when hosted by LogInActivity; otherwise just the success event
     * is sent.
     */
    fun registerSuccess(session: String, coupon_status: String) {
        if (activity is LogInActivity) {
            (activity as LogInActivity).loadUserProfileData(session, true, coupon_status)
        }
        gaTrack("Create_account_email_success", "邮箱账号注册成功")
    }

    override fun initView(view: View) {
        // Base views are set up first so the lookups below find them.
        super.initView(view)
        view?.apply {
            findViewById<View>(com.ador.android.R.id.tvForgotPassword).visibility = View.GONE
            changeEmptyTip()
            requireView().findViewById<LoadingButton>(R.id.btnAction).setText(
                getString(R.string.Create_My_Account))
            requireView().findViewById<LoadingButton>(R.id.btnAction).setOnClickListener {
                userRegister()
                val activity = activity
                if (activity != null) {
                    // The keyboard is hidden after userRegister has started, whichever branch it
                    // took.
                    hideSoftInput(activity, requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail))
                }
            }
            initPassword(this)
            initUserName()
        }
    }

    /**
     * 初始化密码
     */
    private fun initPassword(view: View) {
        editTextPassword = view.findViewById(com.ador.android.R.id.etPasswd)
        // Restricts typed characters to ASCII letters and digits, matching the character class of
        // matcherPassword, while the input type keeps the text masked.
        editTextPassword?.keyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        editTextPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    if (this.isEmpty()) {
                        changeEmptyTip()
                    } else {
                        // The tip is re-evaluated on every edit, so it always reflects the current
                        // text.
                        changeTip(matcherPassword(toString()))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Requires 7 to 15 letters or digits that are not all digits and not all letters: "abc1234"
     * passes, "1234567" and "abcdefg" fail on the lookaheads, and "ab12" fails on length. The
     * pattern is compiled on each call.
     */
    fun matcherPassword(password: String): Boolean {
        val compile =
                Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{7,15}\$")
        return compile.matcher(password)
                .find()
    }

    /**
     * 用户名是否已经存在
     */
    private fun userNameisExist() {
        val activity = activity
        // Guards against an existence response arriving after the activity started finishing.
        if (activity != null && !activity.isFinishing) {
            requireView().findViewById<TextView>(R.id.tvEmailTip).visibility = View.VISIBLE
            setAccountExistsTip()
        }
    }

    /**
     * Any edit hides the account-exists tip so a stale warning does not stay; let then makes the
     * tip clickable, passing the typed name to the login fragment.
     */
    private fun initUserName() = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail)?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            requireView().findViewById<TextView>(R.id.tvEmailTip).visibility = View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
        .let {
            requireView().findViewById<TextView>(R.id.tvEmailTip)?.setOnClickListener {
                val userName =
                        requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).text.toString()
                if (activity != null && activity is LogInActivity) {
                    (activity as LogInActivity).toLoginFragment(userName)
                }
            }
        }

    /**
     * Overrides the base tracker so every event from this fragment carries the same screen name
     * and the SignUp category.
     */
    override fun gaTrack(action: String, label: String) {
        GAEvent().apply {
            this.screenName = "注册页面"
            this.eventCategory = "SignUp"
            this.eventAction = action
            this.eventLabel = label
            Track.getSingleton().GAEventTrack(this)
        }
    }

    /**
     * 账号已存在
     */
    private fun setAccountExistsTip() {
        val content = resources.getString(R.string.account_already_exist_tips)
        // The inherited getSpannableString extension applies the two colours to the message.
        requireView().findViewById<TextView>(R.id.tvEmailTip).text = content.getSpannableString(
                Color.parseColor("#ffe33124"), Color.parseColor("#0074C4"))
    }
}
