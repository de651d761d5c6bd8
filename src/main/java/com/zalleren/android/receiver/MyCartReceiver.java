/*
 * Posts two alarm-driven local reminders: one about items left in the cart and one inviting the
 * user back to the app. On boot it re-arms both alarms from times kept in preferences, since
 * alarms are lost across a reboot. The alarms carry broadcasts back to this receiver with action
 * action.back.shopping_cart or action.back.app. The cart branch records that it has notified and
 * shows a custom-layout notification whose thumbnail Glide fills in later. The return branch shows
 * a plain notification and re-arms itself fifteen days ahead.
 */
package com.zalleren.android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.NotificationTarget;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.R;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.SplashActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCartReceiver extends BroadcastReceiver {

    /**
     * Static, so it lasts only as long as the process; both notification branches take its value
     * and post-increment it.
     */
    public static int NOTIFICATION_ID = 1;
    /**
     * One hour in milliseconds: 3600 * 1000 = 3,600,000.
     */
    public final int DELAY = 3600 * 1000;

    /**
     * Same text as the preference keys read at boot and written by the cart branch.
     */
    public static final String NOTIFIED = "is_already_notified";
    public static final String ALARMED = "is_set_alarm";

    /**
     * Sent as the fromType extra of the return notification's intent.
     */
    public static final String FROM_ALARM = "from_alarm";

    @Override public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            long current = System.currentTimeMillis();
            long scheduleTime =
                    FileUtil.loadLong(context, "cart_notification_time");
            Intent cartIntent = new Intent(context, MyCartReceiver.class);
            cartIntent.setAction("action.back.shopping_cart");
            PendingIntent cartSender = PendingIntent.getBroadcast(context, 0, cartIntent, 0);
            // A stored cart time still in the future is re-armed unchanged; request code 0 keeps
            // this PendingIntent apart from the return alarm, which uses code 1.
            if (scheduleTime > current) {
                AppUtil.setAlarm(0, cartSender, scheduleTime);
            } else {
                // A missed cart time is replaced by one an hour from now, but only if a cart alarm
                // had been set and no cart notification has been shown yet. Example: stored 09:00,
                // booted 10:30, not notified and alarm set, so it fires at 11:30.
                boolean isAlreadyNotified = FileUtil.loadBoolean("is_already_notified", false);
                boolean isSetAlarm = FileUtil.loadBoolean("is_set_alarm", false);
                if (!isAlreadyNotified && isSetAlarm) {
                    AppUtil.setAlarm(0, cartSender, current + DELAY);
                }
            }

            long returnScheduleTime =
                    FileUtil.loadLong(context, "return_notification_time");
            Intent returnIntent = new Intent(context, MyCartReceiver.class);
            returnIntent.setAction("action.back.app");
            PendingIntent returnSender = PendingIntent.getBroadcast(context, 1, returnIntent, 0);
            // Unlike the cart alarm, the return alarm is re-armed on every boot with no flag
            // check.
            if (returnScheduleTime <= current) {  //超过设置时间则自动提前，设置1小时后提醒
                AppUtil.setAlarm(1, returnSender, current + DELAY);
            } else {
                AppUtil.setAlarm(1, returnSender, returnScheduleTime);
            }


        } else if ("action.back.shopping_cart".equals(action)) {
            String carImageUrl =
                    FileUtil.loadString("pref_cart_thumbnail_img_url");
            // Set first so that a later boot, finding the stored cart time passed, does not re-arm
            // a reminder that has already fired.
            FileUtil.saveBoolean(context, "is_already_notified", true);
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String date = dateFormat.format(new Date());

            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.layout_cart_push);
            String leftTips = FileUtil.loadString("pref_cart_left_tips");
            // Uses the tip saved in preferences and falls back to the bundled text when it is
            // empty or missing.
            view.setTextViewText(R.id.cart_push_content, TextUtils.isEmpty(leftTips) ?
                    context.getString(R.string.You_left_items_in_your_cart_Check_out_now_before_they_sell_out) :
                    leftTips);
            view.setTextViewText(R.id.cart_push_date, date);
            // Each cart notification takes the counter's current value and advances it, so earlier
            // ones stay in the tray instead of being replaced.
            int notificationId = NOTIFICATION_ID++;
            Intent resultIntent = new Intent(context, RootActivity.class);
            resultIntent.putExtra("on_new_intent",
                    "go_root_cart_fragment");
            // CLEAR_TOP with SINGLE_TOP brings an existing RootActivity forward and delivers the
            // extra through onNewIntent instead of stacking a new copy.
            resultIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.app_logo)
                    .setContent(view)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)
                    .build();


            // Glide writes the loaded bitmap into cart_image_cover and re-posts the notification
            // under the same id, so the image appears after the text-only version shown below.
            NotificationTarget target = new NotificationTarget(
                    context,
                    R.id.cart_image_cover,
                    view,
                    notification,
                    notificationId);
            EzGlideApp.with(context.getApplicationContext())
                    .asBitmap()
                    .load(carImageUrl)
                    .into(target);

            // Posted at once; the thumbnail arrives later through the target.
            NotificationManagerCompat.from(context).notify(notificationId, notification);

            // Records when the cart reminder was last shown.
            FileUtil.saveLong(context, "last_cart_action_push_time",
                    System.currentTimeMillis());
        } else if ("action.back.app".equals(action)) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent resultIntent = new Intent(context, SplashActivity.class);
            resultIntent.putExtra("fromType", MyCartReceiver.FROM_ALARM);
            // The request code is the counter's current value, the same number the notify call
            // below uses before it increments.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    context, NOTIFICATION_ID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            //构建器的一些基本设置、参数
            mBuilder.setContentTitle(context.getString(R.string.app_name))//标题
                    .setContentText(context.getString(R.string.visited_in_a_while))
                    .setTicker(context.getString(R.string.app_name)) //通知首次出现在通知栏，带上升动画效果的
                    .setSmallIcon(R.drawable.app_logo)//设置通知小ICON
                    .setDefaults(Notification.DEFAULT_ALL)//设置默认的三色灯与振动器
                    .setContentIntent(resultPendingIntent)//为通知设置一个点击它之后激发的activity(操作)，也就是点击通知后所要进行的操作
                    .setAutoCancel(true);//如果该成员变量为true的话，在通知被点击之后会自动消失

            manager.notify(NOTIFICATION_ID++, mBuilder.build());

            // Fifteen days in milliseconds: 3600 * 1000 * 24 * 15 = 1,296,000,000, which still
            // fits in an int before it is added to the long time.
            long expire = System.currentTimeMillis() + 3600 * 1000 * 24 * 15;
            Intent alarmIntnet = new Intent(context, MyCartReceiver.class);
            alarmIntnet.setAction("action.back.app");
            // Same action and request code 1 as the boot branch, so this builds the same
            // PendingIntent as the boot-time return alarm.
            PendingIntent loginPending = PendingIntent.getBroadcast(context, 1, alarmIntnet, 0);
            AppUtil.setAlarm(1, loginPending, expire);

        }

    }


}
