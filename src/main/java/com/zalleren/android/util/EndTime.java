package com.zalleren.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Sale countdowns: seconds left until an end time, their display, and a handler that ticks a
 * countdown down once a second on its text views.
 */
public class EndTime {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** "yyyy-MM-dd HH:mm:ss" as a date, or null. */
    public static Date StrToDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Seconds from now until the end time (seconds since 1970); 0 once it has passed. */
    public static long getDiffTime(long endTimeSeconds) {
        long diff = endTimeSeconds - System.currentTimeMillis() / 1000L;
        return Math.max(diff, 0);
    }

    /** Seconds from now until the end date ("yyyy-MM-dd HH:mm:ss"); 0 when passed or unreadable. */
    public static long getTime(String endTime) {
        Date end = StrToDate(endTime);
        if (end == null) {
            return 0;
        }
        return Math.max((end.getTime() - System.currentTimeMillis()) / 1000L, 0);
    }

    /** True once the lightning sale's start time (seconds since 1970) has come. */
    public static boolean isLightningSaleBegin(String startTimeSeconds) {
        if (!AppUtil.isNumric(startTimeSeconds)) {
            return false;
        }
        return Long.parseLong(startTimeSeconds) <= System.currentTimeMillis() / 1000L;
    }

    /** True between the lightning sale's start and end times (seconds since 1970). */
    public static boolean isLightningOngoing(String startTimeSeconds, String endTimeSeconds) {
        if (!isLightningSaleBegin(startTimeSeconds) || !AppUtil.isNumric(endTimeSeconds)) {
            return false;
        }
        return Long.parseLong(endTimeSeconds) > System.currentTimeMillis() / 1000L;
    }

    /**
     * "HH:MM:SS" of a time left in milliseconds (LightningCountingView counts in ms), with the days
     * before them ("2d 03:04:05") when a day or more is left.
     */
    public static String getShowTime(Context context, long millis) {
        long s = Math.max(millis, 0) / 1000;
        long days = s / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", (s % 86400) / 3600, (s % 3600) / 60, s % 60);
        return days > 0 ? days + "d " + hms : hms;
    }

    /** Days, hours, minutes and seconds left of a time in milliseconds (HomeCountDownLayout steps by 1000): ["1", "02", "03", "04"]. */
    public static ArrayList<String> getShowDHMSTime(Context context, long millis) {
        long s = Math.max(millis, 0) / 1000;
        ArrayList<String> dhms = new ArrayList<>();
        dhms.add(String.valueOf(s / 86400));
        dhms.add(String.format(Locale.US, "%02d", (s % 86400) / 3600));
        dhms.add(String.format(Locale.US, "%02d", (s % 3600) / 60));
        dhms.add(String.format(Locale.US, "%02d", s % 60));
        return dhms;
    }

    /** A running countdown: the seconds left and the views it shows on. */
    public class CountdownBean {
        private long seconds;
        private TextView timeTv;
        private ArrayList<TextView> timeTvs;
        private boolean isTimeTvs;

        public void setSeconds(long seconds) {
            this.seconds = seconds;
        }

        public long getSeconds() {
            return seconds;
        }

        /** One view showing "HH:MM:SS". */
        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }

        /** Views for hours, minutes and seconds, in that order. */
        public void setTimeTvs(ArrayList<TextView> timeTvs) {
            this.timeTvs = timeTvs;
        }

        public void setIsTimeTvs(boolean isTimeTvs) {
            this.isTimeTvs = isTimeTvs;
        }

        void show() {
            long s = Math.max(seconds, 0);
            if (isTimeTvs && timeTvs != null) {
                long[] parts = {s / 3600, (s % 3600) / 60, s % 60};
                for (int i = 0; i < timeTvs.size() && i < parts.length; i++) {
                    if (timeTvs.get(i) != null) {
                        timeTvs.get(i).setText(String.format(Locale.US, "%02d", parts[i]));
                    }
                }
            } else if (timeTv != null) {
                timeTv.setText(getShowTime(timeTv.getContext(), s * 1000));
            }
        }
    }

    /** Ticks its countdown once a second (message 1) until it reaches 0. */
    public class MyHandler extends Handler {
        private final CountdownBean bean;

        public MyHandler(CountdownBean bean) {
            super(Looper.getMainLooper());
            this.bean = bean;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1 || bean == null) {
                return;
            }
            bean.show();
            if (bean.seconds > 0) {
                bean.seconds--;
                sendMessageDelayed(obtainMessage(1), 1000);
            }
        }
    }
}
