package common.support.shared.helpers;

import android.content.Context;
import android.util.SparseArray;
import android.widget.TextView;
import androidx.annotation.ColorRes;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Puts the image host in front of a relative path; returns the whole url. */
    public static String toAbsoluteUrl(StringBuilder builder, String path) {
        return builder.append(MatchInterfaceFactory.getMatchInterface().getImageHost()).append(path).toString();
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int appendAndGetDrawableId(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Remembers the expand state of the text at position. */
    public static void saveExpandState(ExpandableTextView view, SparseArray<Integer> states, int position) {
        states.put(position, view.getExpandState());
    }
}
