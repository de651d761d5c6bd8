/*
 * Shows a bar that prompts the user to enable push notifications, with an enable button and a
 * close icon. onBind sets the tip text and wires both taps to the given screen name. Each tap is
 * reported twice: once through Track's GA event and once as a pushenablebar TrackerEvent whose
 * type property is enable or close. Enabling opens the notification settings only when the view's
 * context is an Activity.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.util.AppUtil

class OpenPushRemindHolder(val view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.include_open_push_layout, parent, false)
    )

    /**
     * Set by the owner after construction. It defaults to doing nothing.
     */
    var onCloseListener: () -> Unit = {}

    fun onBind(@StringRes stringRes: Int, screenName: String) {
        view.findViewById<TextView>(R.id.tvOpenPushTips).setText(stringRes)
        view.findViewById<TextView>(R.id.tvOpenPush).setOnClickListener { onEnableClicked(screenName) }
        view.findViewById<ImageView>(com.ador.android.R.id.ivClose).setOnClickListener { onCloseClicked(screenName) }
    }

    fun onEnableClicked(screenName: String) {
        val context = view.context
        // If the context is not an Activity, for example a wrapped context, nothing is tracked and
        // no settings screen opens.
        val mContext = if (context is Activity) context else null
        mContext?.let {
            //push remind bar clicked
            Track.getSingleton().GAEventTrack(
                40,
                screenName,
                "app_push_bar",
                "Enable",
                screenName,
                null
            )
            val event = TrackerEvent("", screenName, "pushenablebar")
            event.addProperties(linkedMapOf("type" to "enable"))
            trackActionEvent(event)
            AppUtil.intentToNotificationPolicy(it)
        }
    }

    fun onCloseClicked(screenName: String) {
        // The close listener runs before tracking, whatever the tracking calls do.
        onCloseListener()
        //push remind bar close
        Track.getSingleton().GAEventTrack(
            40,
            screenName,
            "app_push_bar",
            "close",
            screenName,
            null
        )
        val event = TrackerEvent("", screenName, "pushenablebar")
        event.addProperties(linkedMapOf("type" to "close"))
        trackActionEvent(event)
    }
}
