/*
 * Hosts the register and sign-in pages in a tabbed ViewPager and handles the social sign-ins.
 * Facebook goes through the SDK's CallbackManager, then a Graph request for id and email, then a
 * binding request. Google comes back through onActivityResult with request code 10, followed by
 * its own binding request. Both paths end in loadUserProfileData, which writes into params before
 * LoginCallback runs the follow-up. The resulting login-success bus event then closes the screen
 * through loginOrRegisterSuccess. The same params object is handed to both pages and to
 * LoginCallback.
 */
package com.zalleren.android.business.signin

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.utils.LogUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.login.BaseLogInRegisterFragment
import com.zalleren.android.business.login.LoginCallback
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.FaceBookModel
import com.zalleren.android.model.GoogleSigninModel
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.user.FacebookBindingZeusRequest
import com.zalleren.android.request.user.GoogleBingdingZeusRequest
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * The sign-in screen (LoginHelper.login opens it): the register page (0) and the sign-in page
 * (1) under their tabs, Facebook and Google sign-in, back and skip. After a sign-in the user's
 * profile is loaded and LoginCallback runs the follow-up of the entry point (params.fromType).
 */
class SignInActivity : LITBBaseActivity() {

    /** Falls back to a default LoginParams when the intent has no "params" extra. */
    val params: LoginParams by lazy {
        (intent.getSerializableExtra("params") ?: LoginParams()) as LoginParams
    }
    /**
     * Both pages are built lazily from the same params. They are first created when initViews
     * fills the pager.
     */
    private val registerPage by lazy { LoginHelper.createRegisterPage(params) }
    private val signInPage by lazy { LoginHelper.createSignInPage(params) }
    private val accountPresenter by lazy { AccountPresenter() }
    /**
     * Runs the post-sign-in follow-up through loginSuccess and is bound to this activity in
     * onCreate.
     */
    private val loginCallback = LoginCallback()
    /**
     * Collects Facebook SDK results. onActivityResult must pass results through it, or the
     * registered Facebook callback never fires.
     */
    private val mCallbackManager: CallbackManager = CallbackManager.Factory.create()
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // withActivity comes before the observer is added, so its onCreate sees the params.
        loginCallback.withActivity(this, params)
        lifecycle.addObserver(loginCallback)
        // Registered so that loginOrRegisterSuccess receives the login-success BusEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_sign_in)
        initViews()
        initFacebook()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViews() {
        findViewById<View>(R.id.ivBack).setOnClickListener(SignInClickListener(this, 0))
        findViewById<View>(R.id.btnFacebook).setOnClickListener(SignInClickListener(this, 1))
        findViewById<View>(R.id.btnGoogle).setOnClickListener(SignInClickListener(this, 2))
        findViewById<View>(R.id.tv_skip).setOnClickListener(SignInClickListener(this, 3))
        val titles = arrayListOf(resources.getString(R.string.Register), resources.getString(R.string.sign_in))
        val fragments = arrayListOf<Fragment>(registerPage, signInPage)
        viewPager = findViewById(R.id.viewPager)
        // getItem hands back the two lazily created pages. Pages and titles share the same index
        // order: register first, sign in second.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Only two pages exist (0 register, 1 sign in); any larger position falls back to register.
        if (params.selectPosition > 1) {
            params.selectPosition = 0
        }
        viewPager.currentItem = params.selectPosition
        val root = findViewById<View>(R.id.root)
        val bottom = findViewById<View>(R.id.llBottom)
        // While the keyboard is visible, the bottom bar is hidden and the current page adjusts its
        // layout against root; both switch back when it hides. The page is looked up when each
        // event fires.
        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                bottom.visibility = View.GONE
                (fragments[viewPager.currentItem] as BaseLogInRegisterFragment).controlKeyboardLayout(true, root)
            }

            override fun keyBoardHide(height: Int) {
                bottom.visibility = View.VISIBLE
                (fragments[viewPager.currentItem] as BaseLogInRegisterFragment).controlKeyboardLayout(false, root)
            }
        })
        // Tabs are bound after the adapter and current item are set, so their titles come from
        // getPageTitle.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    private fun initFacebook() {
        // The Facebook application id is set from Constants before the login callback is
        // registered.
        FacebookSdk.setApplicationId(Constants.FACEBOOK_LOGIN_ID)
        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                showProgressBar()
                // The Graph "me" request asks only for id and email, and its result goes to
                // facebookGraphResult.
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { obj, response ->
                    facebookGraphResult(this@SignInActivity, obj, response)
                }
                val parameters = Bundle()
                parameters.putString("fields", "id,email")
                request.parameters = parameters
                // The request runs asynchronously. The progress bar shown above stays up until
                // facebookGraphResult, a toast helper, or the profile load hides it.
                request.executeAsync()
            }

            override fun onCancel() {
                // A cancelled Facebook login is only logged; no progress bar was shown yet, so
                // nothing needs hiding.
                LogUtils.d("facebook 登录 cancel ")
            }

            override fun onError(exception: FacebookException) {
                ToastUtil.showMessage(this@SignInActivity, exception.message)
            }
        })
    }

    /** Page 1 is the sign-in page; the email is filled in there. */
    fun toLoginFragment(email: String?) {
        viewPager.currentItem = 1
        signInPage.setLoginEmail(email)
    }

    fun loadUserProfileData(couponStatus: String, requestType: RequestType) {
        // Delegates with needOpenDNAActivity set to false.
        loadUserProfileData(false, couponStatus, requestType)
    }

    /**
     * Loads the signed-in user's profile; on success LoginCallback runs the entry point's
     * follow-up and the screen closes, on failure the user stays here.
     */
    fun loadUserProfileData(needOpenDNAActivity: Boolean, couponStatus: String, requestType: RequestType) {
        // hasNewCoupon is true only when couponStatus is exactly "4".
        params.hasNewCoupon = couponStatus == "4"
        showProgressBar()
        accountPresenter.loadUserProfileData({
            hideProgressBar()
            // Gender and needOpenDNAActivity are written into params before loginSuccess, so
            // LoginCallback reads the new values.
            params.gender = it.gender
            params.needOpenDNAActivity = needOpenDNAActivity
            loginCallback.loginSuccess(requestType)
            // This activity's own subscriber also receives the event and finishes the screen.
            EventBus.getDefault().post(BusEvent("busevent_login_success"))
        }, {
            // On failure only the progress bar is hidden, and the screen stays open.
            hideProgressBar()
        })
    }

    @Subscribe
    fun loginOrRegisterSuccess(event: BusEvent) {
        // The isFinishing check stops a repeated event from calling finish a second time.
        if (event.eventContent == "busevent_login_success" && !isFinishing) {
            finish()
        }
    }

    private fun facebookToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Facebook account failed,Please try again")
    }

    private fun googleToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Google account failed,Please try again")
    }

    private fun facebookBindRequest(token: String?, email: String?, id: String?) {
        FacebookBindingZeusRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // Only a FaceBookModel result counts as success; any other result is handled like
                // a failure.
                if (result is FaceBookModel) {
                    LoginHelper.saveSignInType(SignInEnum.FACEBOOK)
                    // A missing coupon status is passed on as an empty string.
                    loadUserProfileData(result.coupon_status ?: "", RequestType.TYPE_USER_LOGIN)
                } else {
                    facebookToast()
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                facebookToast()
            }

            override fun onFailure(e: LitbError?) {
                facebookToast()
            }
        }).send(token, email, id)
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            showProgressBar()
            // getResult throws ApiException when Google sign-in failed or was cancelled. The catch
            // below then hides the progress bar through googleToast.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            val email = account.email
            GoogleBingdingZeusRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    // A null result is accepted here and leads to an empty coupon status.
                    val data = result as GoogleSigninModel?
                    FileUtil.saveString("pref_email", email)
                    LoginHelper.saveSignInType(SignInEnum.GOOGLE)
                    loadUserProfileData(data?.coupon_status ?: "", RequestType.TYPE_USER_LOGIN)
                }

                override fun onFailure(requestType: RequestType?, result: Any?) {
                    googleToast()
                }

                override fun onFailure(litbError: LitbError?) {
                    googleToast()
                }
            }).send(account.idToken, email, account.id)
        } catch (e: ApiException) {
            googleToast()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 is the Google sign-in screen's, as onGoogleClick starts it.
        if (requestCode == 10) {
            handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))
        }
        // Every result is also passed to the Facebook callback manager, which acts only on its own
        // request codes.
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Back and skip both close the screen without signing in.
         */
        @JvmStatic
        fun onBackClick(activity: SignInActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onSkipClick(activity: SignInActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onFacebookClick(activity: SignInActivity, view: View) {
            // Asking for the email permission lets the later Graph request return the email.
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
        }

        @JvmStatic
        fun onGoogleClick(activity: SignInActivity, view: View) {
            // requestIdToken with the server client id makes the account carry an id token. That
            // token is sent for binding along with the email and the Google id.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.server_client_id))
                .requestEmail()
                .build()
            // Request code 10 must match the check in onActivityResult.
            activity.startActivityForResult(GoogleSignIn.getClient(activity, gso).signInIntent, 10)
        }

        /**
         * The Facebook profile (id and email) of the signed-in Facebook account: bound to an
         * account here when it has an id and the Facebook sign-in still stands.
         */
        @JvmStatic
        fun facebookGraphResult(activity: SignInActivity, resp: JSONObject?, response: GraphResponse?) {
            // The current token is read again here, and its token string is what the bind request
            // sends. A missing token fails the same way as a missing Graph result.
            val token = AccessToken.getCurrentAccessToken()
            if (resp == null || token == null) {
                activity.facebookToast()
                return
            }
            val id = resp.optString("id")
            // A Graph result without an id stops here and shows the facebookEmailError message. An
            // empty email is not checked and is still sent.
            if (TextUtils.isEmpty(id)) {
                Toast.makeText(activity, activity.resources.getString(R.string.facebookEmailError), Toast.LENGTH_LONG).show()
                activity.hideProgressBar()
                return
            }
            activity.facebookBindRequest(token.token, resp.optString("email"), id)
        }
    }
}
