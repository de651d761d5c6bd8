package helper.outline.share.common;

import androidx.annotation.DrawableRes;
import com.zalleren.android.model.LitbShareItem;
import java.util.ArrayList;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Adds a share target with its icon. */
    public static void addShareItem(String name, @DrawableRes int drawable, ArrayList<LitbShareItem> items) {
        items.add(new LitbShareItem(name, drawable));
    }
}
