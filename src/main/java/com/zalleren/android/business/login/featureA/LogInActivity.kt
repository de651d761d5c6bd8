/*
 * A sign-in screen that hosts a login page and a register page in a ViewPager and adds Google and
 * Facebook sign-in buttons. Each social path gets a provider token and sends it to a backend
 * binding request. The resulting session goes through loadUserProfileData to LoginPresenter, and
 * then finishActivity passes control to LoginCallback. The lazily read params object is shared
 * state: page selection, coupon flag, gender and the DNA flag are written into it before it is
 * handed on. onActivityResult routes request code 10 to Google, code 1 to a country refresh, and
 * then forwards every result to the Facebook callback manager.
 */
package com.zalleren.android.business.login.featureA

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telnedor.litbcore.utils.LogUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.login.LoginCallback
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.login.LoginPresenter
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.extensions.getSpannableString
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.FaceBookModel
import com.zalleren.android.model.GoogleSigninModel
import com.zalleren.android.request.NameSpaceGetInfoRequestV3
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.user.FacebookBindingZeusRequest
import com.zalleren.android.request.user.GoogleBingdingZeusRequest
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil

import kotlinx.android.synthetic.main.activity_login_register_a.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class LogInActivity : LITBBaseActivity() {

    companion object {

        val FORGOTPASSWORDACTIVITY_CODE = 1324

        /**
         * Starts the screen for a result under params.requestCode when launched from an Activity,
         * so the caller receives the outcome; from any other Context it is a plain start and no
         * result comes back.
         */
        fun openActivity(context: Context, params: LoginParams) {
            val intent = Intent(context, LogInActivity::class.java)
            intent.putExtra("params", params)
            if (context is Activity) {
                context.startActivityForResult(intent, params.requestCode)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Same launch rule as openActivity, and it keeps whatever selectPosition the caller set.
         */
        fun openLoginActivity(context: Context, params: LoginParams) {
            val intent = Intent(context, LogInActivity::class.java)
            intent.putExtra("params", params)
            if (context is Activity) {
                context.startActivityForResult(intent, params.requestCode)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Uses the same launch rule but overwrites selectPosition on the caller's own params
         * object, so the caller also sees the change.
         */
        fun openRegisterActivity(context: Context, params: LoginParams) {
            val intent = Intent(context, LogInActivity::class.java)
            // Position 0 is register in LoginParams' order (as the other sign-in screens read it);
            // initViewPage's flip opens it on page 1, this screen's register page.
            params.selectPosition = 0
            intent.putExtra("params", params)
            if (context is Activity) {
                context.startActivityForResult(intent, params.requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Read once from the "params" extra, with a default LoginParams when the extra is absent;
     * later steps write into this same instance before it reaches LoginCallback.
     */
    val params: LoginParams by lazy {
        (intent.getSerializableExtra("params") ?: LoginParams()) as LoginParams
    }

    /**
     * The tag is the one FragmentPagerAdapter gives to page 0, so after the activity is recreated
     * the restored fragment is reused; only a newly built fragment gets params set.
     */
    private val loginFragment: LoginFragment by lazy {
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? LoginFragment
            ?: LoginFragment().apply {
            setParamsBundle(this@LogInActivity.params)
        }
    }

    /**
     * Same lookup as loginFragment, for page 1.
     */
    private val registerFragment: RegisterFragment by lazy {
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1") as? RegisterFragment
            ?: RegisterFragment().apply {
            setParamsBundle(this@LogInActivity.params)
        }
    }

    val loginPresenter: LoginPresenter = LoginPresenter()

    /**
     * Positions map directly onto the list order, so page 0 is the login fragment and page 1 is
     * the register fragment.
     */
    class LoginFragmentAdapter(val fm: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }


    /**
     * Every event uses the same screen name and the "SignUp" category, so events from the login
     * page are filed there too.
     */
    fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = "注册页面"
        event.eventCategory = "SignUp"
        event.eventAction = action
        event.eventLabel = label
        Track.getSingleton().GAEventTrack(event)
    }

    /**
     * Set only by the Google path, when the binding result reports coupon status "4".
     */
    private var mHasNewCoupon = false
    private var mIsNewAppCustomer = false

    /**
     * The Facebook callback is registered against this manager in initFacebook, and
     * onActivityResult feeds it every result.
     */
    val mCallbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Builds the two-page pager, keeps the toggle text in step with the shown page, and chooses
     * the starting page from params.
     */
    private fun initViewPage() {
        val fragments: MutableList<Fragment> = mutableListOf<Fragment>()
        fragments.add(loginFragment)
        fragments.add(registerFragment)
        val adapter = LoginFragmentAdapter(supportFragmentManager, fragments)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onFragmentSelected(position)
            }
        })
        tvChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // abs(current % 2 - 1) flips the page: 0 gives abs(-1) = 1, and 1 gives abs(0) =
                // 0.
                val currentItem = kotlin.math.abs(viewPager.currentItem % 2 - 1)
                viewPager.currentItem = kotlin.math.abs(currentItem)
                if (currentItem == 0) {
                    gaTrack(
                        "click_signin",
                        "从注册页切换登录页"
                    )
                } else {
                    gaTrack(
                        "click_regeister",
                        "登录页面切换注册页"
                    )
                }
            }
        })
        // Values above 1 are reset to 0, which the flip below turns into page 1; for example, 5
        // becomes 0 and then page 1.
        if (params.selectPosition > 1) {
            params.selectPosition = 0
        }
        // params order is the reverse of this pager's order, so params 0 (register) opens page 1
        // and params 1 opens page 0; the flipped value is stored back.
        val selectPosition = kotlin.math.abs(params.selectPosition % 2 - 1)
        params.selectPosition = selectPosition
        viewPager.currentItem = selectPosition
        // Called directly because setting the page that is already current fires no
        // onPageSelected, and the toggle text and tips would otherwise stay unset.
        onFragmentSelected(selectPosition)
    }

    /**
     * Formats register_tips with the app name and attaches two clickable spans, terms first and
     * then privacy, each opening a web page.
     */
    private fun initRegisterTips() {
        val string = resources.getString(R.string.register_tips)
        val appName = resources.getString(R.string.app_name)
        val content = String.format(string, appName)
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent =
                    Intent(this@LogInActivity, WebViewCookiesBaseActivity::class.java)
                // The URL is the match interface's jupiterHost, then the saved "pref_language"
                // value, then the page path, read again on each tap.
                val currentSite = FileUtil.loadString("pref_language")
                intent.putExtra(
                    "url", "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/${currentSite}/terms"
                )
                startActivity(intent)
                overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Shows the link in the highlight color with no underline.
                ds.color = Color.parseColor("#0074C4")
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent =
                    Intent(this@LogInActivity, WebViewCookiesBaseActivity::class.java)
                val currentSite = FileUtil.loadString("pref_language")
                intent.putExtra(
                    "url", "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/${currentSite}/privacy"
                )
                startActivity(intent)
                overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0074C4")
                ds.isUnderlineText = false
            }
        }
        // The span array is passed in order, terms then privacy, together with the same link
        // color.
        val spannableStringBuilder: SpannableStringBuilder = content.getSpannableString(
            Color.parseColor("#0074C4"),
            arrayOf(clickableSpan1, clickableSpan2)
        )
        tvDesc.text = spannableStringBuilder
    }

    /**
     * facebook 登录 start
     */
    private fun initFacebook() {
        // The application ID is set at runtime before the callback is registered, so a login
        // started later uses it.
        FacebookSdk.setApplicationId(Constants.FACEBOOK_LOGIN_ID)

        // A successful login goes on to the Graph lookup; a cancel is only logged, and an error
        // shows the SDK's message.
        LoginManager.getInstance().registerCallback(mCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    getFBGraph(loginResult.accessToken)
                }

                override fun onCancel() {
                    LogUtils.d("facebook 登录 cancel ")
                }

                override fun onError(exception: FacebookException) {
                    ToastUtil.showMessage(this@LogInActivity, exception.message)
                }
            })
    }

    /**
     * Asks for profile and email; the outcome comes back through onActivityResult and
     * mCallbackManager to the callback in initFacebook.
     */
    private fun loginByFacebook() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Fetches id and email for the logged-in user asynchronously; the progress bar shown here is
     * hidden on every early exit, or it stays up into the binding request.
     */
    private fun getFBGraph(token: AccessToken) {
        LogUtils.d("getFBGraph  " + token.token)
        showProgressBar()
        val request = GraphRequest.newMeRequest(token) { `object`, response ->
            if (`object` == null) {
                LogUtils.d("getFBGraph resp == null")
                hideProgressBar()
                facebookToast()
                return@newMeRequest
            }
            // The binding uses the SDK's current token, not the token passed in.
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken == null) {
                LogUtils.d("getFBGraph AccessToken.getCurrentAccessToken() == null")
                hideProgressBar()
                facebookToast()
                return@newMeRequest
            }
            val mFacebookToken = accessToken.token
            var mEmailText = ""
            var identifier = ""
            // optString returns an empty string for a missing key, so a user without an email
            // still passes with mEmailText left empty.
            try {
                mEmailText = `object`.optString("email")
                identifier = `object`.optString("id")
            } catch (e: Exception) {
                LogUtils.d("getFBGraph Exception = " + e.message)
                facebookToast()
            }
            // An empty id stops the flow, including when reading the response threw above, because
            // identifier is then still empty.
            if (TextUtils.isEmpty(identifier)) { // identifier 为空
                Toast.makeText(
                    this,
                    resources.getString(R.string.facebookEmailError),
                    Toast.LENGTH_LONG
                ).show()
                hideProgressBar()
                return@newMeRequest
            }
            facebookBindRequest(mFacebookToken, mEmailText, identifier)
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Only a FaceBookModel result counts as success; any other type, including null, is treated as
     * a failure and shows the Facebook error toast.
     */
    private fun facebookBindRequest(
        mFacebookToken: String?,
        mEmailText: String?,
        identifier: String
    ) {
        val facebookBingdingZeusRequest =
            FacebookBindingZeusRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    LogUtils.d("FacebookBindingZeusRequest   onSuccess " + result?.toString())
                    if (result is FaceBookModel) {
                        gaTrack("success_sign_in_FB", "FB登录成功")
                        // The progress bar is left showing, and loadUserProfileData shows it again
                        // and hides it when the profile call ends.
                        loadUserProfileData(
                            result.session, false,
                            result.coupon_status
                        )
                    } else {
                        LogUtils.d("FacebookBindingZeusRequest  error")
                        hideProgressBar()
                        facebookToast()
                    }
                }

                override fun onFailure(requestType: RequestType?, result: Any?) {
                    super.onFailure(requestType, result)
                    LogUtils.d("FacebookBindingZeusRequest  error " + result?.toString())
                    hideProgressBar()
                    facebookToast()
                }
            })
        facebookBingdingZeusRequest.send(mFacebookToken, mEmailText, identifier)
    }

    /**
     * Hides the progress bar itself, so callers need not, then reports the failure to the user and
     * to analytics.
     */
    private fun facebookToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Facebook account failed,Please try again")
        gaTrack("failed_sign_in_FB", "FB登录失败")
    }

    /**
     * Hands this activity and the updated params to LoginCallback and reports success with no
     * payload.
     */
    private fun finishActivity() {
        LoginCallback().apply { withActivity(this@LogInActivity, params) }.loginSuccess(null)
    }

    /**
     * GOOGLE 登录 start
     */
    private fun initGoogleClient(): GoogleSignInClient {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN) // 请求用户 ID token
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build() // Build a GoogleSignInClient with the options specified by gso.
        // The ID token requested for server_client_id is what the backend binding receives; a new
        // client is built on each sign-in tap.
        return GoogleSignIn.getClient(this, gso)
    }

    private fun loginByGoogle() {
        val signInIntent: Intent = initGoogleClient().getSignInIntent()
        // Request code 10 is the one onActivityResult checks to route the result to
        // handleSignInResult.
        startActivityForResult(signInIntent, 10)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            showProgressBar()
            // getResult throws ApiException when sign-in failed, which the catch below turns into
            // a hidden progress bar and a failure toast.
            val account = completedTask.getResult(
                ApiException::class.java
            )!!
            val mIdToken = account.idToken
            val mEmailText = account.email
            val identifier = account.id
            val request = GoogleBingdingZeusRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, entity: Any?) {
                    LogUtils.d("google bind onSuccess email:$mEmailText")
                    val googleSigninModel = entity as GoogleSigninModel?
                    if (!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(identifier)) {
                        if (googleSigninModel != null) {
                            // Status "4" is the same value loadUserProfileData treats as a new
                            // coupon.
                            if (!TextUtils.isEmpty(googleSigninModel.coupon_status) && "4" == googleSigninModel.coupon_status) {
                                mHasNewCoupon = true
                            }
                            mIsNewAppCustomer = googleSigninModel.mIsNewAppCustomer
                        }
                        // Stores the Google email as the remembered login email.
                        FileUtil.saveString(
                            "pref_email",
                            mEmailText
                        )
                        // Clears the password-account mark, since this account signs in through Google
                        // rather than by password.
                        FileUtil.saveString(
                            this@LogInActivity,
                            "pref_passwd",
                            null
                        )
                        // Reports the login to AppsFlyer with the method "Google" before loading
                        // the profile.
                        val eventValue0: MutableMap<String, String> = HashMap()
                        eventValue0["login_method"] = "Google"
                        AppsFlyerHelper.trackEvent(this@LogInActivity, "af_login", eventValue0)
                        // A null model still reaches the profile load, with an empty session and
                        // an empty coupon status, so hasNewCoupon becomes false.
                        loadUserProfileData(
                            googleSigninModel?.session
                                ?: "",
                            false, googleSigninModel?.coupon_status ?: ""
                        )
                    }
                }

                // Both failure overloads end in the same toast and failure event.
                override fun onFailure(exception: LitbError?) {
                    super.onFailure(exception)
                    googleToast()
                }

                override fun onFailure(requestType: RequestType?, entity: Any?) {
                    super.onFailure(requestType, entity)
                    googleToast()
                }
            })
            request.send(mIdToken, mEmailText, identifier)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            hideProgressBar()
            googleToast()
            LogUtils.d(
                "handleSignInResult",
                "signInResult:failed code=" + e.statusCode + "   message = " + e.statusMessage + "   ApiException = " + e.toString()
            )
        }
    }

    /**
     * Hides the progress bar, shows the English failure text and records a Google failure event.
     */
    private fun googleToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Google account failed,Please try again")
        gaTrack("failed_sign_in_Google", "Google登录失败")
    }

    /**
     * initViewPage runs first because the pager and the toggle must exist before
     * onFragmentSelected sets their text; the tips text is built last.
     */
    fun initViews() {
        initViewPage()
        findViewById<AppCompatTextView>(R.id.btnGoogle).setOnClickListener {
            loginByGoogle()
            gaTrack("Click_sign_in_Google", "点击Google登录")
        }
        findViewById<AppCompatTextView>(R.id.btnFacebook).setOnClickListener {
            loginByFacebook()
            gaTrack("click_sign_in_FB", "点击FB登录")
        }
        findViewById<View>(com.ador.android.R.id.ivClose).setOnClickListener {
            finish()
        }
        // 使文字中的 ClickableSpan 可点击
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
        initRegisterTips()
    }

    /**
     * Fetches the coupon text for the "LITB.APP.APP_LOGIN" namespace and passes it to both pages.
     */
    private fun getNameSpaceValue() {
        val nameSpaceGetInfoRequestV3 =
            NameSpaceGetInfoRequestV3(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    // A missing "value" object leaves eCouponText null, while a missing key inside
                    // it gives an empty string.
                    val value: JSONObject? = (result as JSONObject?)?.optJSONObject("value")
                    var eCouponText: String? = null
                    if (value != null) {
                        eCouponText = value.optString("App_new_user_equity")
                    }
                    // Touching the lazy fragments here creates them if the pager has not yet done
                    // so; both paths share the same instances.
                    loginFragment.setCouponText(eCouponText)
                    registerFragment.setCouponText(eCouponText)
                }

                // Failures are ignored, so the pages keep whatever coupon text they already have.
                override fun onFailure(requestType: RequestType?, result: Any?) {

                }

                override fun onFailure(exception: LitbError?) {

                }
            });
        nameSpaceGetInfoRequestV3.getByCountry("LITB.APP.APP_LOGIN", "App_new_user_equity")
    }

    /**
     * The EventBus is registered first so a success event is caught at any later point;
     * setContentView must come before initViews because the synthetic views need the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_login_register_a)
        // Starts the coupon fetch before the views are set up; its callback works on the same lazy
        // fragments the pager uses.
        getNameSpaceValue()
        initViews()
        initFacebook()
    }

    /**
     * Closes this screen when any part of the app posts the login-success event, and skips the
     * call if it is already finishing.
     */
    @Subscribe
    fun loginOrRegisterSuccess(event: BusEvent) {
        val eventContent = event.eventContent
        if (eventContent == "busevent_login_success" && !isFinishing) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no events are delivered after destruction.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Page 0, login, shows the new-user prompt and hides the terms tips; every other position
     * shows the have-an-account prompt and the tips.
     */
    private fun onFragmentSelected(position: Int) {
        if (position == 0) {
            // 登录
            val string = resources.getString(R.string.new_to_zalleren)
            val spannableString: SpannableStringBuilder =
                string.getSpannableString(Color.parseColor("#0074C4"))
            tvChange.text = spannableString
            tvDesc.visibility = View.GONE
        } else {
            val string = resources.getString(R.string.have_an_account)
            val spannableString: SpannableStringBuilder =
                string.getSpannableString(Color.parseColor("#0074C4"))
            tvChange.text = spannableString
            tvDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Switches to the login page and prefills the email; if the page changes, onPageSelected
     * updates the toggle text.
     */
    fun toLoginFragment(email: String?) {
        viewPager.currentItem = 0
        loginFragment.setLoginEmail(email)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 is the Google request started in loginByGoogle, and code 1 triggers a country
        // refresh.
        if (requestCode == 10) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            LogUtils.d("on google onActivityResult")
        } else if (requestCode == 1) {
            refreshCountry()
        }
        // Runs for every request code, so Facebook login results, which use the SDK's own code,
        // reach the callback registered in initFacebook.
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both pages reload their country, and the coupon text is fetched again for it.
     */
    private fun refreshCountry() {
        loginFragment.refreshCountry()
        registerFragment.refreshCountry()
        getNameSpaceValue()
    }

    /**
     * The shorter overload passes false for needOpenDNAActivity; both social paths also pass false
     * directly.
     */
    fun loadUserProfileData(session: String, couponStatus: String) {
        loadUserProfileData(session, false, couponStatus)
    }

    fun loadUserProfileData(
        session: String,
        needOpenDNAActivity: Boolean,
        couponStatus: String
    ) {
        // Only "4" sets hasNewCoupon; for example, the empty status from the Google fallback
        // clears it.
        if (couponStatus == "4") {
            params.hasNewCoupon = true
        } else {
            params.hasNewCoupon = false
        }
        showProgressBar()

        // On success the profile's gender (which may be null) and the DNA flag go into params
        // before finishActivity; on failure the progress bar is hidden and the screen stays open.
        loginPresenter.loadUserProfileData(session, {
            hideProgressBar()
            LogUtils.d("登录成功")
            params.gender = it?.gender
            params.needOpenDNAActivity = needOpenDNAActivity
            finishActivity()
        }, {
            hideProgressBar()
            LogUtils.d("登录失败")
        })
    }
}
