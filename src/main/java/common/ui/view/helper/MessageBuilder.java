package common.ui.view.helper;

import android.content.Context;
import android.widget.TextView;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text from a string resource. */
    public static void setTextFromResource(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int resolveDrawableId(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorFromResource(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
