/*
 * Shows at most one notification-center reminder per 24 hours, tracked separately for the
 * logged-in and logged-out states. Each broadcast first reads the last shown time under the key
 * for the current login state and returns early inside the window. Only the
 * action.back.notifications action then stores the new time and posts a notification that opens
 * RootActivity with the go_notification extra.
 */
package com.zalleren.android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class MyNotificationReceiver extends BroadcastReceiver {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, small enough to compute as an int before widening to long.
     */
    public final static long TWENTYFOURHOURS = 24 * 60 * 60 * 1000;//一天的毫秒数
    public static int NOTIFICATION_ID = 2;

    public static final String NOTIFIED_TIME = "last_time";
    public static final String LOGIN_NOTIFIED_TIME = "loginUser_last_time";

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentSystemTime = System.currentTimeMillis();
        String key =
                AppUtil.isLogin(context) ? LOGIN_NOTIFIED_TIME : NOTIFIED_TIME;//判断是否登陆来确定读取的key

        long lastNotifyTime = FileUtil.loadLong(context, key);
        // Example: last shown at 10:00 yesterday, so a broadcast at 09:00 today is 23 hours later
        // and returns; from 10:00 on it proceeds. The check runs before the action test, so it
        // applies to every action.
        if ((currentSystemTime - lastNotifyTime) < TWENTYFOURHOURS) {
            return;
        }

        if ("action.back.notifications".equals(intent.getAction())) {
            // The time is stored before the notification is built, so the 24-hour window starts
            // even if posting fails.
            FileUtil.saveLong(context, key, currentSystemTime);
            Intent resultIntent = new Intent(context, RootActivity.class);
            resultIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //预先设定好key
            resultIntent.putExtra("on_new_intent",
                    "go_notification");
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //设置自定义的PendingIntent
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    context, NOTIFICATION_ID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // NOTIFICATION_ID is never changed here, so each new reminder replaces the previous
            // one in the tray.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            //构建器的一些基本设置、参数
            mBuilder.setContentTitle(context.getString(R.string.app_name))//标题
                    .setContentText(context.getString(R.string.youHaveUnreadMessagesInYourNotificationCenter))
                    .setTicker(context.getString(R.string.app_name)) //通知首次出现在通知栏，带上升动画效果的
                    .setSmallIcon(R.drawable.app_logo)//设置通知小ICON
                    .setDefaults(Notification.DEFAULT_ALL)//设置默认的三色灯与振动器
                    .setContentIntent(resultPendingIntent)//为通知设置一个点击它之后激发的activity(操作)，也就是点击通知后所要进行的操作
                    .setStyle(new NotificationCompat.BigTextStyle().
                            bigText(context.getString(R.string.youHaveUnreadMessagesInYourNotificationCenter)))
                    .setAutoCancel(true);
            //如果该成员变量为true的话，在通知被点击之后会自动消失

            manager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }
}
