/*
 * Lets the user pick a gender with two check boxes that act as a single choice. On Finish the
 * choice is posted through UpdateUserRecommendProfile before closing, while Skip closes without
 * posting.
 */
package com.zalleren.android.business.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.request.user.UpdateUserRecommendProfile

class UserDNAActivity: LITBBaseActivity() {

    companion object {
        fun openActivity(context: Context?) {
            val intent = Intent(context, UserDNAActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private fun updateDNA(gender : String) {
        // Nothing is posted when neither box is checked, but the screen still closes.
        if(!TextUtils.isEmpty(gender)) {
            UpdateUserRecommendProfile(null).post("", gender, null)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_dna)
        findViewById<TextView>(R.id.tvSkip).setOnClickListener({finish()})

        findViewById<CheckBox>(R.id.cbWoman).setOnCheckedChangeListener({ buttonView, isChecked ->
            findViewById<CheckBox>(R.id.cbMan).isChecked = false
            // Clearing cbMan can fire its listener, which unchecks cbWoman. This line sets cbWoman
            // back to the state that triggered the callback, so checking one box ends with exactly
            // that box checked.
            findViewById<CheckBox>(R.id.cbWoman).isChecked = isChecked
        })

        findViewById<CheckBox>(R.id.cbMan).setOnCheckedChangeListener({ buttonView, isChecked ->
            findViewById<CheckBox>(R.id.cbWoman).isChecked = false
            findViewById<CheckBox>(R.id.cbMan).isChecked = isChecked
        })

        findViewById<TextView>(R.id.btnFinish).setOnClickListener( {
            // The empty string stands for no selection and makes updateDNA skip the request.
            var s = if(findViewById<CheckBox>(R.id.cbMan).isChecked) {
                "male"
            } else if(findViewById<CheckBox>(R.id.cbWoman).isChecked) {
                "female"
            }else {
                ""
            }
            updateDNA(s)
        })
    }
}
