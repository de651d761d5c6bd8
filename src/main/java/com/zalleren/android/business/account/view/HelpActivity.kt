/*
 * Shows the help screen, whose two rows hand off to WebUrlManager: one opens the help center and
 * the other the list of service records.
 */
package com.zalleren.android.business.account.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.R
import com.zalleren.android.api.WebUrlManager

class HelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        val tvSupport = findViewById<TextView>(R.id.tvSupport)
        // Each listener passes this activity as the context WebUrlManager opens from.
        tvSupport.setOnClickListener { WebUrlManager.openHelpCenter(this) }
        val tvServiceRecord = findViewById<TextView>(R.id.tvServiceRecord)
        tvServiceRecord.setOnClickListener { WebUrlManager.openTicketList(this) }
    }

}
