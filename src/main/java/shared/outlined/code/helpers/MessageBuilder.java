package shared.outlined.code.helpers;

import android.content.Context;
import android.util.SparseArray;
import android.widget.TextView;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Sets the text from a string resource. */
    public static void setStringResource(Context context, @StringRes int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorResource(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Appends the string resource, then suffix. */
    public static void appendStringResource(Context context, @StringRes int stringRes, StringBuilder builder, String suffix) {
        builder.append(context.getString(stringRes)).append(suffix);
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int resolveDrawableId(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }

    /** Remembers the expand state of the text at position. */
    public static void storeExpandState(ExpandableTextView view, SparseArray<Integer> states, int position) {
        states.put(position, view.getExpandState());
    }
}
