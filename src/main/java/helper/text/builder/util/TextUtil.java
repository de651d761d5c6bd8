package helper.text.builder.util;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.ColorRes;

/** Small helpers the code calls in place of repeated statements. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** value followed by suffix, e.g. (15, "%") gives "15%". */
    public static String intWithSuffix(int value, String suffix) {
        return value + suffix;
    }

    /** Appends value in lowercase hex; returns the whole text. */
    public static String appendHex(int value, StringBuilder builder) {
        return builder.append(Integer.toHexString(value)).toString();
    }

    public static StringBuilder builderOfFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
