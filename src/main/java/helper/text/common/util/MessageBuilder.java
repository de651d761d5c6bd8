package helper.text.common.util;

import android.widget.EditText;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Puts the image host in front of a relative path; returns the whole url. */
    public static String prefixedUrl(StringBuilder builder, String path) {
        return builder.append(MatchInterfaceFactory.getMatchInterface().getImageHost()).append(path).toString();
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int resourceIdOf(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }

    /** Length of the trimmed text of the field. */
    public static int textLengthOf(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    /** The trimmed text of the field. */
    public static String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }
}
