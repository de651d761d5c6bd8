/*
 * Hosts a two-tab sign-up screen (register at index 0, login at index 1) and adds Google and
 * Facebook sign-in on top of it. Google sign-in leaves through request code 10 and returns in
 * onActivityResult, which passes the result to handleSignInResult. Facebook sign-in returns
 * through mCallbackManager to the callback registered in initFacebook, which calls getFBGraph and
 * then facebookBindRequest. Both paths end in loadUserProfileData, which writes into the shared
 * params object and hands it to LoginCallback. onCreate registers with EventBus before building
 * the views, and onDestroy unregisters, so a login-success bus event can close the screen while it
 * is alive.
 */
package com.zalleren.android.business.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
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
import com.zalleren.android.business.signin.SoftKeyBoardListener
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

import kotlinx.android.synthetic.main.activity_login_register.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class LogInActivity : LITBBaseActivity() {
    companion object {
        val FORGOTPASSWORDACTIVITY_CODE = 1324

        private fun getLoginActivityIntent(context: Context): Intent =
                Intent(context, LogInActivity::class.java)

        /**
         * Puts params in the intent unchanged; from an Activity the result comes back under
         * params.requestCode, while from any other Context it starts without a result.
         */
        fun openActivity(context: Context, params: LoginParams) {
            val intent = getLoginActivityIntent(context)
            intent.putExtra("params", params)
            if (context is Activity) {
                context.startActivityForResult(intent, params.requestCode)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Same body as openActivity: the tab stays whatever selectPosition the caller set.
         */
        fun openLoginActivity(context: Context, params: LoginParams) {
            val intent = getLoginActivityIntent(context)
            intent.putExtra("params", params)
            if (context is Activity) {
                context.startActivityForResult(intent, params.requestCode)
            } else {
                context.startActivity(intent)
            }
        }

        fun openRegisterActivity(context: Context, params: LoginParams) {
            val intent = getLoginActivityIntent(context)
            // Forces tab 0, which initViewPage maps to the register fragment; the caller's params
            // object is changed before it is put in the intent.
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
     * Used only by loadUserProfileData to fetch the profile for a session key.
     */
    val loginPresenter: LoginPresenter = LoginPresenter()
    /**
     * Lazy, so the intent is read only on first use; a missing extra yields a default LoginParams.
     * This same instance is later written to (selectPosition, hasNewCoupon, gender,
     * needOpenDNAActivity) and passed to LoginCallback.
     */
    val params: LoginParams by lazy {
        (intent.getSerializableExtra("params") ?: LoginParams()) as LoginParams
    }
    /**
     * Reuses a LoginFragment the fragment manager already holds, for example after the activity is
     * recreated, so a second copy is not built; otherwise it creates one configured with params.
     */
    private val loginFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()
            ?: LoginFragment().apply { setParamsBundle(this@LogInActivity.params) }
    }
    /**
     * Same reuse-or-create rule as loginFragment, for the register tab.
     */
    private val registerFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().firstOrNull()
            ?: RegisterFragment().apply { setParamsBundle(this@LogInActivity.params) }
    }
    /**
     * Set to true only by the Google path, and only when the server's coupon_status is "4".
     */
    private var mHasNewCoupon: Boolean = false
    private var mIsNewAppCustomer: Boolean = false
    /**
     * Facebook login results reach the callback in initFacebook only when onActivityResult passes
     * them to this manager.
     */
    val mCallbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Sends the Facebook token, email and id to the server; only a FaceBookModel result continues
     * to the profile load, and any other result or typed failure hides the progress bar and shows
     * the Facebook failure toast.
     */
    private fun facebookBindRequest(mFacebookToken: String?, mEmailText: String?, identifier: String?) {
        FacebookBindingZeusRequest(object : RequestResultListener {
            // This overload only defers to the listener's default handling.
            override fun onFailure(e: LitbError?) {
                super.onFailure(e)
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
                LogUtils.d("FacebookBindingZeusRequest  error $result")
                hideProgressBar()
                facebookToast()
            }

            override fun onSuccess(requestType: RequestType?, result: Any?) {
                LogUtils.d("FacebookBindingZeusRequest   onSuccess $result")
                if (result is FaceBookModel) {
                    gaTrack("success_sign_in_FB", "FB登录成功")
                    loadUserProfileData(result.session, result.coupon_status)
                } else {
                    LogUtils.d("FacebookBindingZeusRequest  error")
                    hideProgressBar()
                    facebookToast()
                }
            }
        }).send(mFacebookToken, mEmailText, identifier)
    }

    /**
     * Hides the progress bar itself, shows the failure message and records the failure event.
     */
    private fun facebookToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Facebook account failed,Please try again")
        gaTrack("failed_sign_in_FB", "FB登录失败")
    }

    /**
     * Reports success with a null argument through LoginCallback bound to this activity and
     * params, so it must run after loadUserProfileData has filled params.
     */
    private fun finishActivity() {
        LoginCallback().apply { withActivity(this@LogInActivity, params) }.loginSuccess(null)
    }

    /**
     * Shows progress, then asynchronously asks the Graph API for the current user; a null JSON
     * reply or no current access token counts as failure. The token sent on is re-read from
     * AccessToken rather than taken from the argument.
     */
    private fun getFBGraph(accessToken: AccessToken) {
        LogUtils.d("getFBGraph")
        showProgressBar()
        val request = GraphRequest.newMeRequest(accessToken) { resp, response ->
            if (resp == null) {
                LogUtils.d("getFBGraph resp == null")
                hideProgressBar()
                facebookToast()
                return@newMeRequest
            }
            if (AccessToken.getCurrentAccessToken() == null) {
                LogUtils.d("getFBGraph AccessToken.getCurrentAccessToken() == null")
                hideProgressBar()
                facebookToast()
                return@newMeRequest
            }
            val token = AccessToken.getCurrentAccessToken()!!.token
            var email = ""
            var id = ""
            try {
                // org.json's optString returns an empty string for a missing field instead of
                // throwing, so an absent email becomes "" and is still sent.
                email = resp.optString("email")
                try {
                    id = resp.optString("id")
                } catch (e: Exception) {
                    LogUtils.d("getFBGraph Exception = ${e.message}")
                    facebookToast()
                }
            } catch (e: Exception) {
                LogUtils.d("getFBGraph Exception = ${e.message}")
                facebookToast()
            }
            // An empty id stops the flow with the Facebook email error toast; email alone may be
            // empty.
            if (TextUtils.isEmpty(id)) {
                Toast.makeText(this@LogInActivity, this@LogInActivity.resources.getString(R.string.facebookEmailError), Toast.LENGTH_LONG).show()
                hideProgressBar()
                return@newMeRequest
            }
            facebookBindRequest(token, email, id)
        }
        val parameters = Bundle()
        // Limits the reply to id and email, the only fields read above.
        parameters.putString("fields", "id,email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Fetches new_user_slogon from the LITB.APP.APP_LOGIN namespace and, on success, refreshes the
     * coupon text on both tabs; failures are ignored and the existing text stays.
     */
    private fun getNameSpaceValue() {
        NameSpaceGetInfoRequestV3(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                val text = (result as JSONObject?)?.optJSONObject("value")?.optString("new_user_slogon")
                // Reading these lazy properties creates the fragments if nothing has created them
                // yet.
                loginFragment.setCouponText()
                registerFragment.setCouponText()
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
            }

            override fun onFailure(litbError: LitbError?) {
            }
        }).get("LITB.APP.APP_LOGIN", "new_user_slogon")
    }

    private fun googleToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Google account failed,Please try again")
        gaTrack("failed_sign_in_Google", "Google登录失败")
    }

    /**
     * getResult throws ApiException when Google sign-in failed, which the catch turns into a
     * hidden progress bar and a toast; otherwise idToken, email and id are bound on the server.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            showProgressBar()
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            val email = account.email
            val id = account.id
            GoogleBingdingZeusRequest(object : RequestResultListener {
                override fun onFailure(litbError: LitbError?) {
                    super.onFailure(litbError)
                    googleToast()
                }

                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    LogUtils.d("google bind onSuccess email:$email")
                    var session = ""
                    val data = result as GoogleSigninModel?
                    if (TextUtils.isEmpty(email) || TextUtils.isEmpty(id)) {
                        return
                    }
                    if (data != null) {
                        // "4" is the same coupon status that loadUserProfileData treats as a new
                        // coupon.
                        if (!TextUtils.isEmpty(data.coupon_status) && "4" == data.coupon_status) {
                            mHasNewCoupon = true
                        }

                        mIsNewAppCustomer = data.mIsNewAppCustomer
                    }
                    FileUtil.saveString("pref_email", email)
                    // The password-account mark is cleared because this sign-in is by Google, not by
                    // password.
                    FileUtil.saveString(this@LogInActivity, "pref_passwd", null)
                    // Local map for the analytics event only; it shadows the activity's params.
                    val params = HashMap<String, String>()
                    params["login_method"] = "Google"
                    AppsFlyerHelper.trackEvent(this@LogInActivity, "af_login", params)
                    // session stays "" when the model is null or has no session, and the coupon
                    // status then falls back to "", so hasNewCoupon becomes false.
                    if (data != null && !TextUtils.isEmpty(data.session)) {
                        session = data.session
                    }
                    loadUserProfileData(session, data?.coupon_status ?: "")
                }

                override fun onFailure(requestType: RequestType?, result: Any?) {
                    super.onFailure(requestType, result)
                    googleToast()
                }
            }).send(idToken, email, id)
        } catch (e: ApiException) {
            hideProgressBar()
            googleToast()
            LogUtils.d("handleSignInResult", "signInResult:failed code=" + e.statusCode + "   message = " + e.statusMessage + "   ApiException = " + e.toString())
        }
    }

    /**
     * Sets the Facebook app id, then registers the login callback on mCallbackManager: success
     * fetches the Graph profile, cancel is only logged and an error shows its message.
     */
    private fun initFacebook() {
        FacebookSdk.setApplicationId(Constants.FACEBOOK_LOGIN_ID)
        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // 登录成功后通过token获取Facebook用户信息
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

    private fun initGoogleClient(): GoogleSignInClient {
        // Asks for an ID token for the server client id plus the email, which are the idToken and
        // email that handleSignInResult sends on.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build()
        return GoogleSignIn.getClient(this, gso)
    }

    /**
     * Formats register_tips with the app name and attaches two clickable spans, terms first and
     * then privacy. Each span opens a web view at jupiterHost/lang/terms or /privacy, using the
     * saved pref_language, and draws its text in the link colour without an underline.
     */
    private fun initRegisterTips() {
        val text = resources.getString(R.string.register_tips)
        val tips = text.format(resources.getString(R.string.app_name))
        val terms = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LogInActivity, WebViewCookiesBaseActivity::class.java)
                val lang = FileUtil.loadString("pref_language");
                val matchInterface = MatchInterfaceFactory.getMatchInterface()
                intent.putExtra("url", matchInterface.jupiterHost + "/" + lang + "/terms")
                startActivity(intent)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.color = Color.parseColor("#0074C4")
                paint.isUnderlineText = false
            }

        }
        val policy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LogInActivity, WebViewCookiesBaseActivity::class.java)
                val lang = FileUtil.loadString("pref_language");
                val matchInterface = MatchInterfaceFactory.getMatchInterface()
                intent.putExtra("url", matchInterface.jupiterHost + "/" + lang + "/privacy")
                startActivity(intent)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.color = Color.parseColor("#0074C4")
                paint.isUnderlineText = false
            }
        }
        // Clicks on these spans work only because initViews sets LinkMovementMethod on tvDesc
        // before calling this method.
        val spannable = tips.getSpannableString(Color.parseColor("#0074C4"), arrayOf(terms, policy))
        findViewById<TextView>(R.id.tvDesc).text = spannable
    }

    /**
     * Index 0 is register and index 1 is login in both lists, which must stay parallel because the
     * adapter reads titles by the same position.
     */
    private fun initViewPage() {
        val titles = ArrayList<String>()
        titles.add(resources.getString(R.string.Register))
        titles.add(resources.getString(R.string.Login))
        val fragments = ArrayList<Fragment>()
        fragments.add(registerFragment)//注册
        fragments.add(loginFragment)//登录
        //viewPage
        viewPager.adapter = LoginFragmentAdapter(supportFragmentManager, fragments, titles)
        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                onFragmentSelected(position)
            }
        })
        // Positions above 1 fall back to 0, so a selectPosition of 2 opens the register tab.
        if (params.selectPosition > 1) {
            params.selectPosition = 0
        }
        viewPager.currentItem = params.selectPosition
        // Called directly because setting currentItem to the page already shown does not fire
        // onPageSelected, and tvDesc would otherwise keep its layout visibility.
        onFragmentSelected(params.selectPosition)

        // While the keyboard is up, the bottom bar is hidden and the current tab's fragment
        // adjusts its layout against root; the cast requires both fragments to extend
        // BaseLogInRegisterFragment.
        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                llBottom.visibility = View.GONE
                (fragments[viewPager.currentItem] as BaseLogInRegisterFragment).controlKeyboardLayout(true, root)
            }

            override fun keyBoardHide(height: Int) {
                llBottom.visibility = View.VISIBLE
                (fragments[viewPager.currentItem] as BaseLogInRegisterFragment).controlKeyboardLayout(false, root)
            }

        })
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun loginByFacebook() {
        // The result returns through onActivityResult to mCallbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    private fun loginByGoogle() {
        val googleClient = initGoogleClient()
        //启动google登入界面
        val signInIntent = googleClient.signInIntent
        // Request code 10 is the one onActivityResult checks for Google.
        startActivityForResult(signInIntent, 10)
    }

    /**
     * The terms and privacy text is shown only on the register tab (position 0) and hidden on the
     * login tab (1).
     */
    private fun onFragmentSelected(position: Int) {
        if (position == 1) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Runs for request code 1: both tabs refresh their country, then the slogan is fetched again.
     */
    private fun refreshCountry() {
        loginFragment.refreshCountry()
        registerFragment.refreshCountry()
        getNameSpaceValue()
    }

    /**
     * Every event is filed under the same screen name and the SignUp category; only the action and
     * label vary.
     */
    fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = "注册页面"
        event.eventCategory = "SignUp"
        event.eventAction = action
        event.eventLabel = label
        Track.getSingleton().GAEventTrack(event)
    }

    fun initViews() {
        initViewPage()
        btnGoogle.setOnClickListener {
            loginByGoogle()
            gaTrack("Click_sign_in_Google", "点击Google登录")
        }
        btnFacebook.setOnClickListener {
            loginByFacebook()
            gaTrack("click_sign_in_FB", "点击FB登录")
        }
        // Closing finishes the activity without reporting a login result.
        findViewById<View>(com.ador.android.R.id.ivClose).setOnClickListener {
            finish()
        }

        tvDesc.movementMethod = LinkMovementMethod.getInstance()
        initRegisterTips()
    }

    /**
     * Both social paths use this form, which never asks to open the DNA screen.
     */
    fun loadUserProfileData(session: String, couponStatus: String) {
        loadUserProfileData(session, false, couponStatus)
    }

    /**
     * Finishes on a login-success bus event; the isFinishing check skips a screen that is already
     * closing.
     */
    @Subscribe
    fun loginOrRegisterSuccess(event: BusEvent) {
        if (event.eventContent == "busevent_login_success"
                && !isFinishing) {
            finish()
        }
    }

    /**
     * Code 10 is the Google result and code 1 triggers a country refresh; every result, whatever
     * its code, is also passed to mCallbackManager so Facebook results reach their callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            LogUtils.d("on google onActivityResult")
        } else if (requestCode == 1) {
            refreshCountry()
        }
        //facebook
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any request starts, so a success event posted during setup is not
        // missed.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_login_register)
        getNameSpaceValue()
        initViews()
        initFacebook()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Switches to the login tab and fills in the given email there.
     */
    fun toLoginFragment(email: String?) {
        viewPager.currentItem = 1
        loginFragment.setLoginEmail(email)
    }

    fun loadUserProfileData(session: String, needOpenDNAActivity: Boolean, couponStatus: String) {
        // For example, "4" gives true and "" gives false. On success, gender and the DNA flag are
        // copied into params before finishActivity hands them on; on error, only the progress bar
        // is hidden.
        params.hasNewCoupon = couponStatus == "4"
        showProgressBar()
        loginPresenter.loadUserProfileData(sessionkey = session, success = {
            hideProgressBar()
            LogUtils.d("登录成功")
            params.gender = it?.gender
            params.needOpenDNAActivity = needOpenDNAActivity
            finishActivity()
        }, error = {
            hideProgressBar()
            LogUtils.d("登录失败")
        })
    }

    /**
     * Returns the fragment instances built beforehand instead of creating new ones, so fragments
     * and titles must have the same length and order.
     */
    class LoginFragmentAdapter(val fm: FragmentManager, private val fragments: List<Fragment>,
                               val titles: ArrayList<String>)
        : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
