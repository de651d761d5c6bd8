/*
 * Turns a Twitter composer broadcast into a ShareResultEvent on the default EventBus, with success
 * decided by the intent action alone.
 */
package com.zalleren.android.common.thirdsdk.twitter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalleren.android.common.thirdsdk.ShareResultEvent
import com.zalleren.android.common.thirdsdk.ThirdShareEnum
import org.greenrobot.eventbus.EventBus

class TwitterShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is posted as a failure.
        val isSuccess = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS" == intent?.action
        EventBus.getDefault().post(ShareResultEvent(ThirdShareEnum.TWITTER, isSuccess))
    }
}
