/*
 * Shows a returning-user screen built from the saved e-mail, the cached user's nick and a saved
 * header image URL, then hands off to the login screen. initViews fills the name and avatar and
 * wires three controls. The raw e-mail is kept in the name view's tag so the back-in button can
 * pass it to toLogin. toLogin copies it into the LoginParams before opening LogInActivity and
 * closing this screen.
 */
package com.zalleren.android.business.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.ui.widget.CircleImageView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.GlideImageLoader

class UserBackActivity : LITBBaseActivity() {
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val email = FileUtil.loadString("pref_email")
        val userInfo = UserInfoManager.getInstance().userInfo
        LogUtils.d("userInfo = $userInfo")
        if(TextUtils.isEmpty(email)) {
            finish()
        }
        if(!userInfo?.nick.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvName).text = userInfo?.nick
        }else {
            try {
                // Mask the middle of the e-mail address, keeping the first three characters and the domain
                findViewById<TextView>(R.id.tvName).text = "${email.substring(0, 3)}****${email.substring(email.indexOf("@"))}"
            }catch (e : Exception) {
                findViewById<TextView>(R.id.tvName).text = email
            }

        }
        // The tag keeps the unmasked address, since the visible text may be the nick or a masked
        // form.
        findViewById<TextView>(R.id.tvName).tag = email
        val headerImageUrl = FileUtil.loadString("pref_header_img_url")
        LogUtils.d("headerImageUrl  = $headerImageUrl")
        // With no saved URL the avatar view is hidden instead of showing the placeholder drawable.
        if(TextUtils.isEmpty(headerImageUrl)) {
            findViewById<CircleImageView>(R.id.ivImage).visibility = View.GONE
        }else {
            GlideImageLoader(this, R.drawable.user_center_head_ic).loadImage(headerImageUrl, findViewById<CircleImageView>(R.id.ivImage))
        }
        findViewById<Button>(R.id.btnBackIn).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val tag = findViewById<TextView>(R.id.tvName).tag
                toLogin(tag as String)
            }
        })

        findViewById<TextView>(R.id.tvSign).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty name opens login with no prefilled address.
                toLogin("")
            }
        })

        findViewById<LitbIconView>(R.id.ivClose).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun toLogin(userName : String) {
        // Reuses the LoginParams passed in under "params" when present, so the login screen keeps
        // the caller's options and only gets the chosen address added.
        val params = intent.getSerializableExtra("params") ?: LoginParams()
        (params as LoginParams).email = userName
        LogInActivity.openLoginActivity(this@UserBackActivity, params)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_back)
        initViews()
    }
}
