package common.util.text.builder;

import android.content.Context;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.annotation.StringRes;
import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int resolveDrawableId(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }

    /** Appends s and shows the text in textView. */
    public static void setTextAppended(StringBuilder builder, String s, TextView textView) {
        textView.setText(builder.append(s).toString());
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Appends the number and the suffix; returns the whole text. */
    public static String concatDouble(StringBuilder builder, double value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Sets the text from a string resource. */
    public static void setTextRes(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** Ends the cookie text with end and sets it for url, then starts the next one with next. */
    public static StringBuilder appendSetCookieThenBegin(StringBuilder builder, String end, CookieManager cookieManager, String url, String next) {
        cookieManager.setCookie(url, builder.append(end).toString());
        return new StringBuilder().append(next);
    }

    /** Sets cookie for url, then starts the next cookie text with next and value. */
    public static StringBuilder setCookieThenBegin(CookieManager cookieManager, String url, String cookie, String next, String value) {
        cookieManager.setCookie(url, cookie);
        return new StringBuilder().append(next).append(value);
    }

    /** Appends the three parts; returns the whole text. */
    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /** Appends the four parts; returns the whole text. */
    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
