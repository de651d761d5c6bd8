/*
 * Verifies a phone number by SMS during sign-up, then registers the account. onCreate reads a
 * RegisterReq from the intent, prefixes the country code to the number once, and calls sendCode,
 * which asks Firebase phone auth to send a code; the returned verification id is kept in
 * req.firebaseID. The typed code, or a credential Firebase verifies on its own, is signed in
 * through signInWithPhoneAuthCredential. On success, onSignInComplete replaces firebaseID with a
 * fresh Firebase ID token and hands req to AccountPresenter to register and load the profile,
 * after which finishActivity reports success through LoginCallback. A self-rescheduling countdown
 * on tvSend runs until setResend re-enables resending.
 */
package com.zalleren.android.business.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.signin.SignInEnum
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import kotlinx.android.synthetic.main.activity_otp.*
import java.util.concurrent.TimeUnit

class OTPActivity : LITBBaseActivity() {

    /**
     * onCreate binds it to this activity and the request's login params, and registers it as a
     * lifecycle observer, before any success can be reported through it.
     */
    private val loginCallback by lazy { LoginCallback() }

    /**
     * Read once and then mutated in place for the activity's life. It falls back to an empty
     * RegisterReq when the extra is absent.
     */
    val req: RegisterReq by lazy {
        (intent.getSerializableExtra("RegisterReq") ?: RegisterReq()) as RegisterReq
    }
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    companion object {
        fun openActivity(context: Context?, req: RegisterReq) {
            val intent = Intent(context, OTPActivity::class.java)
            intent.putExtra("RegisterReq", req)
            context?.startActivity(intent)
        }

        /** One tick of the resend countdown, in the form the shared posted task calls. */
        @JvmStatic
        fun onTimedownTick(activity: OTPActivity, time: Int) = activity.timedown(time)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        loginCallback.withActivity(this, req.loginParams)
        lifecycle.addObserver(loginCallback)

        tvPhone.text = "${req.country?.country_iso_code_2} ${req.countryPhoneCode} ${req.mobilephone}"
        // The flag is written back into this activity's intent so that a later onCreate with the
        // same intent skips the prefixing; e.g. code "44" and number "7700" become "447700" once.
        // tvPhone is filled first, so it still shows the parts separately.
        if (!intent.getBooleanExtra("phoneCodeJoined", false)) {
            req.mobilephone = req.countryPhoneCode + req.mobilephone
            intent.putExtra("phoneCodeJoined", true)
        }

        // A non-empty saved language code is passed to Firebase Auth, which uses it for the SMS it
        // sends.
        val code = FileUtil.loadString(AppUtil.getAppContext(), "pref_language")
        if (code != null && code.isNotEmpty()) {
            auth.setLanguageCode(code)
        }
        sendCode()
        btnAction.setOnClickListener {
            verifyCode()
            gaTrack("click_signup_verify", "注册验证手机号码按钮点击")
        }
        tvSend.setOnClickListener {
            // Stays disabled until setResend runs, so one tap starts only one new send.
            tvSend.isEnabled = false
            sendCode()
            gaTrack("recend_signup_verify_code", "重新发送手机验证码")
        }
    }

    /**
     * Reached only after registration succeeds. It sets both flags on the request's login params
     * before LoginCallback gets the register request type.
     */
    internal fun finishActivity() {
        req.loginParams.needOpenDNAActivity = true
        req.loginParams.hasNewCoupon = true
        loginCallback.loginSuccess(RequestType.TYPE_USER_REGISTER)
    }


    /**
     * Requests an SMS verification code for the entered phone number.
     */
    private fun sendCode() {
        // Uses a 60-second timeout and ties the callbacks to this activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            req.mobilephone,
            60,
            TimeUnit.SECONDS,
            this,
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    super.onCodeSent(verificationId, token)
                    // verifyCode needs this id to build a credential from the typed code.
                    req.firebaseID = verificationId
                    LogUtils.d("onCodeSent")
                    // Starts the resend countdown. timedown(59) shows "(59)" and reschedules
                    // itself each second down to "(1)", then timedown(0) calls setResend, so
                    // resending opens after about 59 seconds.
                    timedown(59)
                    tvSend.setTextColor(Color.parseColor("#D1D1D1"))
                }

                // Firebase can verify the number without the user typing the code; that credential
                // goes through the same sign-in path.
                override fun onVerificationCompleted(phoneAuth: PhoneAuthCredential) {
                    LogUtils.d("onVerificationCompleted phoneAuth.provider = ${phoneAuth.provider}")
                    signInWithPhoneAuthCredential(phoneAuth)
                    setResend()
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    LogUtils.d("onVerificationFailed  ${exception.message}")
                    ToastUtil.showToast(exception.message)
                    setResend()
                }
            })
    }

    private fun setResend() {
        tvSend.isEnabled = true
        tvSend.text = resources.getString(R.string.resend_code)
        tvSend.setTextColor(Color.parseColor("#0074C4"))
    }

    private fun onSignInComplete(task: Task<AuthResult?>) {
        btnAction.hindProgress()
        if (task.isSuccessful) {
            val presenter = AccountPresenter()
            // Passing true forces a token refresh. The token overwrites the verification id in
            // req.firebaseID, so the registration request carries the ID token, not the SMS
            // verification id.
            auth.getAccessToken(true).addOnCompleteListener {
                if (it.isSuccessful) {
                    req.firebaseID = it.result?.token ?: ""
                    gaTrack("verify_signup_code_success", "注册环节手机号码验证通过")
                    presenter.phoneRegister(req, {
                        LoginHelper.saveSignInType(SignInEnum.MOBILE)
                        gaTrack("create_account_phone_success", "手机账号注册成功")
                        // Registration has already succeeded here, so a failed profile load ends
                        // the same way as a successful one.
                        presenter.loadUserProfileData(
                            {
                                hideProgressBar()
                                finishActivity()
                            },
                            {
                                hideProgressBar()
                                finishActivity()
                            }
                        )
                    }, {
                        hideProgressBar()
                        ToastUtil.showMessage(this, R.string.common_network_error)
                        gaTrack("create_account_phone_failed", "手机账号注册失败")
                    })
                } else {
                    hideProgressBar()
                    gaTrack("verify_signup_code_failed", "注册环节手机号码验证错误")
                    // A wrong code gets the localized message; any other error shows its raw
                    // message, if it has one.
                    if (it.exception is FirebaseAuthInvalidCredentialsException) {
                        ToastUtil.showMessage(this, R.string.the_code_is_incorrect)
                    } else {
                        it.exception?.message?.let {
                            ToastUtil.showMessage(this, it)
                        }
                    }
                }
            }


        } else {
            hideProgressBar()
            gaTrack("verify_signup_code_failed", "注册环节手机号码验证错误")
            // Sign in failed, display a message and update the UI
            LogUtils.d("signInWithCredential:failure" + task.exception?.message)
            ToastUtil.showMessage(this, task.exception?.message)
        }
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // Both success and failure reach onSignInComplete, which hides the progress UI on each of
        // its end paths.
        auth.signInWithCredential(credential).addOnCompleteListener(this) {
            onSignInComplete(it)
        }.addOnFailureListener {
            onSignInFailure(it)
        }
    }

    private fun onSignInFailure(e: Exception) {
        ToastUtil.showMessage(this, e.message)
    }

    private fun timedown(time: Int) {
        // Ends the posted chain once the activity is finishing, so no further ticks touch its
        // views.
        if (isFinishing) return
        if (time > 0) {
            tvSend.text = resources.getString(R.string.resend_code) + "($time)"
            tvSend.postDelayed({
                timedown(time - 1)
            }, 1000)
        } else {
            setResend()
        }
    }

    private fun verifyCode() {
        val smsCode = etSmsCode.text.toString()
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showMessage(this, R.string.the_code_is_incorrect)
            return
        }
        // Exceptions from building the credential are caught and shown before the progress UI is
        // switched on, so nothing is left spinning.
        try {
            val cs = PhoneAuthProvider.getCredential(req.firebaseID, smsCode)
            showProgressBar()
            btnAction.showProgress()
            signInWithPhoneAuthCredential(cs)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showMessage(this, e.message)
        }
    }

    /**
     * Every event from this screen shares one screen name and category; only the action and label
     * vary.
     */
    fun gaTrack(action: String, label: String) {
        val gaEvent = GAEvent()
        gaEvent.screenName = "account.registerpopup"
        gaEvent.eventCategory = "SignUp_B"
        gaEvent.eventAction = action
        gaEvent.eventLabel = label
        Track.getSingleton().GAEventTrack(gaEvent)
    }
}
