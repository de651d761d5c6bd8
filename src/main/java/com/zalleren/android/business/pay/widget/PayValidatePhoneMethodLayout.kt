/*
 * A phone-verification widget for a payment method. `addData` loads it from a `CodInfo`: it sets
 * the prefix, input filters and pre-filled number, and whether an SMS code step is shown at all.
 * While the number is typed, a throttled watcher checks it against the already-validated numbers
 * and shows or hides the code input to match. The send button has the code sent either by Firebase
 * phone auth or by `PaymentRepository`, then runs a countdown before a resend is allowed. The
 * caller then uses `isValidate` and `getPhoneCodeParams`, which read the shared
 * `countryPhoneCode`, `firebaseToken` and input texts.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.repository.PaymentRepository
import com.zalleren.android.business.pay.widget.textfilter.PhoneCodeInputFilter
import com.zalleren.android.business.pay.widget.textfilter.PhoneCodeInputGccFilter
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.extensions.getAttachedActivity
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.LanguageUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.cashdesk.CodInfo
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.item_payment_validate_phone_method.view.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import me.jessyan.autosize.utils.LogUtils

/**
 * Must be created with a context whose attached activity is an `AppCompatActivity`, or both `init`
 * and `activity` throw `IllegalStateException`.
 */
class PayValidatePhoneMethodLayout(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), LifecycleObserver {

    /**
     * Resolved on first use, which is the Firebase send, since `verifyPhoneNumber` needs an
     * activity.
     */
    val activity: AppCompatActivity by lazy {
        getAttachedActivity() as? AppCompatActivity ?: throw IllegalStateException()
    }

    /**
     * Holds the latest send countdown.
     */
    private var downTimer: CountDownTimer? = null

    private var methodName = ""

    /**
     * Dialling code without a plus sign, such as "971". It is set by `addData` from the stored
     * phone or the country config. It forms every outgoing number, both as "+971…" for sending and
     * as "971-…" for the params, and it also shortens the allowed length.
     */
    private var countryPhoneCode: String = ""

    /**
     * Number part of the stored phone. A typed number equal to it hides the shipping-address tip.
     */
    private var defaultPhone = ""

    /**
     * Firebase verification id from `onCodeSent`, sent back in `getPhoneCodeParams`. It stays
     * empty on the repository path.
     */
    var firebaseToken = ""

    /**
     * Callback passed to `addData`, called when Firebase verifies the number with no code typed.
     */
    private var codeAutoComplete: ((String, PhoneAuthCredential) -> Unit)? = null

    /**
     * Numbers that need no SMS code, stored as "code-number" so they can be matched against the
     * composed input.
     */
    private val phoneList = mutableListOf<String>()

    /**
     * The layout must be inflated before `initEvent`, because that method reaches the child views.
     */
    init {
        (getAttachedActivity() as? AppCompatActivity ?: throw IllegalStateException()).lifecycle.addObserver(this)
        View.inflate(context, R.layout.item_payment_validate_phone_method, this)
        initEvent()
    }

    private fun hideTips() {
        tvSmsCodeInputTip?.visibility = View.GONE
        resetNormalStyle()
    }

    /**
     * Sets up the focus styling and the send button. Filters and prefix come later from `addData`,
     * so `tvLeft` here only gets the still-empty code.
     */
    private fun initEvent() {
        val focusDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_rect_radius4_2d6fff)
        val normalDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_rect_radius4_fdfdfd)

        // The leading "*" is part of the title text later sent in error tracking.
        tvPhoneTitle?.text = "*${context.getString(R.string.phone_number)}"
        tvSmsCodeTitle?.text = "*${context.getString(R.string.verification_code)}:"
        etPhoneInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            rlInput?.background = if (hasFocus) {
                focusDrawable
            } else {
                normalDrawable
            }

            // Leaving the phone field checks it at once. Focusing it clears any shown error text.
            if (!hasFocus) {
                etPhoneInput?.isValidatePhone()?.let {
                    if (!it.first) {
                        showPhoneErrorTips()
                    }
                }
            } else {
                tvSmsCodeInputTip?.visibility = View.GONE
            }
        }

        etSmsCodeInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            rlSmsCodeInput?.background = if (hasFocus) {
                focusDrawable
            } else {
                normalDrawable
            }
        }

        tvLeft?.text = countryPhoneCode

        // Same check as `onSendCodeClick`: only a number of valid length is sent, otherwise the
        // error style is shown.
        btnSmsCode?.setOnClickListener {
            val phoneValidate = etPhoneInput?.isValidatePhone()
            if (phoneValidate != null && phoneValidate.first) {
                sendVerificationCode(phoneValidate.second)
            } else {
                showPhoneErrorTips()
            }
        }
    }

    //监听输入手机号 看数据中是否存在当前的手机号 如果存在提示用户
    @ExperimentalCoroutinesApi
    private fun phoneListener() {
        try {
            // Attached only for an unvalidated `CodInfo`, and before `addData` pre-fills the
            // field, so the pre-fill also goes through this watcher.
            etPhoneInput.addTextChangedListener(object : TextWatcher {
                // Time of the last evaluated change. 0 forces the next change to be evaluated.
                private var lastChangeTime = 0L
                // Deferred check of the current text, so the final input is judged after typing
                // stops.
                private val recheck = Runnable {
                    lastChangeTime = 0L
                    afterTextChanged(etPhoneInput.text)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val phoneNumber = etPhoneInput.text.toString().trim()
                    // An emptied field leaves the tips and SMS rows as they were.
                    if (phoneNumber.isEmpty()) return
                    // Throttle example: a change at 1000 ms is evaluated. One at 1200 ms is
                    // deferred to 1700. One at 1300 cancels that and defers to 1800, when the
                    // recheck resets the clock and evaluates the text as it stands.
                    val time = SystemClock.elapsedRealtime()
                    //避免频繁改变
                    if (time - lastChangeTime > 500) {
                        lastChangeTime = time
                        //每次验证码提示重置为默认值
                        tvShippingInputTip?.visibility = View.GONE
                        //只有变化了才去显示短信验证码
                        groupSms?.visibility = View.VISIBLE
                        // Spaces and dashes are removed so that "50 123-4567" with code "971" is
                        // looked up as "971-501234567".
                        val phoneNumberTrim = phoneNumber.replace(" ", "").replace("-", "")
                        val compositionPhone = "$countryPhoneCode-$phoneNumberTrim"
                        // A known number hides the code input, because no SMS check is needed, and
                        // shows that the address phone will be updated. Any other number shows the
                        // code input.
                        if (phoneList.contains(compositionPhone)) {
                            LogUtils.d("phoneNumber包含==> $phoneNumberTrim")
                            // Overrides the `groupSms` visibility set just above.
                            visibleSmsCode(false)
                            tvShippingInputTip.visibility = View.VISIBLE
                            tvShippingInputTip.text =
                                context.getString(R.string.the_phone_number_your_entered_will_be_updated_to_this_shipping_address)
                        } else {
                            LogUtils.d("phoneNumber不包含==> $phoneNumberTrim")
                            visibleSmsCode(true)
                            // Only a number of valid length gets the tip, with the text reset to
                            // its "after verification" wording.
                            if (etPhoneInput?.isValidatePhone()?.first == true) {
                                tvShippingInputTip?.visibility = View.VISIBLE
                                resetNormalStyle()
                            }
                        }

                        // Checked last, so the stored number never shows the tip, whichever branch
                        // ran.
                        if (TextUtils.equals(phoneNumberTrim, defaultPhone)) {
                            tvShippingInputTip.visibility = View.GONE
                        }
                    } else {
                        // Removing the pending recheck first keeps at most one deferred check
                        // queued.
                        etPhoneInput.removeCallbacks(recheck)
                        etPhoneInput.postDelayed(recheck, 500)
                    }
                }
            })
        } catch (e: Exception) {
            com.telnedor.litbcore.utils.LogUtils.printException(e)
        }
    }

    /**
     * Puts back the default tip wording and the neutral backgrounds of both inputs.
     */
    private fun resetNormalStyle() {
        tvShippingInputTip?.text =
            context.getString(R.string.the_phone_number_you_entered_will_be_updated_to_this_shipping_address_after_the_verification_process_is_complete)
        val normalDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_rect_radius4_fdfdfd)
        rlInput.background = normalDrawable
        rlSmsCodeInput.background = normalDrawable
    }

    /**
     * Reached only with a number that passed `isValidatePhone`. `toLong` has already dropped any
     * leading zero, so "0501234567" is sent as "+971501234567".
     */
    private fun sendVerificationCode(mobilephone: Long?) {
        hideTips()
        // Cleared so that a failed or repository send does not reuse an id from an earlier
        // Firebase send.
        firebaseToken = ""
        val phone = "+$countryPhoneCode$mobilephone"
        PaymentTrackHelper.trackClickPaymentOTPCod()
        // Chooses between the backend SMS route and Firebase phone auth. Only the Firebase route
        // sets `firebaseToken` or calls `codeAutoComplete`.
        if (!AppUtil.isFirebaseVerificationCode()) {
            PaymentRepository().verificationCode(phone, {
                LogUtils.d("短信验证码发送成功")
                // 119 s, just under the 120 s Firebase timeout used below.
                startCountDown(119000)
                PaymentTrackHelper.trackClickPaymentOTPCodResult(true, "")
            }, { })
        } else {
            PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phone,
                120,
                TimeUnit.SECONDS,
                activity,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onCodeSent(
                        verificationId: String,
                        token: PhoneAuthProvider.ForceResendingToken,
                    ) {
                        super.onCodeSent(verificationId, token)
                        LogUtils.d("onCodeSent")
                        // Kept so that `getPhoneCodeParams` can return it with the typed code.
                        firebaseToken = verificationId
                        startCountDown(119000)
                        PaymentTrackHelper.trackClickPaymentOTPCodResult(true, "")
                    }
                    /**
                     * 代表验证已经完成（这个状态是 instant validation 即时验证），一般都是自动填入验证码的
                     */
                    override fun onVerificationCompleted(phoneAuth: PhoneAuthCredential) {
                        LogUtils.d("onVerificationCompleted phoneAuth.provider = ${phoneAuth.provider}")
                        val phoneValidate = etPhoneInput?.isValidatePhone()
                        // Passes the number as "code-number", the same form as
                        // `getPhoneCodeParams`, along with the credential.
                        codeAutoComplete?.invoke("$countryPhoneCode-${phoneValidate?.second}", phoneAuth)
                        PaymentTrackHelper.trackClickPaymentOTPCodResult(true, "")
                        PaymentTrackHelper.trackClickPaymentVerifyCod(true, "")
                    }

                    override fun onVerificationFailed(exception: FirebaseException) {
                        LogUtils.d("onVerificationFailed  ${exception.message}")
                        ToastUtil.showToast(exception.message)
                        PaymentTrackHelper.trackClickPaymentOTPCodResult(false,
                            exception.message ?: "")
                        // Re-enables input and the send button right away, with no countdown.
                        setResend()
                    }
                })
        }
    }

    /**
     * Ends a countdown or a failed send: unlocks the inputs and restores the send label.
     */
    private fun setResend() {
        btnSmsCode?.apply {
            setSendClick()
            text = context.getString(R.string.send_sms)
        }
    }

    private fun setSendClick() {
        etPhoneInput?.run {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        etSmsCodeInput?.run {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        btnSmsCode?.run {
            isEnabled = true
            isClickable = true
        }
    }

    /**
     * Runs while a code is pending. The phone field and button are locked, but the code field
     * stays focusable so the code can be typed.
     */
    private fun setSendUnClick() {
        val normalDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_rect_radius4_fdfdfd)

        rlInput?.background = normalDrawable
        rlSmsCodeInput?.background = normalDrawable

        etPhoneInput?.run {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        btnSmsCode?.run {
            isEnabled = false
            isClickable = false
        }
    }

    private fun showPhoneErrorTips() {
        tvSmsCodeInputTip?.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.please_enter_a_valid_phone_number)
            setTextColor(ContextCompat.getColor(context, R.color.color_e33124))
        }
        rlInput.background = AppCompatResources.getDrawable(context, R.drawable.shape_rect_radius4_e33124)
        sendErrorMsgGA(LanguageUtil.getStringToEnglish(context, R.string.please_enter_a_valid_phone_number),
            tvPhoneTitle.text.toString())
    }

    /**
     * `time` is in milliseconds, and each 1 s tick shows the whole seconds left.
     */
    private fun startCountDown(time: Int) {
        setSendUnClick()
        downTimer = object : CountDownTimer(time.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division. 118600 ms left shows "(118)".
                val sec = millisUntilFinished / 1000
                val s = context.getString(R.string.resend)
                btnSmsCode?.let {
                    it.text = "$s($sec)"
                }
            }

            // The button is usable again only when the countdown ends or a Firebase send fails.
            override fun onFinish() {
                setResend()
            }
        }.start()
    }

    /**
     * Shows or hides every SMS-code row together. `ivRight` takes the opposite state.
     */
    private fun visibleSmsCode(isShow: Boolean) {
        val visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvSmsCodeTitle?.visibility = visibility
        rlSmsCodeInput?.visibility = visibility

        tvPhoneTips?.visibility = visibility

        groupSms?.visibility = visibility

        ivRight?.visibility = if (!isShow) View.VISIBLE else View.GONE
        // Hiding clears the code, so neither `isValidate` nor `getPhoneCodeParams` sees a stale
        // one. Showing records an impression.
        if (!isShow) {
            etSmsCodeInput?.setText("")
        } else {
            PaymentTrackHelper.trackShowPaymentOTPCod()
        }
    }

    /**
     * Fills the widget from the payment data. A `CodInfo` with no `phoneCountry` is ignored
     * entirely.
     */
    fun addData(
        codInfo: CodInfo,
        complete: ((String, PhoneAuthCredential) -> Unit)?,
        method: String,
    ) {
        if (codInfo.phoneCountry.isNullOrEmpty()) return
        methodName = method
        this.codeAutoComplete = complete
        // Replaces, rather than adds to, the numbers from any earlier call.
        phoneList.clear()
        phoneList.addAll(codInfo.validatedPhoneListList)

        var defaultContent = codInfo.phone ?: ""
        if (!TextUtils.isEmpty(defaultContent)) {
            // A stored phone "971-501234567" gives code "971" and pre-fill "501234567".
            val split: List<String> = defaultContent.split("-")
            defaultContent = split.getOrNull(1) ?: defaultContent
            countryPhoneCode = split.getOrNull(0) ?: ""
        }

        // A validated phone is locked and greyed, with no SMS step. Otherwise the SMS step shows
        // and the watcher is attached.
        etPhoneInput?.isFocusable = !codInfo.validated
        etPhoneInput?.isFocusableInTouchMode = !codInfo.validated

        if (codInfo.validated) {
            rlInput?.background = AppCompatResources.getDrawable(context,
                R.drawable.shape_rect_radius4_dedede_soild_f2f2f2)
            etPhoneInput.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            visibleSmsCode(false)
        } else {
            visibleSmsCode(true)
            phoneListener()
        }

        // With no code from the stored phone, the code is taken from the country whose ISO alpha-3
        // code matches `phoneCountry`.
        if (TextUtils.isEmpty(countryPhoneCode)) {
            val countryFind = AppConfigUtil.getInstance().countryMap.values.find {
                it.country_iso_code_3 == codInfo.phoneCountry
            }
            val phoneCode = AppConfigUtil.getInstance().getPhoneCode(countryFind?.country_id)
            countryPhoneCode = phoneCode
        }

        val phoneRegex = AppInfoManager.getInstance().hasPhoneRegex(codInfo.phoneCountry)
        val regexType = phoneRegex.second
        val phoneLenth = phoneRegex.second
        // The second value of `hasPhoneRegex` picks the filter set. Filters are set before the
        // pre-fill, so the pre-filled characters go through them too.
        when (regexType) {
            9 -> etPhoneInput?.filters = arrayOf(PhoneCodeInputFilter(),
                InputFilter.LengthFilter(phoneLenth))
            261 -> etPhoneInput?.filters = arrayOf(ItalyInputFilter())
            11 -> etPhoneInput?.filters = arrayOf(PhoneCodeInputGccFilter(),
                InputFilter.LengthFilter(phoneLenth))
            405 -> etPhoneInput?.filters = arrayOf(InputFilter.LengthFilter(9))
            else -> etPhoneInput?.run {
                // Matches the upper bound in `isValidatePhone`: code "971" allows 12 characters.
                filters = arrayOf(InputFilter.LengthFilter(15 -
                        countryPhoneCode.length))
            }
        }

        // Clearing before the character-by-character append makes the pre-fill replace any earlier
        // text.
        etPhoneInput?.setText("")
        defaultPhone = defaultContent
        // When phoneListener is attached this fires afterTextChanged per character; the 500 ms
        // throttle evaluates the first one and defers the final number to a later check.
        defaultContent.forEach {
            etPhoneInput?.append(it.toString())
        }
        tvLeft?.apply {
            // A type value of 11 shows "(0)" after the code in the prefix.
            text = if (regexType == 11) {
                "+$countryPhoneCode(0)"
            } else {
                "+$countryPhoneCode"
            }
        }
    }

    /**
     * Returns the number as "code-number", the Firebase id (empty on the repository path) and the
     * typed code. An invalid number puts 0 after the dash.
     */
    fun getPhoneCodeParams(): PaymentParams.PhoneCodeParams {
        val phoneValidate = etPhoneInput?.isValidatePhone()
        return PaymentParams.PhoneCodeParams("$countryPhoneCode-${phoneValidate?.second}",
            firebaseToken,
            etSmsCodeInput.text.toString())
    }

    /**
     * 校验手机号和短信验证码是否合法
     */
    fun isValidate(): Boolean {
        //每次验证码提示重置为默认值
        hideTips()
        // Both checks always run, so the phone error and the code error can show at the same time.
        val phoneValidate = etPhoneInput?.isValidatePhone()

        var isValidate = true
        phoneValidate?.let {
            if (!it.first) {
                showPhoneErrorTips()
                isValidate = false
            }
        }

        // The code is required only while its input is visible. For a validated or known number it
        // is hidden and skipped.
        if (rlSmsCodeInput?.visibility == View.VISIBLE && TextUtils.isEmpty(etSmsCodeInput.text.toString())) {
            showSmsErrorTips()
            isValidate = false
        }
        return isValidate
    }

    /**
     * Returns (valid, digits as Long) or (false, 0).
     */
    fun AppCompatEditText.isValidatePhone(): Pair<Boolean, Long> {
        val phone = this.text.toString().trim().replace(" ", "")
        return try {
            // Dashes and spaces are removed first. "50 123-4567" becomes "501234567": 9 digits,
            // valid for code "971".
            val phoneNumber = phone.replace("-", "")
            val maxLength = 15 - countryPhoneCode.length
            // The allowed range is 7 to 15 minus the code length, so the Long never overflows.
            if (phoneNumber.length in 7..maxLength) {
                Pair(true, phoneNumber.toLong())
            } else {
                Pair(false, 0L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(false, 0L)
        }
    }

    /**
     * Skipped when `method` is empty. The category joins the payment method name and the field
     * title, for example "<method>,*<phone title>".
     */
    fun sendErrorMsgGA(error: CharSequence, method: String) {
        if (!TextUtils.isEmpty(method)) {
            val event = GAEvent()
            event.eventAction = "pay_error"
            event.eventCategory = "$methodName,$method"
            event.eventLabel = error.toString()
            Track.getSingleton().GAEventTrack(event)
        }
    }

    /**
     * Marks the code field red, the same way `showPhoneErrorTips` marks the phone field.
     */
    fun showSmsErrorTips() {
        tvSmsCodeInputTip?.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.please_enter_a_correct_verification_code)
            setTextColor(ContextCompat.getColor(context, R.color.color_e33124))
        }
        rlSmsCodeInput.background = AppCompatResources.getDrawable(context, R.drawable.shape_rect_radius4_e33124)
        sendErrorMsgGA(LanguageUtil.getStringToEnglish(context, R.string.please_enter_a_correct_verification_code),
            tvSmsCodeTitle.text.toString())
    }

    companion object {
        /** DispatchingClickListener's case 8: the code button sends the code to a valid phone number, else shows the error. */
        @JvmStatic
        fun onSendCodeClick(layout: PayValidatePhoneMethodLayout, view: View) {
            // `with(layout)` puts the member extension `isValidatePhone` in scope from this static
            // context.
            val phoneValidate = with(layout) { etPhoneInput?.isValidatePhone() }
            if (phoneValidate != null && phoneValidate.first) {
                layout.sendVerificationCode(phoneValidate.second)
            } else {
                layout.showPhoneErrorTips()
            }
        }
    }
}
