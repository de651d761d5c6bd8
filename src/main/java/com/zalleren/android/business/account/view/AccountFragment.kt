/*
 * Shows the account tab, switching between a signed-out panel with sign-in and register links and
 * a signed-in panel with a greeting, based on AppUtil.isLogin. initView binds the views and click
 * listeners in onViewCreated. refreshData then re-applies visibility and labels there, on resume
 * and whenever the fragment is un-hidden. Most menu rows first ask AppUtil.jumpLogin and open
 * their screen only when it returns false. Three quick taps on a version label open a passcode
 * dialog for the test screen.
 */
package com.zalleren.android.business.account.view

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.customView
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.business.account.presenter.AccountModel
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.R
import com.zalleren.android.uat.UatTestActivity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class AccountFragment : BaseFragment(), View.OnClickListener {
    private var clNotLogin: ConstraintLayout? = null
    private var clLogin: ConstraintLayout? = null
    private var imageView: ImageView? = null
    private var tvRegister: TextView? = null
    private var tvLogin: TextView? = null
    private var tvName: TextView? = null
    private var tvMyAccount: TextView? = null
    private var tvHistory: TextView? = null
    private var tvHelp: TextView? = null
    private var tvSetting: TextView? = null
    private var tvTitle: TextView? = null
    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first use in refreshData,
     * where it supplies the user name for the greeting.
     */
    private val accountViewModel by lazy {
        ViewModelProvider(this)[AccountModel::class.java]
    }

    /**
     * Both labels show the same version text; refreshData shows the top one when signed out and
     * the bottom one when signed in, and both feed the triple-tap check in onClick.
     */
    var tvVersionTop: TextView? = null
    var tvVersionBottom: TextView? = null

    // Timestamps of the latest version-label taps, used to detect a triple tap
    var mHits = LongArray(3)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_account, null, false)
        // ImmersionBar uses tool_bar as the title bar so it sits below the status bar, and
        // switches status-bar icons to dark.
        val bar = ImmersionBar.with(this)
        bar.titleBar(view.findViewById(R.id.tool_bar)).statusBarDarkFont(true).init()
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // A fragment shown again by a hide/show transaction gets no onResume, so this refresh
        // picks up sign-in changes made while it was hidden; isAdded skips fragments that are no
        // longer attached.
        if (!hidden && isAdded) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()

        // A hidden fragment still resumes with its host, so refreshing is left to onHiddenChanged
        // when it becomes visible.
        if (isHidden) {
            return
        }
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, since every update in refreshData goes through nullable view
        // fields and would otherwise do nothing.
        initView(view)
        refreshData()
    }

    private fun refreshData() {
        // Login state is read on every call, so returning from the login or account screens
        // updates the panel.
        if (!AppUtil.isLogin(activity)) {
            clNotLogin?.visibility = View.VISIBLE
            clLogin?.visibility = View.GONE
            tvVersionTop?.visibility = View.VISIBLE
            tvVersionBottom?.visibility = View.GONE
        } else {
            clNotLogin?.visibility = View.GONE
            // When logged in, the signed-in panel is shown and the greeting text is set on tvName.
            clLogin?.visibility = View.VISIBLE
            tvName?.text = resources.getString(R.string.hi) + accountViewModel.loadUserName()
            tvVersionTop?.visibility = View.GONE
            tvVersionBottom?.visibility = View.VISIBLE
        }
        refreshSystemText()
    }

    private fun refreshSystemText() {
        // Sign-in and register labels are set only when signed out, because their panel is hidden
        // otherwise; the menu and title labels are set in both states.
        if (!AppUtil.isLogin(activity)) {
            tvLogin?.text = resources.getString(R.string.sign_in)
            tvRegister?.text = resources.getString(R.string.Create_My_Account)
        }
        tvHistory?.text = resources.getString(R.string.orders_history)
        tvHelp?.text = resources.getString(R.string.customer_service)
        tvSetting?.text = resources.getString(R.string.Setting_New)
        tvMyAccount?.text = resources.getString(R.string.my_account)
        tvTitle?.text = resources.getString(R.string.Account)
    }

    fun initView(view: View) {
        clNotLogin = view.findViewById(R.id.clNotLogin)
        clLogin = view.findViewById(R.id.clLogin)
        imageView = view.findViewById(com.ador.android.R.id.imageView)
        tvRegister = view.findViewById(R.id.tvRegister)
        tvLogin = view.findViewById(R.id.tvLogin)
        tvName = view.findViewById(com.ador.android.R.id.tvName)
        tvTitle = view.findViewById(com.ador.android.R.id.tv_title)
        tvRegister?.setOnClickListener(this)
        tvLogin?.setOnClickListener(this)
        tvMyAccount = view.findViewById(R.id.tvMyAccount)
        tvMyAccount?.setOnClickListener(this)
        tvHistory = view.findViewById(R.id.tvHistory)
        tvHistory?.setOnClickListener(this)
        tvHelp = view.findViewById(R.id.tvHelp)
        tvHelp?.setOnClickListener(this)
        tvSetting = view.findViewById(R.id.tvSetting)
        tvSetting?.setOnClickListener(this)

        tvVersionTop = view.findViewById(R.id.tvVersionTop)
        tvVersionTop?.setOnClickListener(this)

        tvVersionBottom = view.findViewById(R.id.tvVersionBottom)
        tvVersionBottom?.setOnClickListener(this)

        // Version text is filled only while the fragment has a context.
        if (context != null) {
            tvVersionTop?.text = "Version ${AppUtil.getAppVersion()}"
            tvVersionBottom?.text = "Version ${AppUtil.getAppVersion()}"
        }

        // 获取背景图
        val imgUrl =
            FileUtil.loadString("LITB.APPAccount_Background_image")
        // TextUtils.isEmpty is true for both null and "", so the image view is left untouched when
        // no URL is stored.
        if (!TextUtils.isEmpty(imgUrl)) {
            val imageView: ImageView? = this.imageView
            imageView.loadBitmap(imgUrl)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //登录
            R.id.tvLogin, R.id.tvRegister -> {
                LoginHelper.login(activity)

            }
            R.id.tvMyAccount -> {
                // Each row passes its own tag to jumpLogin; the target screen opens only when
                // jumpLogin returns false.
                if (!AppUtil.jumpLogin(activity!!, "fromMyAccount")) {
                    val intent = Intent(context, MyAccountActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.tvHistory -> {
                //订单记录
                if (!AppUtil.jumpLogin(activity!!, "fromOrders")) {
                    OrderListActivityV2.openActivity(
                        activity,
                        OrderListActivityV2.Companion.MyOrderParams(0)
                    )
                }

            }
            R.id.tvHelp -> {
                //客服中心
                if (!AppUtil.jumpLogin(activity!!, "FROM_HELP")) {
                    val intent = Intent(context, HelpActivity::class.java)
                    startActivity(intent)
                }
            }
            // Unlike the rows above, settings opens without the jumpLogin check, so it is
            // reachable while signed out.
            R.id.tvSetting -> {
                //设置
                val intent = Intent(context, SettingsActivity::class.java)
                startActivity(intent)
            }
            R.id.tvVersionTop, R.id.tvVersionBottom -> {
                // Shift the three slots left and record this tap last, so mHits[0] holds the time
                // of the tap two taps earlier, or 0 before three taps have happened.
                System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
                mHits[mHits.size - 1] = SystemClock.uptimeMillis();

                // Taps at 1000, 2000 and 3500 ms give [1000, 2000, 3500], and 3500 - 1000 = 2500 ≤
                // 3000, so the dialog opens; a third tap at 4500 instead gives 3500 and nothing
                // opens.
                if (SystemClock.uptimeMillis() - mHits[0] <= 3000) {
                    val editText = EditText(activity)
                    EzDialog(requireActivity()).apply {
                        customView(null, editText)
                        positiveButton(null, "ok", {
                            // The typed text is compared with a fixed string, ignoring case, and
                            // only a match opens the test screen.
                            if (editText.text.toString().equals("UAT_PASSCODE_PLACEHOLDER", ignoreCase = true)) {
                                UatTestActivity.openActivity(requireActivity())
                            }
                        })
                        show()
                    }
                }
            }
            else -> {

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
