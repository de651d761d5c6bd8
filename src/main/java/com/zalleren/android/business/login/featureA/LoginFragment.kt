/*
 * Runs the sign-in form: it fills in the saved email, sends the email or phone number and the
 * password to LoginPresenter, and shows an error tip when login fails. initViews wires the sign-in
 * button, the forgot-password link and one text watcher that hides the tip after any edit to
 * either field. The forgot-password screen is started for a result, and onActivityResult shows a
 * success tip only for the matching request and result codes. A successful session is passed to
 * the host LogInActivity. Most view lookups use view!!, so these methods need the fragment's view
 * to exist.
 */
package com.zalleren.android.business.login.featureA

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.hideSoftInput
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.login.ForgotPasswordActivity
import com.zalleren.android.business.login.LoginPresenter
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.view.EmailAutoCompleteTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.FileUtil

class LoginFragment : BaseLogInRegisterFragment() {
    /**
     * Created on first use and then reused for every login attempt made from this fragment.
     */
    private val loginPresenter by lazy { LoginPresenter() }

    /**
     * Screen name and category are fixed, so only action and label differ between events.
     */
    override fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = "登录页面"
        event.eventCategory = "SignIn"
        event.eventAction = action
        event.eventLabel = label
        Track.getSingleton().GAEventTrack(event)
    }

    override fun initViews() {
        val email = FileUtil.loadString("pref_email")
        //设置email
        view?.findViewById<EditText>(com.ador.android.R.id.etEmail)?.setText(email)
        // The login request starts before the keyboard is hidden, and the keyboard step is skipped
        // once the fragment has no activity.
        view!!.findViewById<LoadingButton>(R.id.btnAction).setOnClickListener {
            doLogin()
            val fragmentActivity = activity
            if (fragmentActivity != null)
                hideSoftInput(fragmentActivity, view!!.findViewById<EmailAutoCompleteTextView>(R.id.etEmail))
        }
        view!!.findViewById<LoadingButton>(R.id.btnAction).setText(getString(R.string.SignIn))
        view!!.findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            gaTrack("click_ForgetPassword", "点击忘记密码")
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            val lang = FileUtil.loadString("pref_language")
            val matchInterface = MatchInterfaceFactory.getMatchInterface()
            // With language "en" the extra becomes jupiterHost + "/en/forgot".
            intent.putExtra("url", matchInterface.jupiterHost + "/" + lang + "/forgot")
            startActivityForResult(intent, LogInActivity.FORGOTPASSWORDACTIVITY_CODE)
            activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
        view!!.findViewById<LitbIconView>(R.id.tvPasswordTip).setTextColor(Color.parseColor("#E33124"))
        // The same watcher is added to both fields, so typing in either one clears a stale error
        // tip; only afterTextChanged does anything.
        val counterTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<LitbIconView>(R.id.tvPasswordTip).visibility = View.GONE
            }
        }
        view!!.findViewById<EditText>(R.id.etPasswd).addTextChangedListener(counterTextWatcher)
        view!!.findViewById<EmailAutoCompleteTextView>(R.id.etEmail).addTextChangedListener(counterTextWatcher)
    }


    /**
     * 点击登录
     */
    private fun doLogin() {
        // If checkInput fails, no progress is shown and no request is sent.
        if (checkInput()) {
            view!!.findViewById<LoadingButton?>(R.id.btnAction)?.showProgress()
            val email = view!!.findViewById<EmailAutoCompleteTextView>(R.id.etEmail).text.toString()
            val loginReq = LoginReq()
            //邮箱和手机号登录参数传入不同, 判断是否输入的邮箱或者手机号
            if (isPhone(email)) {
                // With countryPhoneCode "1" and input "5551234", mobilephone becomes "+15551234".
                loginReq.mobilephone = "+" + countryPhoneCode + email
            } else {
                loginReq.email = email
            }
            // Falls back to "1" when no country is selected or it has no id, and it is sent for
            // email logins too.
            val country_id = mCurrentCountry?.country_id ?: "1"
            loginReq.phone_country = country_id

            loginReq.password = view!!.findViewById<EditText>(R.id.etPasswd).text.toString()
            // Both the success and the failure callbacks stop the button's progress first.
            loginPresenter.login(loginReq, { session ->
                hideButtonProgress()
                LogUtils.d("session = $session")
                LogUtils.d(" loginPresenter.login 登录成功")
                (activity as? LogInActivity)?.loadUserProfileData(session, "")
            }, {
                hideButtonProgress()
                LogUtils.d("登录失败")
                // The failure callback can arrive after the screen is gone, so the error tip is
                // only shown while the host activity and the fragment's view still exist.
                if (activity != null && !activity!!.isDestroyed && view != null) {
                    view!!.findViewById<LitbIconView>(R.id.tvPasswordTip).visibility = View.VISIBLE
                    // A message containing "please try again later" gets the too-many-attempts
                    // text; an empty or different message gets the generic login error.
                    if (!TextUtils.isEmpty(it) && it.contains("please try again later")) {
                        view!!.findViewById<LitbIconView>(R.id.tvPasswordTip).setText(R.string.tried_too_many_times)
                    } else
                        view!!.findViewById<LitbIconView>(R.id.tvPasswordTip).setText(R.string.login_error_tips)
                }
            })
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must equal FORGOTPASSWORDACTIVITY_CODE, so a cancelled or different result
        // shows no tip.
        if (requestCode == LogInActivity.FORGOTPASSWORDACTIVITY_CODE
            && resultCode == LogInActivity.FORGOTPASSWORDACTIVITY_CODE
        ) {
            showChangePassWordSuccessTips()
        }
    }

    private fun showChangePassWordSuccessTips() {
        LogUtils.d("showChangePassWordSuccessTips")
        // The tip is made visible before its icon and text are set.
        view!!.findViewById<LitbIconView>(R.id.tvChangePasswordTip1).visibility = View.VISIBLE
        view!!.findViewById<LitbIconView>(R.id.tvChangePasswordTip1).addLeftIcon(
            R.string.icon_success,
            resources.getString(R.string.a_new_password_has_been_set_successfully)
        )
    }

    /**
     * Replaces whatever is in the email field, and throws if called before the view exists or
     * after it is gone.
     */
    fun setLoginEmail(email: String?) {
        view!!.findViewById<EmailAutoCompleteTextView>(R.id.etEmail).setText(email)
    }
}
