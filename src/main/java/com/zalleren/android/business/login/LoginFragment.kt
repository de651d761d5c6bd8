/*
 * Drives the sign-in screen. initView fills the email field from the saved "pref_email" value and
 * wires the sign-in button, the forgot-password link and a watcher that hides the error tip on any
 * edit. doLogin builds a LoginReq from the fields and sends it through LoginPresenter. On success
 * the session is passed to LogInActivity; on failure an error tip is shown. When the
 * forgot-password screen returns the expected code, a success tip is shown.
 */
package com.zalleren.android.business.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.view.EmailAutoCompleteTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.FileUtil

class LoginFragment : BaseLogInRegisterFragment() {
    private val loginPresenter by lazy {
        LoginPresenter()
    }

    /**
     * The safe cast makes this do nothing if the view is not an AutoCompleteTextView. requireView
     * throws if the fragment's view has not been created.
     */
    fun setLoginEmail(email: String?) {
        (requireView().findViewById(R.id.etEmail) as? AutoCompleteTextView)?.setText(email)
    }

    private fun doLogin() {
        // When checkInput fails, no request is sent and no progress is shown.
        if (checkInput()) {
            requireView().findViewById<LoadingButton>(R.id.btnAction)?.showProgress()
            val etEmail = requireView().findViewById(R.id.etEmail) as EmailAutoCompleteTextView
            val usernameInput = etEmail.text.toString()
            val req = LoginReq()
            if (isPhone(usernameInput)) {
                // The phone is built as "+", the country phone code, then the input: code 44 and
                // input 7700123 give "+447700123".
                req.mobilephone = StringBuilder().append('+').append(countryPhoneCode).append(usernameInput).toString()
            } else {
                req.email = usernameInput
            }
            // Falls back to "1" when no country is selected. It is sent for email logins too.
            val countryId = mCurrentCountry?.country_id ?: "1"
            req.phone_country = countryId
            val password = requireView().findViewById(R.id.etPasswd) as EditText
            req.password = password.text.toString()
            // On success the progress is hidden, and the session goes to loadUserProfileData only
            // when the host is a LogInActivity.
            loginPresenter.login(
                req,
                { session -> //登录成功
                    hideButtonProgress()
                    LogUtils.d("session received")
                    LogUtils.d(" loginPresenter.login 登录成功")
                    if (activity is LogInActivity) {
                        (activity as LogInActivity).loadUserProfileData(session, "")
                    }
                }
            ) { s: String ->
                hideButtonProgress()
                LogUtils.d("登录失败 isDetached:" + isDetached + "  isRemoving:" + isRemoving)
                // Stops after hiding the progress if the fragment is leaving, so no views of a
                // departing fragment are touched.
                if (isRemoving || isDetached) {
                    return@login
                }
                requireView().findViewById<LitbIconView>(R.id.tvPasswordTip)?.visibility = View.VISIBLE
                // A message containing "please try again later" shows the too-many-tries text; an
                // empty or other message shows the generic login error.
                if (!TextUtils.isEmpty(s) && s.contains("please try again later")) {
                    requireView().findViewById<LitbIconView>(R.id.tvPasswordTip)?.setText(R.string.tried_too_many_times)
                } else {
                    requireView().findViewById<LitbIconView>(R.id.tvPasswordTip)?.setText(R.string.login_error_tips)
                }
            }
        }
    }

    private fun showChangePassWordSuccessTips() {
        LogUtils.d("showChangePassWordSuccessTips")
        requireView().findViewById<LitbIconView>(R.id.tvChangePasswordTip1).visibility = View.VISIBLE
        requireView().findViewById<LitbIconView>(R.id.tvChangePasswordTip1)
            .addLeftIcon(R.string.icon_success, resources.getString(R.string.a_new_password_has_been_set_successfully))
    }

    /**
     * Every event from this screen carries the same screen name and the "SignIn" category; only
     * the action and label vary.
     */
    override fun gaTrack(action: String, label: String) {
        val ge = GAEvent()
        ge.screenName = "登录页面"
        ge.eventCategory = "SignIn"
        ge.eventAction = action
        ge.eventLabel = label
        Track.getSingleton().GAEventTrack(ge)
    }

    override fun initView(view: View) {
        super.initView(view)
        val lastEmail = FileUtil.loadString("pref_email")
        val etEmail = view?.findViewById<EditText>(R.id.etEmail)
        if (etEmail != null) {
            etEmail.setText(lastEmail)
        }
        // The keyboard is hidden after doLogin has read the fields, using the email field as its
        // anchor.
        requireView().findViewById<LoadingButton>(R.id.btnAction).setOnClickListener {
            doLogin()
            activity?.let {activity->
                hideSoftInput(activity, this.requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail))
            }
        }
        val string = getString(R.string.SignIn)
        requireView().findViewById<LoadingButton>(R.id.btnAction).setText(string)
        // The coupon row is hidden on this screen.
        requireView().findViewById<LinearLayout>(R.id.llCoupon).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            gaTrack("click_ForgetPassword", "点击忘记密码")
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            val languageCode = FileUtil.loadString("pref_language")
            val mIntyerface = MatchInterfaceFactory.getMatchInterface()
            // The URL joins the host, the saved language code and "/forgot".
            intent.putExtra("url", "${mIntyerface.getJupiterHost()}/$languageCode/forgot")
            // Started for a result so that onActivityResult can show the password-changed tip.
            startActivityForResult(intent, LogInActivity.FORGOTPASSWORDACTIVITY_CODE)
            activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
        requireView().findViewById<LitbIconView>(R.id.tvPasswordTip)?.setTextColor(Color.parseColor("#E33124"))
        // One watcher is shared by both fields, so editing either one hides the error tip.
        val tw = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<LitbIconView>(R.id.tvPasswordTip)?.setVisibility(View.GONE)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        requireView().findViewById<EditText>(R.id.etPasswd).addTextChangedListener(tw)
        requireView().findViewById<EmailAutoCompleteTextView>(R.id.etEmail).addTextChangedListener(tw)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must equal FORGOTPASSWORDACTIVITY_CODE; any
        // other result is ignored.
        if (requestCode == LogInActivity.FORGOTPASSWORDACTIVITY_CODE && resultCode == LogInActivity.FORGOTPASSWORDACTIVITY_CODE) {
            showChangePassWordSuccessTips()
        }
    }

}
