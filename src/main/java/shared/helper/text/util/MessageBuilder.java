package shared.helper.text.util;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.ColorRes;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The trimmed text of the field. */
    public static String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Length of the trimmed text of the field. */
    public static int textLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    /** Puts the image host in front of a relative path; returns the whole url. */
    public static String concatString(StringBuilder builder, String path) {
        return builder.append(MatchInterfaceFactory.getMatchInterface().getImageHost()).append(path).toString();
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int resolveResId(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** A broadcast intent with the given action. */
    public static Intent intentWithAction(String action) {
        return new Intent(action);
    }
}
