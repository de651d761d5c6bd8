/*
 * Drives the sign-up screen of the login flow by validating account and password input and sending
 * either a phone or an email registration. Tapping the action button calls userRegister, which
 * builds a RegisterReq from valid input. A phone number goes to the OTP screen; an email first
 * fetches a register token and then submits the registration. While the user types, a colored tip
 * reports whether the password meets the rule. Account validation asks the server whether the
 * email or phone already exists, and the tip it shows opens the login screen. Outcomes go to
 * LogInActivity or a toast, and each step is tracked as an analytics event.
 */
package com.zalleren.android.business.login.featureA

import android.graphics.Color
import android.text.Editable
import android.text.InputType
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
import com.zalleren.android.business.login.OTPActivity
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
     * Assigned in initPassword, so it stays null until initViews has run; the code reads it with
     * safe calls.
     */
    private var editTextPassword: EditText? = null

    /**
     * Lazy, so the resource is read on first use while the fragment is attached, not at
     * construction.
     */
    private val passwordTip: String by lazy { resources.getString(R.string.password_tips) }
    /**
     * 13 dp converted to pixels for the current display; only the success icon in changeTip passes
     * this size.
     */
    private val passwordTipIconSize: Int by lazy {
        AppUtil.DensityUtil.dip2px(
            activity,
            13f
        )
    }

    /**
     * Does nothing when the fragment has no view yet. Otherwise it reuses the shared login layout,
     * hides the forgot-password link and starts with the password tip hidden.
     */
    override fun initViews() {

        val view: View? = getView()
        if (view != null) {
            val tvTitle = view.findViewById<TextView>(com.ador.android.R.id.tvTitle)
            tvTitle.text = getString(R.string.register)
            val tvForgotPassword = view.findViewById<View>(com.ador.android.R.id.tvForgotPassword)
            tvForgotPassword.visibility = View.GONE
            changeEmptyTip()
            requireView().findViewById<LoadingButton>(R.id.btnAction).setText(getString(R.string.Create_My_Account))
            requireView().findViewById<LoadingButton>(R.id.btnAction).setOnClickListener(
                object : View.OnClickListener {
                    // Registration runs first, then the keyboard is hidden from the email field;
                    // the keyboard step is skipped when no activity is attached.
                    override fun onClick(v: View?) {
                        userRegister()
                        val context = activity
                        if (context != null) {
                            hideSoftInput(
                                context,
                                requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail)
                            )
                        }
                    }

                }
            )
            initPassword(view)
            initUserName()
        }
    }


    private fun initPassword(view: View) {
        editTextPassword = view.findViewById(com.ador.android.R.id.etPasswd)

        // Only ASCII letters and digits can be typed, so matcherPassword only has to judge length
        // and the letter/digit mix. The input type keeps the password variation, so the text stays
        // masked.
        val myKeyListener = object : NumberKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            override fun getAcceptedChars(): CharArray {
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
            }
        }
        editTextPassword?.keyListener = myKeyListener

        editTextPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.toString()?.let {
                    // An empty field hides the tip. Otherwise the tip turns green or red:
                    // "abc1234" gives green, "abcdefgh" gives red.
                    if (it.isEmpty()) changeEmptyTip() else {
                        changeTip(matcherPassword(it))
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}


        })
    }

    /**
     * Resets the tip to hidden and grey, as it is before anything is typed.
     */
    private fun changeEmptyTip() {
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).visibility = View.GONE
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).setTextColor(Color.parseColor("#ffd1d1d1"))
    }

    /**
     * Green with a success icon when true, red with an error icon when false. Only the success
     * call passes an explicit icon size.
     */
    private fun changeTip(isTrue: Boolean) {
        val color: Int
        if (isTrue) {
            color = Color.parseColor("#33C766")
            requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).addLeftIcon(
                R.string.icon_success,
                (' ' + passwordTip),
                passwordTipIconSize
            )
        } else {
            color = Color.parseColor("#E33124")
            requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).addLeftIcon(
                R.string.icon_error,
                (' ' + passwordTip)
            )
        }
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).visibility = View.VISIBLE
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip).setTextColor(color)
    }

    /**
     * Any edit to the account field hides the account-exists tip. The chained block then makes
     * that tip open the login fragment with the typed account. The return value of
     * addTextChangedListener is not used.
     */
    private fun initUserName() = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail)?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            requireView().findViewById<TextView>(R.id.tvEmailTip).visibility = View.GONE
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    }).let {
        requireView().findViewById<TextView>(R.id.tvEmailTip)?.setOnClickListener {
            val email = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).text.toString()
            (activity as? LogInActivity)?.toLoginFragment(email)
        }
    }

    /**
     * The request is built only when checkInput and the password rule both pass; isPhone then
     * picks the phone or email path. The invalid-password event is checked separately. For
     * example, "abc" sends invalid_password and nothing else, while an empty password sends no
     * event.
     */
    private fun userRegister() {
        val email = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).text.toString()
        val password = editTextPassword?.text?.toString().orEmpty()

        if (checkInput() && matcherPassword(password)) {
            val req = RegisterReq()
            req.loginParams = params
            req.password = password
            req.country = mCurrentCountry
            // Falls back to the fixed id when no country has been chosen.
            req.countryId = mCurrentCountry?.country_id ?: "233"
            if (isPhone(email)) {
                gaTrack("click_Create_Account_phone", "输入手机号码和密码后点击CreateAccount")
                req.mobilephone = email
                // The country code gets a leading "+", so a code of "1" becomes "+1".
                req.countryPhoneCode = "+$countryPhoneCode"
                phoneRegister(req)
            } else {
                gaTrack("click_Create_Account_email", "输入邮箱地址和密码后点击CreateAccount")
                req.email = email
                emailRegister(req)
            }
        }
        if (password.isNotEmpty() && !matcherPassword(password)) {
            gaTrack("invalid_password", "输入密码不符合规则")
        }
    }

    private fun phoneRegister(req: RegisterReq) {
        gaTrack("verify_signup_mobile_number", "进入手机号码验证页面")
        // The phone path makes no server call here; the prepared request is handed to OTPActivity,
        // which continues the sign-up.
        OTPActivity.openActivity(activity, req)
    }

    /**
     * Shows button progress until doRegister or a failure path hides it. The result and error are
     * cast to String, so any other type throws.
     */
    private fun emailRegister(req: RegisterReq) {
        requireView().findViewById<LoadingButton>(R.id.btnAction)?.showProgress()
        RegisterTokenRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                if (result != null) {
                    req.registerToken = result as String
                    doRegister(req)
                } else {
                    // A null token uses the one-argument failure overload, which sends no failure
                    // analytics event.
                    registerFailure("")
                }
            }

            override fun onFailure(type: RequestType?, errObj: Any?) {
                if (errObj != null) {
                    registerFailure(errObj as String)
                } else {
                    registerFailure()
                }
            }
        }).get()
    }

    /**
     * Skips the check on empty input and sends the value to the phone or email existence check
     * according to isPhone.
     */
    private fun checkRegister() {
        val email = requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail)?.text?.toString().orEmpty()
        LogUtils.d("checkRegister")
        if (email.isNotEmpty()) {
            if (isPhone(email)) {
                checkPhoneIsExist(email)
            } else {
                checkEmailIsExist(email)
            }
        }
    }

    private fun checkEmailIsExist(email: String) {
        val listener = object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                // Only a CheckEmailResponse with isExist set has an effect; every other reply
                // leaves the tip as it is.
                if (result is CheckEmailRequest.CheckEmailResponse && result.isExist) {
                    userNameisExist()
                }
            }
        }
        CheckEmailRequest(listener).get(email)
    }

    private fun checkPhoneIsExist(phone: String) {
        val listener = object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                if (result is CheckPhoneRequest.CheckPhoneResponse && result.is_exist) {
                    userNameisExist()
                }
            }
        }
        // The number sent is "+", then the country code, then the typed digits.
        CheckPhoneRequest(listener).get("+" + countryPhoneCode + phone)
    }

    private fun userNameisExist() {
        // The reply can arrive after the user has left the screen, so the tip is updated only
        // while the activity is still running.
        if (activity != null && !activity!!.isFinishing) {
            requireView().findViewById<TextView>(R.id.tvEmailTip).visibility = View.VISIBLE
            setAccountExistsTip()
        }
    }

    private fun setAccountExistsTip() {
        // The tip text is rendered with two colors by the getSpannableString extension.
        val allText = resources.getString(R.string.account_already_exist_tips)
        requireView().findViewById<TextView>(R.id.tvEmailTip).apply {
            text = allText.getSpannableString(
                Color.parseColor("#ffe33124"),
                Color.parseColor("#0074C4")
            )
        }
    }

    /**
     * Progress is hidden on a non-null success even when the result is not a RegisterResp. In that
     * case nothing else happens, with no navigation and no toast.
     */
    private fun doRegister(req: RegisterReq) {
        RegisterRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                if (result != null) {
                    hideButtonProgress()
                    if (result is RegisterResp) {
                        registerSuccess(result.sessionkey, result.coupon_status.toString())
                    }
                } else {
                    registerFailure()
                }
            }

            override fun onFailure(type: RequestType?, errObj: Any?) {
                if (errObj != null) {
                    registerFailure(errObj as String)
                } else {
                    registerFailure()
                }
            }
        }).get(req.email, req.password, req.registerToken, mCurrentCountry?.country_id)
    }

    /**
     * Hands the session key to LogInActivity to load the profile; the success event is sent
     * whatever the host activity is.
     */
    fun registerSuccess(sessionId: String, couponStatus: String) {
        val activity = activity
        if (activity is LogInActivity) {
            activity.loadUserProfileData(sessionId, true, couponStatus)
        }
        gaTrack("Create_account_email_success", "邮箱账号注册成功")
    }

    /**
     * Hides progress and shows the fixed tried_too_many_times toast; the msg argument is not
     * shown.
     */
    fun registerFailure(msg: String) {
        hideButtonProgress()
        ToastUtil.showMessage(activity, R.string.tried_too_many_times)
    }

    /**
     * Same as the one-argument form, plus the email-failure analytics event.
     */
    fun registerFailure() {
        registerFailure(resources.getString(R.string.tried_too_many_times))
        gaTrack("Create_account_email_faild", "邮箱账号注册失败")
    }

    override fun validateAccountInput() {
        // The server-side existence check runs only after the base input check passes.
        if (checkInputEmailOrPhone()) checkRegister()
    }

    /**
     * Every event from this screen carries the same screen name and the SignUp category; only
     * action and label vary.
     */
    override fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = "注册页面"
        event.eventCategory = "SignUp"
        event.eventAction = action
        event.eventLabel = label
        Track.getSingleton().GAEventTrack(event)
    }

    // 7 to 15 letters and digits, not made of digits only or letters only
    fun matcherPassword(password: String): Boolean {
        // The first lookahead rejects digits-only input and the second rejects letters-only input;
        // the class then requires 7–15 letters or digits. Because of the anchors, find acts as a
        // full match. "abc1234" passes, "1234567" fails, and a 16-character mix fails on length.
        val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{7,15}$"
        val pattern = Pattern.compile(regex)
        val mather = pattern.matcher(password)
        return mather.find()
    }
}
