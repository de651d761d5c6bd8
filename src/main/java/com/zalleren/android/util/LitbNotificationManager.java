/*
 * Posts system notifications for pushed messages. Each notify() call shows a text notification at
 * once; if an image URL is given, it loads the image on a background thread through Glide and
 * reposts the notification under the same id in big-picture style. When a deep link is present,
 * tapping the notification opens DeepLinkAliasActivity with that link and a PUSH origin. Building
 * such a notification also reports an arrival event to the Jupiter log and to the tracker.
 * Notification ids come from a static counter shared by every instance.
 */
package com.zalleren.android.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.Target;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.R;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.deeplink.DeepLinkAliasActivity;
import com.zalleren.android.deeplink.FromType;
import com.zalleren.android.match.MatchInterfaceFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class LitbNotificationManager {

    private static LitbNotificationManager sInstance;

    private final NotificationManager mNotificationManager;

    private final Context mContext;

    private final String mChannelId;

    private final String mChannelName;

    public LitbNotificationManager(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mContext = context;
        mChannelId = "channel_id_litb";
        mChannelName = "channel_name_litb";
    }

    /**
     * Keeps the Context from the first call; contexts passed on later calls are ignored.
     */
    public static LitbNotificationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LitbNotificationManager(context);
        }
        return sInstance;
    }

    /**
     * Starts at 1 and is incremented once per notify(), so each message gets its own id and does
     * not replace an earlier notification.
     */
    private static int mNotifyId = 1;

    public void notify(final String title,
                       final String text,
                       String image_url,
                       final String deepLink) {
        // Posts a text-only notification at once, so the message appears even if the image never
        // loads.
        notifyNotification(mNotifyId, title, text, null, deepLink);

        if (!AppUtil.isEmptyString(image_url)) {
            // The id is copied now because mNotifyId++ runs before the background load ends; the
            // repost must reuse this message's id to replace its first notification.
            final int notifyId = mNotifyId;
            new AsyncTask<String, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... strings) {
                    Bitmap bitmap = null;
                    try {
                        // Glide's get() blocks until the bitmap is ready, which is why it runs in
                        // doInBackground. On either exception the bitmap stays null and the repost
                        // is text only.
                        bitmap = EzGlideApp.with(mContext).asBitmap()
                                .load(image_url)
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    return bitmap;
                }

                protected void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    notifyNotification(notifyId, title, text, result, deepLink);
                }
            }.execute(image_url);
        }
        mNotifyId++;
    }

    private void notifyNotification(int notifyId, String title, String text, Bitmap bitmap, String deepLink) {
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mContext, mChannelId);

        notifyBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);

        if (!AppUtil.isEmptyString(deepLink)) {
            sendPushArrive(deepLink);
            Intent intent = new Intent(mContext, DeepLinkAliasActivity.class);
            intent.setData(Uri.parse(deepLink));
            intent.putExtra("FROM", FromType.PUSH.name());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Uses the current time, truncated to int, as the request code so that each
            // notification gets a separate PendingIntent carrying its own deep link.
            int requestId = (int) System.currentTimeMillis();
            // Android 10 and later (above P) get FLAG_MUTABLE, because Android 12 and later
            // require an explicit mutability flag. Earlier versions get FLAG_UPDATE_CURRENT.
            int flags = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pIntent = PendingIntent.getActivity(mContext, requestId, intent, flags);

            notifyBuilder.setContentIntent(pIntent);
        }
        if (!AppUtil.isEmptyString(title)) {
            notifyBuilder.setContentTitle(title);
        }
        if (!AppUtil.isEmptyString(text)) {
            notifyBuilder.setContentText(text);
        }

        if (bitmap != null) {
            notifyBuilder.setLargeIcon(bitmap);
            notifyBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null));
        }

        // Notification channels exist from Android 8; creating a channel that already exists with
        // the same values does nothing, so calling this on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(mChannelId, mChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
            notifyBuilder.setChannelId(mChannelId);
        }
        mNotificationManager.notify(notifyId, notifyBuilder.build());
    }

    private void sendPushArrive(String deeplink) {
        try {
            // A query parameter missing from the link comes back null and is written into the
            // parameter string as "null".
            Uri uri = Uri.parse(deeplink);
            String merchantId = MatchInterfaceFactory.getMatchInterface().getAppId();
            String litbFrom = uri.getQueryParameter("litb_from");
            String pName = uri.getQueryParameter("pname");
            String uid = AppUtil.getUniqueId(mContext);
            String customer_id = uri.getQueryParameter("customers_id");
            String country = AppInfoManager.Companion.getInstance().getCountryName();
            String feature = uri.getQueryParameter("feature");
            String pushId = uri.getQueryParameter("pushid");
            String jupiterParams = "merchant_id=" + merchantId
                    + "&litb_from=" + litbFrom
                    + "&pname=" + pName
                    + "&uid=" + uid
                    + "&customers_id=" + customer_id
                    + "&country=" + country
                    + "&feature=" + feature
                    + "&pushid=" + pushId
                    + "&deeplink=" + deeplink;
            JupiterLogUtil.getInstance().sendMsgJupiterLog("push/arrive?%s", jupiterParams, "", "");

            // send arrive event
            final TrackerEvent arriveEvent = new TrackerEvent("", "AppPush", "ArriveSucceed");
            final Map pushMapArrive = new HashMap();
            pushMapArrive.put("merchant_id", merchantId);
            pushMapArrive.put("litb_from", litbFrom);
            pushMapArrive.put("pname", pName);
            pushMapArrive.put("uid", uid);
            pushMapArrive.put("customers_id", customer_id);
            pushMapArrive.put("country", country);
            pushMapArrive.put("feature", feature);
            pushMapArrive.put("pushid", pushId);
            pushMapArrive.put("deeplink", deeplink);
            arriveEvent.addProperties(pushMapArrive);
            TrackerUtilsKt.trackActionEvent(arriveEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
